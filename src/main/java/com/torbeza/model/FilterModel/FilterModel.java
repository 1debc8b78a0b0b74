/*
 * Holds one filter option: an id, a display name and a selection flag kept as a string. Every
 * field starts non-null, and the flag defaults to "true".
 */
package com.torbeza.model.FilterModel;

public class FilterModel {
    private String mId = "";
    private String mName = "";
    private String mIsSelect = "true";

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String isSelect() {
        return mIsSelect;
    }

    public void setIsSelect(String isSelect) {
        this.mIsSelect = isSelect;
    }
}

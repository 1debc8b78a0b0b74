/*
 * One entry in the store list, with private fields filled by Gson. It is a lighter version of
 * StoreDetailModel: id, layout id, phone, type, a localized name and coordinates.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class StoreListModel {

    /**
     * Only id and applayout_id default to ""; the rest default to null, so callers must handle
     * both empty and null.
     */
    @SerializedName("id")
    private String        id                      = "";
    @SerializedName("applayout_id")
    private String        applayout_id            = "";
    @SerializedName("tel")
    private String        tel                     = null;
    @SerializedName("type_display")
    private String        type_display            = null;
    @SerializedName("type")
    private String        type                    = null;
    /**
     * Localized through LanguageModel, unlike the plain string type fields.
     */
    @SerializedName("name")
    private LanguageModel name                    = null;
    @SerializedName("lat")
    private String               lat = null;
    @SerializedName("lng")
    private String               lng = null;

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public LanguageModel getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public String getType_display() {
        return type_display;
    }

    /**
     * There are no setters for lat, lng or name; those come only from the JSON.
     */
    public void setApplayout_id(String applayout_id) {
        this.applayout_id = applayout_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_display(String type_display) {
        this.type_display = type_display;
    }
}

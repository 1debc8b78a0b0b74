/*
 * Gson model of the args object attached to a notification entry, carrying layout, item and type
 * strings that NotiListModel exposes through getArgs.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotiArgsModel {
    /**
     * No field has a default, so any key missing from the JSON leaves null; applayout has a getter
     * but no setter.
     */
    @SerializedName("applayout")
    String applayout;

    @SerializedName("applayout_id")
    String applayout_id;

    @SerializedName("item")
    String item;

    @SerializedName("type")
    String type;

    public String getApplayout() {
        return applayout;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getItem() {
        return item;
    }

    public String getType() {
        return type;
    }

    public void setApplayout_id(String applayout_id) {
        this.applayout_id = applayout_id;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.torbeza.model.notification;

import com.google.a.a.c_2;

/**
 * Arguments carried by a notification entry; all fields default to null, not empty, when missing.
 */
public class NotiArgsModel {
    @c_2(a = "applayout")
    String applayout;

    @c_2(a = "applayout_id")
    String applayout_id;

    @c_2(a = "item")
    String item;

    @c_2(a = "type")
    String type;

    /**
     * There is no setter for applayout, so it is only filled by deserialization.
     */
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

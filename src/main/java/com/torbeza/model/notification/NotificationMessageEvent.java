/*
 * Describes a notification message: target, type, item, layout, course flag and message fields
 * mapped by Gson, plus a DataBundle string. The TARGET_* constants name the target values the code
 * uses. getJsonData and setJsonData read and write DataBundle, since no field is named jsonData.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationMessageEvent {
    /**
     * notification
     * detail
     * feature
     */
    public static String TARGET_NOTIFICATION = "notification";
    /**
     * These are static but not final, so they are not compile-time constants and cannot serve as
     * switch case labels.
     */
    public static String TARGET_DETAIL = "detail";
    public static String TARGET_FEATURE = "feature";

    /**
     * DataBundle has no SerializedName, so Gson matches it by its field name DataBundle.
     */
    public String DataBundle;


    @SerializedName("applayout")
    String applayout;

    @SerializedName("is_course")
    String is_course;

    @SerializedName("item")
    String item;

    @SerializedName("msg")
    String msg;

    @SerializedName("msg_id")
    String msg_id;

    @SerializedName("target")
    String target;

    @SerializedName("type")
    String type;

    public String getApplayout() {
        return applayout;
    }

    public String getIs_course() {
        return is_course;
    }

    public String getItem() {
        return item;
    }

    public String getJsonData() {
        return DataBundle;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public void setApplayout(String applayout) {
        this.applayout = applayout;
    }

    public void setIs_course(String is_course) {
        this.is_course = is_course;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setJsonData(String jsonData) {
        DataBundle = jsonData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }
}

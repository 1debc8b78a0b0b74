package com.torbeza.model.notification;

import com.google.a.a.c_2;

/**
 * Payload of an incoming notification; target is compared against the TARGET constants below.
 */
public class NotificationMessageEvent {
    /**
     * notification
     * detail
     * feature
     */
    public static String TARGET_NOTIFICATION = "notification";
    public static String TARGET_DETAIL = "detail";
    public static String TARGET_FEATURE = "feature";

    /**
     * Has no serialized-name annotation, so it is set only through setJsonData and holds the raw
     * data string.
     */
    public String DataBundle;


    @c_2(a = "applayout")
    String applayout;

    /**
     * Held as a string, not a boolean; callers compare the text themselves.
     */
    @c_2(a = "is_course")
    String is_course;

    @c_2(a = "item")
    String item;

    @c_2(a = "msg")
    String msg;

    @c_2(a = "msg_id")
    String msg_id;

    @c_2(a = "target")
    String target;

    @c_2(a = "type")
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

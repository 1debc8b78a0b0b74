package com.torbeza.model.mycourse;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

/**
 * The course detail. The string fields default to "", while `image` and `session_history` may be
 * null.
 */
public class MyCourseDetailResultModel {

    @c_2(a = "course_remain")
    public String course_remain = "";

    @c_2(a = "course_id")
    public String course_id = "";

    @c_2(a = "course_name")
    public String course_name = "";

    @c_2(a = "desc")
    public String desc = "";

    @c_2(a = "deal_date")
    public String deal_date = "";

    @c_2(a = "expire_date")
    public String expire_date = "";

    @c_2(a = "image")
    public ImageUrlModel image;

    @c_2(a = "share_url")
    public String share_url = "";

    @c_2(a = "value")
    public String value = "";

    @c_2(a = "course_unit")
    public String course_unit = "";

    /**
     * These two values are primitive doubles, so they read 0.0 when absent and can't be told apart
     * from a real zero. The remaining-count and value fields, by contrast, are strings.
     */
    @c_2(a = "course_used_value")
    public double course_used_value;

    @c_2(a = "progress_value")
    public double progress_value;

    /**
     * This list is null rather than empty when the key is missing, so check it before iterating.
     */
    @c_2(a = "session_history")
    public List<MyCourseDetailHistoryListModel> session_history;

    @c_2(a = "msg_to_customer")
    public String msg_to_customer = "";

    public ImageUrlModel getImage() {
        return image;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_remain() {
        return course_remain;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeal_date() {
        return deal_date;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getValue() {
        return value;
    }

    public String getCourse_unit() {
        return course_unit;
    }

    public double getCourse_used_value() {
        return course_used_value;
    }

    public double getProgress_value() {
        return progress_value;
    }

    public List<MyCourseDetailHistoryListModel> getSession_history() {
        return session_history;
    }

    public String getMsg_to_customer() {
        return msg_to_customer;
    }
}

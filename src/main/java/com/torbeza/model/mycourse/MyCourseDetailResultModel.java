/*
 * Holds one course's details from a course detail response. It carries the course's ids, name,
 * description, dates, image, share link, value and unit, usage figures, a session history list and
 * a message for the customer. Gson fills it from JSON and the getters return the fields unchanged.
 * Strings default to "", while the image and the list are null when their keys are absent.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

public class MyCourseDetailResultModel {

    /**
     * The remaining amount is a string, while used value and progress are doubles, so combining
     * them needs an explicit parse.
     */
    @SerializedName("course_remain")
    public String course_remain = "";

    @SerializedName("course_id")
    public String course_id = "";

    @SerializedName("course_name")
    public String course_name = "";

    @SerializedName("desc")
    public String desc = "";

    @SerializedName("deal_date")
    public String deal_date = "";

    @SerializedName("expire_date")
    public String expire_date = "";

    @SerializedName("image")
    public ImageUrlModel image;

    @SerializedName("share_url")
    public String share_url = "";

    @SerializedName("value")
    public String value = "";

    @SerializedName("course_unit")
    public String course_unit = "";

    /**
     * Primitive doubles cannot be null. A missing key leaves 0.0, which looks the same as a zero
     * that was actually sent.
     */
    @SerializedName("course_used_value")
    public double course_used_value;

    @SerializedName("progress_value")
    public double progress_value;

    /**
     * Each entry is one usage record. The list is null, not empty, when session_history is absent.
     */
    @SerializedName("session_history")
    public List<MyCourseDetailHistoryListModel> session_history;

    @SerializedName("msg_to_customer")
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

/*
 * Describes one course in a customer's course list: its names and ids, expiry flag and date, unit,
 * deal date, image, and used and total values. Gson fills it from JSON. Strings default to "" and
 * the image to null when their keys are missing.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class MyCourseResultModel {

    @SerializedName("course_remain")
    public String course_remain = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("applayout_id")
    public String applayout_id = "";

    /**
     * The expiry flag is kept as a raw string and its values are not interpreted here, so any
     * check on it compares text.
     */
    @SerializedName("is_expire")
    public String is_expire = "";

    /**
     * Two ids are held here. customer_course_id and course_id come from separate keys and are
     * returned unchanged.
     */
    @SerializedName("customer_course_id")
    public String customer_course_id = "";

    @SerializedName("expire_date")
    public String expire_date = "";

    @SerializedName("course_id")
    public String course_id = "";

    @SerializedName("unit")
    public String unit = "";

    @SerializedName("deal_date")
    public String deal_date = "";

    @SerializedName("image")
    public ImageUrlModel image;

    /**
     * Both used and value are primitive doubles, so a missing key leaves 0.0. Any ratio of used to
     * value must guard against a zero value.
     */
    @SerializedName("course_used")
    public double course_used;

    @SerializedName("course_value")
    public double course_value;

    public String getCourse_remain() {
        return course_remain;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public String getCustomer_course_id() {
        return customer_course_id;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getUnit() {
        return unit;
    }

    public String getDeal_date() {
        return deal_date;
    }

    public double getCourse_used() {
        return course_used;
    }

    public double getCourse_value() {
        return course_value;
    }
}

package com.torbeza.model.course;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.ImageUrlModel;

/**
 * Full detail of one course. Every string field starts as an empty string, so an absent value
 * reads as "" rather than null.
 */
public class CourseDetailResultModel {
    /**
     * The only field without a default, so it may be null.
     */
    @c_2(a = "image")
    public ImageUrlModel image;
    @c_2(a = "category")
    public String category = "";
    @c_2(a = "course_unit")
    public String course_unit = "";
    @c_2(a = "name")
    public String name = "";
    @c_2(a = "share_url")
    public String share_url = "";
    @c_2(a = "html")
    public String html = "";
    /**
     * Expiry, duration and value are kept as raw strings. Any parsing is left to the caller.
     */
    @c_2(a = "expire")
    public String expire = "";
    @c_2(a = "duration")
    public String duration = "";
    @c_2(a = "course_value")
    public String course_value = "";
    @c_2(a = "id")
    public String id = "";
    @c_2(a = "desc")
    public String desc = "";

    public CourseDetailResultModel() {

    }

    public String getCategory() {
        return category;
    }

    public String getCourse_unit() {
        return course_unit;
    }

    public String getCourse_value() {
        return course_value;
    }

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpire() {
        return expire;
    }

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getShare_url() {
        return share_url;
    }
}

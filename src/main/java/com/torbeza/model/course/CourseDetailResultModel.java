/*
 * Carries the full detail of one course as Gson reads it. This covers descriptive text, an HTML
 * body, a share URL, category, unit, value, duration and expiry. Every field but image is a
 * String, so values that look numeric, such as duration or course_value, arrive unparsed and need
 * converting before any arithmetic. The strings default to empty, while image alone can be null.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class CourseDetailResultModel {
    @SerializedName("image")
    public ImageUrlModel image;
    @SerializedName("category")
    public String category = "";
    @SerializedName("course_unit")
    public String course_unit = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("share_url")
    public String share_url = "";
    /**
     * Holds the HTML text exactly as the reply gives it.
     */
    @SerializedName("html")
    public String html = "";
    /**
     * expire and duration are kept as plain text; this class does no date or time parsing.
     */
    @SerializedName("expire")
    public String expire = "";
    @SerializedName("duration")
    public String duration = "";
    @SerializedName("course_value")
    public String course_value = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("desc")
    public String desc = "";

    /**
     * This no-argument constructor keeps the empty-string defaults when Gson creates the object.
     */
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

/*
 * Describes one course in a listing. Its id, name, description, category and app layout id are
 * strings, and it also has an image. It lacks the html, duration and expire fields of the detail
 * entry.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class CourseResultModel {
    /**
     * Only image lacks a default, so it is null when absent while the strings read as "".
     */
    @SerializedName("image")
    public ImageUrlModel image;
    @SerializedName("category")
    public String category = "";
    @SerializedName("desc")
    public String desc = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("applayout_id")
    public String applayout_id = "";

    public String getApplayout_id() {
        return applayout_id;
    }

    public CourseResultModel() {
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    /**
     * The getter is named getImg, though it returns the field mapped from the JSON key image.
     */
    public ImageUrlModel getImg() {
        return image;
    }

    public String getName() {
        return name;
    }
}

package com.torbeza.model.course;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.ImageUrlModel;

/**
 * One course entry in a list. The image getter is named getImg, unlike getImage on the other
 * models.
 */
public class CourseResultModel {
    /**
     * No default value, so callers must allow for null.
     */
    @c_2(a = "image")
    public ImageUrlModel image;
    @c_2(a = "category")
    public String category = "";
    @c_2(a = "desc")
    public String desc = "";
    @c_2(a = "name")
    public String name = "";
    @c_2(a = "id")
    public String id = "";
    @c_2(a = "applayout_id")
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

    public ImageUrlModel getImg() {
        return image;
    }

    public String getName() {
        return name;
    }
}

package com.torbeza.model.course;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.ImageUrlModel;

/**
 * One course category entry. Its string fields default to empty strings, never null, until they
 * are assigned.
 */
public class CourseCategoryResultModel {
    /**
     * No default value, so callers must handle a null image.
     */
    @c_2(a = "image")
    public ImageUrlModel image;
    @c_2(a = "status")
    public String status = "";
    @c_2(a = "applayout_id")
    public String applayout_id = "";
    @c_2(a = "desc")
    public String desc = "";
    @c_2(a = "id")
    public String id = "";
    @c_2(a = "name")
    public String name = "";

    public CourseCategoryResultModel() {
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getDesc() {
        return desc;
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

    public String getStatus() {
        return status;
    }
}

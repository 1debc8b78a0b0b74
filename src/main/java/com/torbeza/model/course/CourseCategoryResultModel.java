/*
 * Holds one course category entry as Gson reads it. Its id, name, description, status and app
 * layout id are strings, and it also has an image object. Every string starts empty, so a missing
 * key reads as "" instead of null.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class CourseCategoryResultModel {
    /**
     * image has no default and stays null when the key is absent.
     */
    @SerializedName("image")
    public ImageUrlModel image;
    @SerializedName("status")
    public String status = "";
    @SerializedName("applayout_id")
    public String applayout_id = "";
    @SerializedName("desc")
    public String desc = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public String name = "";

    /**
     * Gson builds the object through this empty constructor, so the field defaults above survive
     * for missing keys.
     */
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

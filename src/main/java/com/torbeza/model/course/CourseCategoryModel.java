/*
 * Top-level course category reply: error code and message strings, plus a results wrapper carrying
 * the category list.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseCategoryModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    /**
     * Unlike the strings, results has no default and stays null when the reply lacks that key.
     */
    @SerializedName("results")
    public CourseCategoryListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CourseCategoryListModel getResults() {
        return results;
    }
}

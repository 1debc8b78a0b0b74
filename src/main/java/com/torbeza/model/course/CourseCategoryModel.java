package com.torbeza.model.course;

import com.google.a.a.c_2;

/**
 * Top-level course-category response with an error code, an error message and a results block.
 */
public class CourseCategoryModel {
    @c_2(a = "error_code")
    public String error_code = "";
    @c_2(a = "error_msg")
    public String error_msg = "";
    /**
     * No default value, so this stays null unless it is assigned.
     */
    @c_2(a = "results")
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

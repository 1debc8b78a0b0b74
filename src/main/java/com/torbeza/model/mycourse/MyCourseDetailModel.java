package com.torbeza.model.mycourse;

import com.google.a.a.c_2;

/**
 * The response wrapper for a course detail. The error fields default to "", and `results` may be
 * null.
 */
public class MyCourseDetailModel {

    @c_2(a = "error_code")
    public String error_code = "";

    @c_2(a = "error_msg")
    public String error_msg = "";

    @c_2(a = "results")
    public MyCourseDetailResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MyCourseDetailResultModel getResults() {
        return results;
    }
}

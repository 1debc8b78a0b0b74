package com.torbeza.model.mycourse;

import com.google.a.a.c_2;

/**
 * The response wrapper for the course list. The error fields default to "", and `results` may be
 * null.
 */
public class MyCourseModel {
    @c_2(a = "error_code")
    public String error_code = "";

    @c_2(a = "error_msg")
    public String error_msg = "";

    @c_2(a = "results")
    public MyCourseListModel results;

    public String getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public MyCourseListModel getResults() {
        return this.results;
    }
}

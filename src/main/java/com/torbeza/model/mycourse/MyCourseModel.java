/*
 * Wraps a course list response: an error code and message with a results object holding the course
 * list, read by Gson.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

public class MyCourseModel {
    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    /**
     * Null if results is missing. The list inside defaults to empty only once this object exists.
     */
    @SerializedName("results")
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

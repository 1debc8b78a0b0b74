/*
 * Wraps a course detail response: an error code and message beside a results object with the
 * course's details, read by Gson.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

public class MyCourseDetailModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    /**
     * Null if the JSON omits results.
     */
    @SerializedName("results")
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

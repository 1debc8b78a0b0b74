/*
 * Top-level course detail reply: error code and message, with results leading through
 * CourseDetailListModel to one course's full detail.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseDetailModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    /**
     * There is no default here, so callers reading results must handle null when the reply omits
     * it.
     */
    @SerializedName("results")
    public CourseDetailListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CourseDetailListModel getResults() {
        return results;
    }
}

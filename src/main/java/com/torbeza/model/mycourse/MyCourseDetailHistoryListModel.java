/*
 * Records one usage of a course: when it was used and how much, read by Gson from JSON.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

public class MyCourseDetailHistoryListModel {
    @SerializedName("timestamp_usage")
    public String timestamp_usage = "";

    /**
     * Unlike the timestamp, this has no default, so it is null when the key is missing.
     */
    @SerializedName("course_quantity_usage")
    public String course_quantity_usage;

    public String getCourse_quantity_usage() {
        return course_quantity_usage;
    }

    public String getTimestamp_usage() {
        return timestamp_usage;
    }
}

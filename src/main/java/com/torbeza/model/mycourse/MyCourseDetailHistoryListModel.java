package com.torbeza.model.mycourse;

import com.google.a.a.c_2;

/**
 * One usage record in a course's session history.
 */
public class MyCourseDetailHistoryListModel {
    @c_2(a = "timestamp_usage")
    public String timestamp_usage = "";

    /**
     * Unlike `timestamp_usage`, this field has no "" default, so it is null when the key is
     * absent.
     */
    @c_2(a = "course_quantity_usage")
    public String course_quantity_usage;

    public String getCourse_quantity_usage() {
        return course_quantity_usage;
    }

    public String getTimestamp_usage() {
        return timestamp_usage;
    }
}

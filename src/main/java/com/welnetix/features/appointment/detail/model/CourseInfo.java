/*
 * Gson model for a course reference; fields are package-private and exposed only through read-only
 * getters.
 */
package com.welnetix.features.appointment.detail.model;

import com.google.gson.annotations.SerializedName;

public class CourseInfo {

    @SerializedName("customer_course_id")
    String customerCourseId;

    /**
     * This key is camelCase, unlike the snake_case keys beside it, so the annotation must match it
     * exactly.
     */
    @SerializedName("isMyCourse")
    boolean isMyCourse;

    @SerializedName("page_id")
    String pageId;

    public String getCustomerCourseId() {
        return customerCourseId;
    }

    public boolean isMyCourse() {
        return isMyCourse;
    }

    public String getPageId() {
        return pageId;
    }
}

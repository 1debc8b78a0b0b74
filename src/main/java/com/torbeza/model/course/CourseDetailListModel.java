/*
 * Wraps the single course_detail object of a course detail reply, which stays null when that key
 * is absent.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseDetailListModel {
    @SerializedName("course_detail")
    public CourseDetailResultModel course_detail;

    public CourseDetailResultModel getCourse_detail() {
        return course_detail;
    }
}

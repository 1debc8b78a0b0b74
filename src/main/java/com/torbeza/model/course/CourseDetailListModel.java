package com.torbeza.model.course;

import com.google.a.a.c_2;

/**
 * Wraps the single course detail object inside a response.
 */
public class CourseDetailListModel {
    @c_2(a = "course_detail")
    public CourseDetailResultModel course_detail;

    public CourseDetailResultModel getCourse_detail() {
        return course_detail;
    }
}

/*
 * Maps the course_list array of a course listing reply to a list of course entries.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CourseListModel {
    @SerializedName("course_list")
    public List<CourseResultModel> course_list;

    public CourseListModel() {
        // Starting with an empty Stack means getCourse_list returns an empty list, not null, when
        // the key is missing.
        course_list = new Stack<>();
    }

    public List<CourseResultModel> getCourse_list() {
        return course_list;
    }
}

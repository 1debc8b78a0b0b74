/*
 * Wraps the list of a customer's courses in a course list response, read by Gson from course_list.
 */
package com.torbeza.model.mycourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class MyCourseListModel {

    /**
     * Starts as an empty Stack, so the getter returns an empty list rather than null when the key
     * is absent.
     */
    @SerializedName("course_list")
    public List<MyCourseResultModel> course_list = new Stack<>();

    public List<MyCourseResultModel> getCourse_list() {
        return this.course_list;
    }
}

/*
 * Maps the category_list array of a course category reply to a list of category entries.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CourseCategoryListModel {
    @SerializedName("category_list")
    public List<CourseCategoryResultModel> course_category_list;

    public CourseCategoryListModel() {
        // A Stack serves as the List, so a reply without category_list gives an empty list rather
        // than null.
        course_category_list = new Stack<>();
    }

    public List<CourseCategoryResultModel> getCourse_category_list() {
        return course_category_list;
    }
}

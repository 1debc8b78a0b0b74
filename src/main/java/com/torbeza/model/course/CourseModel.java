/*
 * Top-level course listing reply that pairs error code and message with the results wrapper
 * holding the course list.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseModel {

	@SerializedName("error_code")
	public String error_code = "";
	@SerializedName("error_msg")
	public String error_msg = "";
	/**
	 * results stays null if the reply carries no results key, so check it before calling
	 * getResults().getCourse_list().
	 */
	@SerializedName("results")
	public CourseListModel results;

	public String getError_code() {
		return error_code;
	}

	public String getError_msg() {
		return error_msg;
	}

	public CourseListModel getResults() {
		return results;
	}

}

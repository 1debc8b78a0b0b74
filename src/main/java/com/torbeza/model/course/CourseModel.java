package com.torbeza.model.course;

import com.google.a.a.c_2;

/**
 * Top-level course list response. The results block is null until it is assigned.
 */
public class CourseModel {

	@c_2(a = "error_code")
	public String error_code = "";
	@c_2(a = "error_msg")
	public String error_msg = "";
	@c_2(a = "results")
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

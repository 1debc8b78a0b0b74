package com.torbeza.model.gallery;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Top-level gallery list response. It offers a shortcut to the inner list.
 */
public class GalleryListModel {
	@c_2(a = "error_code")
	public String error_code = "";
	@c_2(a = "error_msg")
	public String error_msg = "";
	@c_2(a = "results")
	public GalleryListResultModel results;

	public GalleryListModel() {
	}

	public String getError_code() {
		return error_code;
	}

	public String getError_msg() {
		return error_msg;
	}

	/**
	 * Requires results to be set. A null results block throws NullPointerException here.
	 */
	public List<GalleryListArrayModel> getGalleryList() {
		return results.getGallery_list();
	}

	public GalleryListResultModel getResults() {
		return results;
	}
}

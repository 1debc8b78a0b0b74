/*
 * Top-level gallery list reply with error code, error message and a results wrapper holding the
 * galleries.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryListModel {
	@SerializedName("error_code")
	public String error_code = "";
	@SerializedName("error_msg")
	public String error_msg = "";
	@SerializedName("results")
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
	 * This is a shortcut to results.getGallery_list(). It throws NullPointerException when results
	 * is null, which is the case when the reply lacks a results key.
	 */
	public List<GalleryListArrayModel> getGalleryList() {
		return results.getGallery_list();
	}

	public GalleryListResultModel getResults() {
		return results;
	}
}

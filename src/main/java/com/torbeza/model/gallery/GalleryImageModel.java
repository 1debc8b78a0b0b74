package com.torbeza.model.gallery;

import com.google.a.a.c_2;

/**
 * Top-level gallery image response. The results block stays null unless it is assigned.
 */
public class GalleryImageModel {
    @c_2(a = "error_code")
    public String error_code = "";
    @c_2(a = "error_msg")
    public String error_msg = "";
    @c_2(a = "results")
    public GalleryImageListModel results;

    public GalleryImageModel() {

    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public GalleryImageListModel getResults() {
        return results;
    }
}

/*
 * Top-level gallery image reply: error code and message beside a results wrapper that holds the
 * image list.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryImageModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    /**
     * results is null when the reply has no results key, so check it before reaching
     * getImage_list.
     */
    @SerializedName("results")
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

/*
 * Maps the gallery_list array of a gallery list reply to a list of gallery entries.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class GalleryListResultModel {
    @SerializedName("gallery_list")
    List<GalleryListArrayModel> gallery_list;

    public GalleryListResultModel() {
        // Starting from an empty Stack, a reply without gallery_list gives an empty list instead
        // of null.
        gallery_list = new Stack<>();
    }

    public List<GalleryListArrayModel> getGallery_list() {
        return gallery_list;
    }
}

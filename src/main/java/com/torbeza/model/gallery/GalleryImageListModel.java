/*
 * Maps the image_list array of a gallery image reply to a list of image entries.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class GalleryImageListModel {
    @SerializedName("image_list")
    List<GalleryImageListObjectModel> image_list;

    public GalleryImageListModel() {
        // An empty Stack as the default keeps getImage_list from returning null when image_list is
        // absent.
        image_list = new Stack<>();
    }

    public List<GalleryImageListObjectModel> getImage_list() {
        return image_list;
    }
}

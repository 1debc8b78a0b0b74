/*
 * Represents one image in a gallery: id, type, description, and separate strings for the thumbnail
 * and the full image.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryImageListObjectModel {
    @SerializedName("thumb")
    public String thumb = "";
    @SerializedName("image")
    public String image = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("desc")
    public String desc = "";

    /**
     * Gson calls this no-argument constructor, so keys missing from the reply keep their
     * empty-string defaults.
     */
    public GalleryImageListObjectModel() {

    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }
}

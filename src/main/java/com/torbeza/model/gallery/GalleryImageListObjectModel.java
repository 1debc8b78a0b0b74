package com.torbeza.model.gallery;

import com.google.a.a.c_2;

/**
 * One gallery image entry. Every field defaults to an empty string.
 */
public class GalleryImageListObjectModel {
    @c_2(a = "thumb")
    public String thumb = "";
    @c_2(a = "image")
    public String image = "";
    @c_2(a = "type")
    public String type = "";
    @c_2(a = "id")
    public String id = "";
    @c_2(a = "desc")
    public String desc = "";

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

package com.torbeza.model.category;

import com.google.a.a.c_2;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

public class CategoryResultModel {

    @c_2(a = "id")
    public String id = "";
    @c_2(a = "name")
    public LanguageModel name;
    @c_2(a = "image")
    public ImageUrlModel image;

    public String getId() {
        return id;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    /**
     * Throws if the image key was absent, since image stays null.
     */
    public String getImageUrl() {
        return image.getUrl();
    }

    public LanguageModel getName() {
        return name;
    }

}

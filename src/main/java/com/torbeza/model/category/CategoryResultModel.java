/*
 * Gson target for one category: an id, a per-language name and an image.
 */
package com.torbeza.model.category;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

public class CategoryResultModel {

    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public LanguageModel name;
    @SerializedName("image")
    public ImageUrlModel image;

    public String getId() {
        return id;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    /**
     * Shortcut to the image URL. It requires image to be non-null, and image stays null when the
     * JSON has no image key.
     */
    public String getImageUrl() {
        return image.getUrl();
    }

    public LanguageModel getName() {
        return name;
    }

}

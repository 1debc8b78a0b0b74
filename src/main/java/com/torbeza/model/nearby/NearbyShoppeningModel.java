/*
 * Describes one shop listed under a nearby place, read by Gson. It holds ids, brand, type, a
 * localized name and a list of images, and getImageUrl gives the first image.
 */
package com.torbeza.model.nearby;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class NearbyShoppeningModel {
    @SerializedName("id")
    private String id;

    /**
     * Has no SerializedName, so Gson reads it from the JSON key matching the field name, "name".
     */
    private LanguageModel name;

    @SerializedName("image_list")
    private List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("applayout_id")
    private String applayout_id;

    @SerializedName("brand_name")
    private String brand_name;

    @SerializedName("type")
    private String type;

    public String getApplayout_id() {
        return this.applayout_id;
    }

    public String getBrand_name() {
        return this.brand_name;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the first image only. On an empty list, as when image_list is absent, get(0) throws
     * an index exception instead of returning null.
     */
    public ImageUrlModel getImageUrl(){
        return this.image_list.get(0);
    }

    public List<ImageUrlModel> getImage_list() {
        return this.image_list;
    }

    public LanguageModel getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }
}

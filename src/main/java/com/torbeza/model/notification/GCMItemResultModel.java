/*
 * Gson model of one item in an item response. Fields are private apart from image_list and are
 * read through getters, and most have setters too. thumb has a getter but no setter. brand_name
 * and name are plain strings here, not LanguageModel.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageModel;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;
import java.util.Stack;

public class GCMItemResultModel {
    @SerializedName("thumb")
    private ImageUrlModel thumb;

    @SerializedName("brand_name")
    private String brand_name = "";

    /**
     * No getter or setter in this class reads or writes detail_brand_info; only Gson's field
     * reflection fills it.
     */
    @SerializedName("detail_brand_info")
    private ImageModel detail_brand_info = null;

    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("applayout_id")
    private String applayout_id = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("id")
    private String id = "";

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the first image's URL, or null if image_list is empty; if setImage_list(null) was
     * called, size() throws NullPointerException here.
     */
    public String getImageUrl(){
        String image_url = null;
        if(image_list.size() > 0){
            image_url = image_list.get(0).getUrl();
        }
        return image_url;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    public String getName() {
        return name;
    }

    public ImageUrlModel getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }


    public void setApplayout_id(String applayout_id) {
        this.applayout_id = applayout_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setImage_list(List<ImageUrlModel> image_list) {
        this.image_list = image_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}

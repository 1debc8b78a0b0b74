/*
 * Maps one news or brand entry from JSON via Gson. Localized text fields use LanguageModel, images
 * use ImageUrlModel and ImageModel, and ids and the start and end values stay raw strings. Getters
 * return fields as stored; getImageUrl is the only one with logic, picking the first entry of
 * image_list.
 */
package com.torbeza.model.news;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageModel;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class NewsResultModel {
    /**
     * The LanguageModel fields and thumb have no initializer, so they are null whenever their key
     * is missing from the JSON.
     */
    @SerializedName("brand_name")
    public LanguageModel brand_name;

    @SerializedName("contact")
    public LanguageModel contact;

    @SerializedName("desc")
    public LanguageModel desc;

    @SerializedName("html")
    public LanguageModel html;

    @SerializedName("name")
    public LanguageModel name;

    @SerializedName("raw_name")
    public LanguageModel raw_name;

    @SerializedName("thumb")
    public ImageUrlModel thumb;

    @SerializedName("brand_id")
    public String brand_id = "";


    /**
     * Starts empty so getImageUrl can call size() when the key is absent; an explicit JSON null
     * still leaves the field null.
     */
    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("detail_brand_info")
    public ImageModel detail_brand_info = null;


    @SerializedName("applayout_id")
    public String applayout_id = "";


    /**
     * start and end are kept as strings exactly as received, and nothing here parses or compares
     * them.
     */
    @SerializedName("end")
    public String end = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("start")
    public String start = "";

    @SerializedName("type_display")
    public String type_display = "";

    @SerializedName("type")
    public String type = "";

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public LanguageModel getBrand_name() {
        return brand_name;
    }

    public LanguageModel getContact() {
        return contact;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public ImageModel getDetail_brand_info() {
        return detail_brand_info;
    }

    public String getEnd() {
        return end;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the URL of the first entry in image_list, or null when the list is empty; for
     * example, with two images it returns the first image's URL and ignores the second.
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

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getRaw_name() {
        return raw_name;
    }

    public String getStart() {
        return start;
    }

    public ImageUrlModel getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public String getType_display() {
        return type_display;
    }
}

/*
 * Gson target for one brand entry: images, a thumbnail, identifiers, display type, locations, and
 * per-language html and name. Lists default to empty and strings to empty text, so absent keys
 * read as empty. Thumb, html and name stay null when missing.
 */
package com.torbeza.model.brand;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;
import com.torbeza.model.utilities.LocationList;

import java.util.List;
import java.util.Stack;

public class BrandResultModel {

    /**
     * The explicit JSON keys here match the field names, so renaming a field keeps it bound only
     * while its annotation stays unchanged.
     */
    @SerializedName("image_list")
    private List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("thumb")
    private ImageUrlModel thumb;

    @SerializedName("brand_name")
    private String brand_name = "";
    @SerializedName("brand_id")
    private String brand_id = "";
    @SerializedName("facebook_page")
    private String facebook_page = "";
    @SerializedName("id")
    private String id = "";
    @SerializedName("applayout_id")
    private String applayout_id = "";
    /**
     * The end value is kept as raw text; no date parsing happens here.
     */
    @SerializedName("end")
    private String end = "";
    @SerializedName("type_display")
    private String type_display = "";
    @SerializedName("type")
    private String type = "";

    @SerializedName("location_list")
    private List<LocationList> location_list = new Stack<>();

    @SerializedName("html")
    private LanguageModel html;

    private LanguageModel name;


    public String getApplayout_id() {
        return applayout_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getEnd() {
        return end;
    }

    public String getFacebook_page() {
        return facebook_page;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    public List<LocationList> getLocation_list() {
        return location_list;
    }

    public LanguageModel getName() {
        return name;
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

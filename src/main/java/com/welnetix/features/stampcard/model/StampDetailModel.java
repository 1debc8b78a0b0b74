/*
 * Gson-mapped detail of a stamp card: its brand, type, limits, collect count and layout id as
 * strings, localized texts as LanguageModel values, and a list of images. The detail presenter
 * takes the first record of StampDetailResultModel and uses applayout_id to build the page config
 * key. It uses the localized name, description and html to fill the page, and the first image's
 * url for tracking.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class StampDetailModel {
    @SerializedName("limit_use_person_per") public String limit_use_person_per = "";
    @SerializedName("limit_use_total") public String limit_use_total = "";
    @SerializedName("auto") public String auto = "";
    @SerializedName("brand_name") public String brand_name = "";
    @SerializedName("brand_id") public String brand_id = "";
    @SerializedName("timestamp_update") public String timestamp_update = "";
    @SerializedName("applayout_id") public String applayout_id = "";
    @SerializedName("end") public String end = "";
    @SerializedName("collect") public String collect = "";
    @SerializedName("type_display") public String type_display = "";
    @SerializedName("type") public String type = "";
    /**
     * These localized fields carry no SerializedName, so Gson matches them by their field names,
     * and unlike the string fields they have no default and stay null when the reply omits them;
     * callers pass them to LanguageHelper.getLocalizedName as they are.
     */
    public LanguageModel name;
    public LanguageModel raw_name;
    public LanguageModel desc;
    public LanguageModel html;
    public LanguageModel contact;
    public LanguageModel contact_html;
    public LanguageModel desc_html;

    public String getLimit_use_person_per() {
        return limit_use_person_per;
    }

    public String getLimit_use_total() {
        return limit_use_total;
    }

    public String getAuto() {
        return auto;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getTimestamp_update() {
        return timestamp_update;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getEnd() {
        return end;
    }

    public String getCollect() {
        return collect;
    }

    public String getType_display() {
        return type_display;
    }

    public String getType() {
        return type;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getRaw_name() {
        return raw_name;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public LanguageModel getContact() {
        return contact;
    }

    public LanguageModel getContact_html() {
        return contact_html;
    }

    public LanguageModel getDesc_html() {
        return desc_html;
    }

    /**
     * Defaults to an empty list; the detail presenter reads element 0 for tracking, so every
     * detail reply it handles needs at least one image.
     */
    @SerializedName("image_list") public List<ImageUrlModel> image_list = new Stack<>();

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

}

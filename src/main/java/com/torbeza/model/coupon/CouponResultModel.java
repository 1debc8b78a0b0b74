/*
 * Gson target for one coupon: identifiers, brand, start and end, use limits, display type, images,
 * and per-language name, description, html and contact. Plain getters return fields as parsed,
 * while a few shortcuts reach into nested objects for image URLs. Limit, start, end and timestamp
 * values stay as strings, so any numeric or date use needs parsing by the caller.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageModel;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class CouponResultModel {

    /**
     * Defaults to an empty Stack when the key is absent, which lets getImageListUrl test the size
     * directly.
     */
    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    /**
     * Starts null and stays null when thumb is missing; getThumbListUrl dereferences it.
     */
    @SerializedName("thumb")
    public ImageUrlModel thumb = null;

    /**
     * The limit_use fields and limit are kept as raw strings, with empty text when absent.
     */
    @SerializedName("limit_use_person_per")
    public String limit_use_person_per = "";
    @SerializedName("limit_use_total")
    public String limit_use_total = "";
    @SerializedName("brand_name")
    public String brand_name = "";
    @SerializedName("brand_id")
    public String brand_id = "";
    @SerializedName("timestamp_update")
    public String timestamp_update = "";
    @SerializedName("limit_use_person")
    public String limit_use_person = "";
    @SerializedName("limit_use_total_per")
    public String limit_use_total_per = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("applayout_id")
    public String applayout_id = "";
    @SerializedName("end")
    public String end = "";
    @SerializedName("desc")
    public LanguageModel desc;
    @SerializedName("start")
    public String start = "";
    @SerializedName("limit")
    public String limit = "";
    @SerializedName("type_display")
    public String type_display = "";
    @SerializedName("type")
    public String type = "";

    /**
     * Null when detail_brand_info is missing. Both getImageFull and getImageThumb read through it,
     * so they need it set.
     */
    @SerializedName("detail_brand_info")
    public ImageModel detail_brand_info = null;

    @SerializedName("html")
    public LanguageModel html;

    @SerializedName("name")
    public LanguageModel name;

    @SerializedName("raw_name")
    public LanguageModel raw_name;

    @SerializedName("contact")
    public LanguageModel contact;


    public String getApplayout_id() {
        return applayout_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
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
     * Returns the full image URL from detail_brand_info; it requires detail_brand_info to be
     * non-null.
     */
    public String getImageFull() {
        return detail_brand_info.getImage_full();
    }

    /**
     * Returns the first image URL, or null when image_list is empty. With two images, it returns
     * the first image's URL and ignores the second.
     */
    public String getImageListUrl() {
        if (image_list.size() > 0)
            return image_list.get(0).getUrl();
        else
            return null;
    }

    public String getImageThumb() {
        return detail_brand_info.getImage_thumb();
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    public String getLimit() {
        return limit;
    }

    public String getLimit_use_person() {
        return limit_use_person;
    }

    public String getLimit_use_person_per() {
        return limit_use_person_per;
    }

    public String getLimit_use_total() {
        return limit_use_total;
    }

    public String getLimit_use_total_per() {
        return limit_use_total_per;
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

    /**
     * Requires thumb to be non-null.
     */
    public String getThumbListUrl() {
        return thumb.getUrl();
    }

    public String getTimestamp_update() {
        return timestamp_update;
    }

    public String getType() {
        return type;
    }

    public String getType_display() {
        return type_display;
    }
}

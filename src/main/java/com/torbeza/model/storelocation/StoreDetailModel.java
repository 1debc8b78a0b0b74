/*
 * Describes one store in the store detail response. It pairs flat string fields with three
 * LanguageModel values for the localized name, description and HTML.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

/**
 * Store details; the string fields default to "" (the coordinates to null, as in the store list)
 * but desc, html and name have no annotation and start null.
 */
public class StoreDetailModel {
    @SerializedName("brand_name")
    public String         brand_name   = "";
    /**
     * Null rather than "", so a missing coordinate can be told apart from an empty one.
     */
    @SerializedName("lat")
    public String         lat          = null;
    @SerializedName("lng")
    public String         lng          = null;
    @SerializedName("tel")
    public String         tel          = "";
    @SerializedName("id")
    public String         id           = "";
    @SerializedName("detail")
    public String         detail       = "";
    @SerializedName("type_display")
    public String         type_display = "";
    @SerializedName("type")
    public String         type         = "";

    /**
     * With no SerializedName, Gson's default naming matches these to the keys "desc", "html" and
     * "name".
     */
    public LanguageModel desc;
    public LanguageModel html;
    public LanguageModel name;

    public String getBrand_name() {
        return brand_name;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public LanguageModel getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public String getType_display() {
        return type_display;
    }

    /**
     * Setters exist only for the plain strings. Coordinates and the localized fields change only
     * through the public fields or deserialization.
     */
    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_display(String type_display) {
        this.type_display = type_display;
    }
}

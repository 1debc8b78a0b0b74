/*
 * Gson-mapped status of one stamp card as returned in StampCardStatusResultModel.results, holding
 * display flags and counts as strings plus the card's list of collected entries. Every string
 * defaults to empty when its key is absent, and numeric-looking values such as love_count stay
 * strings, so callers parse them themselves. The detail presenter reads only the first record's
 * collect_list, which feeds the pager.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class StampCardStatusModel {
    @SerializedName("status")
    public String status = "";
    @SerializedName("is_wallet_int")
    public String is_wallet_int = "";
    @SerializedName("type_name")
    public String type_name = "";
    @SerializedName("is_love")
    public String is_love = "";
    @SerializedName("is_wallet")
    public String is_wallet = "";
    @SerializedName("love_count")
    public String love_count = "";
    @SerializedName("status_bar")
    public String status_bar = "";
    @SerializedName("status_bar_code")
    public String status_bar_code = "";
    @SerializedName("is_love_int")
    public String is_love_int = "";
    @SerializedName("status_display")
    public String status_display = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("id")
    public String id = "";
    /**
     * Starts as an empty Stack, used here only through the List interface, so a reply without the
     * key yields an empty list instead of null; when the key is present Gson assigns its own list
     * in its place.
     */
    @SerializedName("collect_list")
    public List<StampCardStatusCollectModel> collect_list = new Stack<>();

    public List<StampCardStatusCollectModel> getCollect_list() {
        return collect_list;
    }

    public String getId() {
        return id;
    }

    public String getIs_love() {
        return is_love;
    }

    public String getIs_love_int() {
        return is_love_int;
    }

    public String getIs_wallet() {
        return is_wallet;
    }

    public String getIs_wallet_int() {
        return is_wallet_int;
    }

    public String getLove_count() {
        return love_count;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_bar() {
        return status_bar;
    }

    public String getStatus_bar_code() {
        return status_bar_code;
    }

    public String getStatus_display() {
        return status_display;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

}

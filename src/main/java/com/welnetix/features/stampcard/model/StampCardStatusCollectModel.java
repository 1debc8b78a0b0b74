/*
 * Gson-mapped record for one collected entry of a stamp card, read from
 * StampCardStatusModel.collect_list. String fields start empty and collect starts at 0, so keys
 * absent from the reply leave those defaults in place rather than null.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

public class StampCardStatusCollectModel {
    @SerializedName("status")
    public String status = "";

    @SerializedName("stampcard_image_back")
    public ImageUrlModel stampcard_image_back;

    @SerializedName("collect")
    public int collect = 0;

    @SerializedName("user_stamp")
    public String user_stamp = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("status_display")
    public String status_display = "";

    @SerializedName("datetime_redeem")
    public String datetime_redeem = "";

    @SerializedName("code")
    public String code = "";

    /**
     * Unlike the other fields this list starts null, so callers must check it when the key is
     * absent.
     */
    @SerializedName("stampcard_list")
    public List<ImageUrlModel> stampcard_list = null;

}

/*
 * Response envelope for store details. It carries the error pair and a list of StoreDetailModel
 * entries.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreDetailResponseModel {

    @SerializedName("error_code")
    public String                  error_code = "";
    @SerializedName("error_msg")
    public String                  error_msg  = "";

    /**
     * A bare list with no default, unlike the store list's wrapper object. It is null when
     * "results" is missing.
     */
    @SerializedName("results")
    public List<StoreDetailModel> results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<StoreDetailModel> getResults() {
        return results;
    }

}

/*
 * Response envelope for the store list. It has private fields and only getters, and it nests the
 * list inside StoreListResultModel.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;

public class StoreListResponseModel {

    @SerializedName("error_code")
    private String               error_code = "";
    @SerializedName("error_msg")
    private String               error_msg  = "";

    @SerializedName("results")
    private StoreListResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public StoreListResultModel getResults() {
        return results;
    }
}

/*
 * Gson-mapped reply envelope for a stamp card status request: an error code and message beside the
 * list of card statuses, read through getters and defaulting to empty values.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class StampCardStatusResultModel {

    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    @SerializedName("results")
    private List<StampCardStatusModel> results = new Stack<>();


    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<StampCardStatusModel> getResults() {
        return results;
    }


}

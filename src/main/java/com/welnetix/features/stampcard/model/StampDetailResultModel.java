/*
 * Gson-mapped reply envelope for a stamp card detail request, carrying the error code, the message
 * and the list of detail records, with a shortcut to the first record that the detail presenter
 * reads several times.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class StampDetailResultModel {
    @SerializedName("error_code") public String error_code = "";
    @SerializedName("error_msg") public String error_msg = "";
    @SerializedName("results") public List<StampDetailModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<StampDetailModel> getResults() {
        return results;
    }

    /**
     * Returns the first result, and throws when results is empty.
     */
    public StampDetailModel getFirstResult() {
        return results.get(0);
    }
}

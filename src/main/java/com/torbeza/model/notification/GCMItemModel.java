/*
 * Gson model of an item response with an error code, a message and a list of GCMItemResultModel
 * results; setters let code fill or replace each of the three fields.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class GCMItemModel {
    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public List<GCMItemResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Throws IndexOutOfBoundsException when results is empty, so check getResults() first.
     */
    public GCMItemResultModel getFirstItem() {
        return results.get(0);
    }
    public List<GCMItemResultModel> getResults() {
        return results;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setResults(List<GCMItemResultModel> results) {
        this.results = results;
    }
}

/*
 * Gson wrapper for a notification list response: an error code and message plus one
 * ResultNotiModel, with setters for all three.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

public class ResponseNotiModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    /**
     * Starts as an empty ResultNotiModel, so getResults() returns an object with an empty list
     * when the results key is absent from the JSON.
     */
    @SerializedName("results")
    public ResultNotiModel results = new ResultNotiModel();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ResultNotiModel getResults() {
        return results;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setResults(ResultNotiModel results) {
        this.results = results;
    }
}

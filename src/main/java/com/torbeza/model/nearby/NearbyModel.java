/*
 * Wraps a nearby response: an error code and message with a results object holding the nearby
 * list, read by Gson.
 */
package com.torbeza.model.nearby;

import com.google.gson.annotations.SerializedName;

public class NearbyModel {
    /**
     * No field here has a default, so each is null when its key is missing.
     */
    @SerializedName("error_code")
    public String error_code;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("results")
    public NearbyResultListModel results;

    public String getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public NearbyResultListModel getResults() {
        return this.results;
    }
}

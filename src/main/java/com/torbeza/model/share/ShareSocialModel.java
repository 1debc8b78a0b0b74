/*
 * Response envelope for a share request. It exposes the error pair and a results object holding
 * the link.
 */
package com.torbeza.model.share;

import com.google.gson.annotations.SerializedName;

public class ShareSocialModel {

    @SerializedName("error_code")
    public String                  error_code = "";
    @SerializedName("error_msg")
    public String                  error_msg  = "";

    @SerializedName("results")
    public ShareUrlModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ShareUrlModel getResults()
    {
        return results;
    }

    /**
     * Shortcut through results. If the JSON lacked "results", this throws NullPointerException, so
     * check getResults() first when errors are possible.
     */
    public String getUrl(){
        return results.getUrl();
    }
}

/*
 * Wraps a member card response: an error code and message beside a results object holding the
 * card, read by Gson.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

public class MemberCardModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    /**
     * Has no initializer, so it stays null when the JSON has no results key.
     */
    @SerializedName("results")
    public MemberCardResultsModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MemberCardResultsModel getResults() {
        return results;
    }
}

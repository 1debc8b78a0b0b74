/*
 * Wraps a single-reward response: an error code and message plus one reward detail under results,
 * read by Gson.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

public class MemberCardRewardModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    /**
     * Has no initializer, so it is null when the response has no results key.
     */
    @SerializedName("results")
    public MemberCardRewardDetailModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public MemberCardRewardDetailModel getResults() {
        return results;
    }
}

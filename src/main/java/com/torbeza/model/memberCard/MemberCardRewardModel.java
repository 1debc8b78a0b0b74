package com.torbeza.model.memberCard;

import com.google.a.a.c_2;

/**
 * The response wrapper for a single reward. The error fields default to "", while `results` stays
 * null unless it is set.
 */
public class MemberCardRewardModel {

    @c_2(a = "error_code")
    public String error_code = "";

    @c_2(a = "error_msg")
    public String error_msg = "";

    @c_2(a = "results")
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

package com.torbeza.model.coupon;

import com.google.a.a.c_2;

public class CouponRedeemModel {

    @c_2(a = "error_code")
    public String error_code = "";
    @c_2(a = "error_msg")
    public String error_msg = "";
    /**
     * Stays null when the response has no results object, so callers should check the error code
     * first.
     */
    @c_2(a = "results")
    public CouponStatusResultsModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CouponStatusResultsModel getResults() {
        return results;
    }
}

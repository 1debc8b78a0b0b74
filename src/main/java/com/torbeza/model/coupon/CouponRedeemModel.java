/*
 * Gson envelope for a redeem response: error fields and a single CouponStatusResultsModel. That
 * object stays null when results is missing, so check it before reading the redeem state.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponRedeemModel {

    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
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

/*
 * Gson envelope for the coupon response: error fields plus a list of coupon results, which is
 * empty when the key is absent.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CouponModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public List<CouponResultModel> results = new Stack<>();


    /**
     * Returns the first coupon only; it throws IndexOutOfBoundsException when the list is empty.
     */
    public CouponResultModel getCouponList() {
        return results.get(0);
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<CouponResultModel> getResults() {
        return results;
    }
}

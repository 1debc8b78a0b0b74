/*
 * Gson envelope for a status response: error fields and a list of coupon status results, which is
 * empty when the key is absent.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class StatusModel {

    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public List<CouponStatusResultsModel> results = new Stack<>();

    /**
     * Returns the first status only; an empty results list throws IndexOutOfBoundsException.
     */
    public CouponStatusResultsModel getCouponStatus(){
        return results.get(0);
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<CouponStatusResultsModel> getResults() {
        return results;
    }
}

package com.torbeza.model.coupon;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

public class StatusModel {

    @c_2(a = "error_code")
    public String error_code = "";
    @c_2(a = "error_msg")
    public String error_msg = "";
    @c_2(a = "results")
    public List<CouponStatusResultsModel> results = new Stack<>();

    /**
     * Returns the first status and throws when results is empty.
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

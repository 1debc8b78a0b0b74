package com.torbeza.model.coupon;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

public class CouponModel {
    @c_2(a = "error_code")
    public String error_code = "";
    @c_2(a = "error_msg")
    public String error_msg = "";
    @c_2(a = "results")
    public List<CouponResultModel> results = new Stack<>();


    /**
     * Returns the first coupon and throws on an empty results list; check getResults or the error
     * code first.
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

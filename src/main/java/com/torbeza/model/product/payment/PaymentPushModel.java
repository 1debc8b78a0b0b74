package com.torbeza.model.product.payment;

import com.google.a.a.c_2;

/**
 * Push response envelope; results is null when the key is missing.
 */
public class PaymentPushModel {

    @c_2(a = "error_code")
    public String error_code;

    @c_2(a = "error_msg")
    public String error_msg;

    @c_2(a = "results")
    public PaymentPushResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public PaymentPushResultModel getResults() {
        return results;
    }
}

package com.torbeza.model.product.termofservice;

import com.google.a.a.c_2;

/**
 * Checkout policy envelope; fields are private, so only the annotation-driven binding fills them.
 */
public class CheckoutPolicy {

    @c_2(a = "error_code")
    private String error_code;

    @c_2(a = "error_msg")
    private String error_msg;

    @c_2(a = "results")
    private CheckoutPolicyResult results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CheckoutPolicyResult getResults() {
        return results;
    }
}

/*
 * Response envelope for the checkout policy call. Its fields are private and have no setters, so
 * only Gson's reflection fills them.
 */
package com.torbeza.model.product.termofservice;

import com.google.gson.annotations.SerializedName;

public class CheckoutPolicy {

    @SerializedName("error_code")
    private String error_code;

    @SerializedName("error_msg")
    private String error_msg;

    @SerializedName("results")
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

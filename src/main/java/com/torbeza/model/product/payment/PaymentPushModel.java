/*
 * Top-level response for a payment push. It carries an error code and message beside a results
 * object, whose order list PaymentPushResultModel exposes.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentPushModel {

    @SerializedName("error_code")
    public String error_code;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("results")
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

/*
 * Gson wrapper for a checkout response: an error code and message plus one OrderDataCheckOutModel
 * result.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.checkout.OrderDataCheckOutModel;

public class CheckoutDataProductModel {
    /**
     * No initializer, so results is null when the key is absent or its JSON value is null.
     */
    @SerializedName("results")
    public OrderDataCheckOutModel results;

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public OrderDataCheckOutModel getResults() {
        return results;
    }

}

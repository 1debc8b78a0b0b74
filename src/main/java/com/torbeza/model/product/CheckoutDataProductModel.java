package com.torbeza.model.product;

import com.google.a.a.c_2;
import com.torbeza.model.product.checkout.OrderDataCheckOutModel;

/**
 * Checkout response envelope; results stays null when the key is absent.
 */
public class CheckoutDataProductModel {
    @c_2(a = "results")
    public OrderDataCheckOutModel results;

    @c_2(a = "error_code")
    public String error_code = "";

    @c_2(a = "error_msg")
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

/*
 * Holds one payment method entry parsed by Gson from JSON, with each key bound to a public String
 * field of the same name and read back through plain getters. PaymentProductModel keeps a list of
 * these under its "method" key.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

public class MethodPaymentProductModel {

    @SerializedName("account_name")
    public String account_name;

    @SerializedName("detail")
    public String detail;

    /**
     * Kept as the raw JSON text rather than a boolean, so callers compare strings to test it.
     */
    @SerializedName("enable")
    public String enable;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("payment_type_id")
    public String payment_type_id;

    public String getAccount_name() {
        return account_name;
    }

    public String getDetail() {
        return detail;
    }

    public String getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPayment_type_id() {
        return payment_type_id;
    }
}

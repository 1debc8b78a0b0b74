package com.torbeza.model.product.payment;

import com.google.a.a.c_2;

/**
 * One payment method offered for a product; every field is read as a string, so the "enable" flag
 * is compared as text rather than as a boolean.
 */
public class MethodPaymentProductModel {

    @c_2(a = "account_name")
    public String account_name;

    @c_2(a = "detail")
    public String detail;

    @c_2(a = "enable")
    public String enable;

    @c_2(a = "id")
    public String id;

    @c_2(a = "name")
    public String name;

    @c_2(a = "payment_type_id")
    public String payment_type_id;

    /**
     * Getters return the field as bound, which is null when the key was absent.
     */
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

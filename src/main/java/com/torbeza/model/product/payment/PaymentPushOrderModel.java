package com.torbeza.model.product.payment;

import com.google.a.a.c_2;

/**
 * One order from a push result; the url fields and raw_html are kept as received strings.
 */
public class PaymentPushOrderModel {

    @c_2(a = "fail_url")
    public String fail_url;

    @c_2(a = "go_url")
    public String go_url;

    @c_2(a = "id")
    public String id;

    @c_2(a = "order_id")
    public String order_id;

    /**
     * The four price fields are strings and must be parsed before adding them up.
     */
    @c_2(a = "price")
    public String price;

    @c_2(a = "price_markup")
    public String price_markup;

    @c_2(a = "price_retail")
    public String price_retail;

    @c_2(a = "price_shipping")
    public String price_shipping;

    @c_2(a = "raw_html")
    public String raw_html;

    @c_2(a = "success_url")
    public String success_url;

    /**
     * Every getter here may return null when the key is absent.
     */
    public String getFail_url() {
        return fail_url;
    }

    public String getGo_url() {
        return go_url;
    }

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_markup() {
        return price_markup;
    }

    public String getPrice_retail() {
        return price_retail;
    }

    public String getPrice_shipping() {
        return price_shipping;
    }

    public String getRaw_html() {
        return raw_html;
    }

    public String getSuccess_url() {
        return success_url;
    }
}

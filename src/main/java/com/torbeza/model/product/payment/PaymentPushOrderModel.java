/*
 * One created order from a payment push response. It holds the order identifiers, the price
 * breakdown as strings, and the URLs and HTML returned for continuing the payment.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentPushOrderModel {

    @SerializedName("fail_url")
    public String fail_url;

    @SerializedName("go_url")
    public String go_url;

    @SerializedName("id")
    public String id;

    @SerializedName("order_id")
    public String order_id;

    /**
     * Price fields stay as JSON text, so callers must parse them before any arithmetic. An absent
     * key leaves the field null.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("price_markup")
    public String price_markup;

    @SerializedName("price_retail")
    public String price_retail;

    @SerializedName("price_shipping")
    public String price_shipping;

    @SerializedName("raw_html")
    public String raw_html;

    @SerializedName("success_url")
    public String success_url;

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

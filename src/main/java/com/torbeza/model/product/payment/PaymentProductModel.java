/*
 * Maps a product payment summary from JSON through Gson. It holds price and discount figures as
 * strings, the list of payment methods on offer, and two flags. Gson fills the public fields by
 * their SerializedName keys, and the getters return them unchanged.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class PaymentProductModel {

    @SerializedName("accept_term_required")
    public String accept_term_required;

    /**
     * A primitive, so an absent key leaves false rather than null.
     */
    @SerializedName("account_required")
    public boolean account_required;

    // Mapped from the "vender_id" key; the two keys are swapped relative to the field names.
    @SerializedName("vender_id")
    public String bill_address;

    @SerializedName("discount_final")
    public String discount_final;

    @SerializedName("item_count")
    public String item_count;

    /**
     * Starts as an empty list, so a response without "method" still iterates safely. When the key
     * is present, Gson's deserialized list replaces this one.
     */
    @SerializedName("method")
    public List<MethodPaymentProductModel> method = new Stack<MethodPaymentProductModel>();

    @SerializedName("price")
    public String price;

    @SerializedName("price_final")
    public String price_final;

    @SerializedName("price_markup")
    public String price_markup;

    @SerializedName("price_retail")
    public String price_retail;

    // Mapped from the "bill_address" key.
    @SerializedName("bill_address")
    public String vender_id;

    public String getAccept_term_required() {
        return accept_term_required;
    }

    /**
     * Returns the "vender_id" value, because of the swapped mapping on the field.
     */
    public String getBill_address() {
        return bill_address;
    }

    public String getDiscount_final() {
        return discount_final;
    }

    public String getItem_count() {
        return item_count;
    }

    public List<MethodPaymentProductModel> getMethod() {
        return method;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_final() {
        return price_final;
    }

    public String getPrice_markup() {
        return price_markup;
    }

    public String getPrice_retail() {
        return price_retail;
    }

    /**
     * Returns the "bill_address" value, because of the swapped mapping on the field.
     */
    public String getVender_id() {
        return vender_id;
    }

    public boolean isAccount_required() {
        return account_required;
    }
}

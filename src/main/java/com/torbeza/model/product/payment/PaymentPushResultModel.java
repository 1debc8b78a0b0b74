/*
 * Wraps the order list of a payment push result. It starts empty and offers direct access to the
 * first order.
 */
package com.torbeza.model.product.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class PaymentPushResultModel {

    @SerializedName("order_list")
    public List<PaymentPushOrderModel> order_list = new Stack<PaymentPushOrderModel>();

    public List<PaymentPushOrderModel> getOrder_list() {
        return order_list;
    }

    /**
     * Requires at least one order. On an empty list, get(0) throws IndexOutOfBoundsException.
     */
    public PaymentPushOrderModel getOrderlistResult() {
        return order_list.get(0);
    }
}

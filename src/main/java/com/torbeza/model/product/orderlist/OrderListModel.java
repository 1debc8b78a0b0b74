/*
 * Envelope for an order-list response: an error code and message plus a results object holding the
 * orders.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderListModel
{
    /**
     * Unlike CartAddStatusModel, these have no default, so a missing key leaves them null.
     */
    @SerializedName("error_code")
    public String error_code;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("results")
    public OrderListArrayModel results                              = null;

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    public OrderListArrayModel getResults()
    {
        return results;
    }
}

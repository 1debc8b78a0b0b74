/*
 * Envelope for a single-order response: error code and message, which are null when absent, and a
 * results object with the order details.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

public class OrderViewModel
{
    @SerializedName("error_code")
    public String error_code;

    @SerializedName("error_msg")
    public String error_msg;

    @SerializedName("results")
    public OrderViewResultModel results = null;

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    public OrderViewResultModel getResults()
    {
        return results;
    }
}

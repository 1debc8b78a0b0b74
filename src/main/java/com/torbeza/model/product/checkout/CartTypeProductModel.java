/*
 * Holds the refund and tos strings under the same two JSON keys that PolicyTypeProductModel uses.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class CartTypeProductModel
{
    @SerializedName("refund")
    public String refund;

    @SerializedName("tos")
    public String tos;

    public String getRefund()
    {
        return refund;
    }

    public String getTos()
    {
        return tos;
    }
}

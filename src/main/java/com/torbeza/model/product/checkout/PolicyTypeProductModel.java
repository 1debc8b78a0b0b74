/*
 * Holds the refund and tos strings of one policy entry, read from the keys of the same names.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class PolicyTypeProductModel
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

/*
 * One policy entry, pairing a vender_id string with a nested type object holding refund and tos
 * text; type is null when its key is absent.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class PolicyProductModel
{
    @SerializedName("type")
    public PolicyTypeProductModel type                  = null;

    @SerializedName("vender_id")
    public String vender_id;

    public PolicyTypeProductModel getType()
    {
        return type;
    }

    public String getVender_id()
    {
        return vender_id;
    }
}

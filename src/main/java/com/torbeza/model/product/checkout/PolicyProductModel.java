package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * type starts null, so getType().getRefund() can throw NullPointerException.
 */
public class PolicyProductModel
{
    @c_2(a = "type")
    public PolicyTypeProductModel type                  = null;

    @c_2(a = "vender_id")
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

package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * Reached through PolicyProductModel.getType().
 */
public class PolicyTypeProductModel
{
    @c_2(a = "refund")
    public String refund;

    @c_2(a = "tos")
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

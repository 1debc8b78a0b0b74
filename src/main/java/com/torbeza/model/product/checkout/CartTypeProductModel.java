package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * Holds the same two string fields as PolicyTypeProductModel.
 */
public class CartTypeProductModel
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

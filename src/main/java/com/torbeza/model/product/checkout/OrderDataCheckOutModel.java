package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * Wraps the order; order_data stays null until assigned.
 */
public class OrderDataCheckOutModel
{
    @c_2(a = "order_data")
    public OrderCheckOutModel order_data                    = null;

    /**
     * The getter name differs in case from the field name.
     */
    public OrderCheckOutModel getOrderdata()
    {
        return order_data;
    }
}

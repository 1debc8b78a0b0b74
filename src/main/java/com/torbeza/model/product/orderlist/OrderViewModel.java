package com.torbeza.model.product.orderlist;

import com.google.a.a.c_2;

/**
 * results starts null, so callers must check it before reading the order.
 */
public class OrderViewModel
{
    @c_2(a = "error_code")
    public String error_code;

    @c_2(a = "error_msg")
    public String error_msg;

    @c_2(a = "results")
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

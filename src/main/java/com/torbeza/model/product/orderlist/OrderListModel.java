package com.torbeza.model.product.orderlist;

import com.google.a.a.c_2;

/**
 * results starts null, which is likely when an error is reported, so check it before calling
 * getOrder_list.
 */
public class OrderListModel
{
    @c_2(a = "error_code")
    public String error_code;

    @c_2(a = "error_msg")
    public String error_msg;

    @c_2(a = "results")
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

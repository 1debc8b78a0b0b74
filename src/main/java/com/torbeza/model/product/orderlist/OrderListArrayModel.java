/*
 * Holds the order_list array from the results object; the list is empty, never null, when the key
 * is absent.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class OrderListArrayModel
{
    @SerializedName("order_list")
    public List<OrderListResultModel> order_list                            = new Stack<OrderListResultModel>();

    public List<OrderListResultModel> getOrder_list()
    {
        return order_list;
    }
}

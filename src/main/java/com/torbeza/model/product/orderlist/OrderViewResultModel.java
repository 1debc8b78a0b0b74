package com.torbeza.model.product.orderlist;

import com.google.a.a.c_2;
import com.torbeza.model.product.AtomFormatModel;
import com.torbeza.model.product.checkout.CartProductModel;

import java.util.List;
import java.util.Stack;

/**
 * The detailed form of OrderListResultModel. It reuses CartProductModel for each ordered item.
 */
public class OrderViewResultModel
{
    @c_2(a = "address")
    public OrderListAddressModel address            = null;

    @c_2(a = "format")
    public AtomFormatModel format                   = null;

    @c_2(a = "id")
    public String id;

    @c_2(a = "item_count")
    public String item_count;

    @c_2(a = "order_id")
    public String order_id;

    /**
     * Defaults to an empty list, so an order with no assigned items iterates as empty rather than
     * null.
     */
    @c_2(a = "order_item")
    public List<CartProductModel> order_item             = new Stack<CartProductModel>();

    @c_2(a = "price")
    public String price;

    @c_2(a = "price_retail")
    public String price_retail;

    @c_2(a = "price_shipping")
    public String price_shipping;

    @c_2(a = "status")
    public String status;

    @c_2(a = "time_created")
    public String time_created;

    public OrderListAddressModel getAddress()
    {
        return address;
    }

    public AtomFormatModel getFormat()
    {
        return format;
    }

    public String getId()
    {
        return id;
    }

    public String getItem_count()
    {
        return item_count;
    }

    public String getOrder_id()
    {
        return order_id;
    }

    public List<CartProductModel> getOrder_item()
    {
        return order_item;
    }

    public String getPrice()
    {
        return price;
    }

    public String getPrice_retail()
    {
        return price_retail;
    }

    public String getPrice_shipping()
    {
        return price_shipping;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTime_created()
    {
        return time_created;
    }
}

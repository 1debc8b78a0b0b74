/*
 * Detailed view of a single order: the same address, format, count, price, status and time fields
 * as an order-list entry, plus the order's line items. Line items reuse CartProductModel, so each
 * item carries the same string prices, image info and variants as a checkout cart line. address
 * and format are null when their keys are missing.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.AtomFormatModel;
import com.torbeza.model.product.checkout.CartProductModel;

import java.util.List;
import java.util.Stack;

public class OrderViewResultModel
{
    /**
     * Shares the OrderListAddressModel type with order-list entries, so changes to that class
     * affect both views.
     */
    @SerializedName("address")
    public OrderListAddressModel address            = null;

    @SerializedName("format")
    public AtomFormatModel format                   = null;

    @SerializedName("id")
    public String id;

    @SerializedName("item_count")
    public String item_count;

    @SerializedName("order_id")
    public String order_id;

    /**
     * Empty by default, so an order whose response lacks order_item gives an empty list instead of
     * null; the item count in item_count is a separate string that nothing here checks against
     * this list's size.
     */
    @SerializedName("order_item")
    public List<CartProductModel> order_item             = new Stack<CartProductModel>();

    @SerializedName("price")
    public String price;

    @SerializedName("price_retail")
    public String price_retail;

    @SerializedName("price_shipping")
    public String price_shipping;

    /**
     * status is the raw string from the response; no mapping to named states happens in this
     * class.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("time_created")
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

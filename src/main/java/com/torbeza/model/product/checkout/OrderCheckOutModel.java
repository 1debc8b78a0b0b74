/*
 * Top-level body of a checkout response as Gson builds it: the cart lines, the format, payment
 * options, per-vendor policies, the totals, settings and shipping data. The three lists start
 * empty and the four nested objects start null, so an absent key gives an empty list or a null
 * object respectively.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.payment.PaymentProductModel;

import java.util.List;
import java.util.Stack;

public class OrderCheckOutModel
{
    /**
     * When the cart key is present Gson swaps this default for its own list; when absent the empty
     * default keeps getCart from returning null.
     */
    @SerializedName("cart")
    public List<CartProductModel> cart                  = new Stack<CartProductModel>();

    @SerializedName("format")
    public FormatProductModel format                    = null;

    @SerializedName("id")
    public String id;

    @SerializedName("payment")
    public List<PaymentProductModel> payment             = new Stack<PaymentProductModel>();

    @SerializedName("policy")
    public List<PolicyProductModel> policy              = new Stack<PolicyProductModel>();

    @SerializedName("price")
    public PriceProductModel price                      = null;

    @SerializedName("setting")
    public SettingProductModel setting                  = null;

    @SerializedName("shipping")
    public ShippingProductModel shipping                = null;

    public List<CartProductModel> getCart()
    {
        return cart;
    }

    public FormatProductModel getFormat()
    {
        return format;
    }

    public String getId()
    {
        return id;
    }

    public List<PaymentProductModel> getPayment()
    {
        return payment;
    }

    public List<PolicyProductModel> getPolicy()
    {
        return policy;
    }

    /**
     * Returns only the first policy entry; it requires the list to hold at least one element,
     * since an empty list makes get(0) throw IndexOutOfBoundsException, and a JSON null for policy
     * makes it throw NullPointerException.
     */
    public PolicyProductModel getPolicyObj()
    {
        return policy.get(0);
    }

    public PriceProductModel getPrice()
    {
        return price;
    }

    public SettingProductModel getSetting()
    {
        return setting;
    }

    public ShippingProductModel getShipping()
    {
        return shipping;
    }
}

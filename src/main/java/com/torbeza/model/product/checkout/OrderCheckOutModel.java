package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;
import com.torbeza.model.product.payment.PaymentProductModel;

import java.util.List;
import java.util.Stack;

/**
 * The list fields start empty and the object fields start null. Callers can iterate the lists
 * directly but must null-check format, price, setting and shipping.
 */
public class OrderCheckOutModel
{
    @c_2(a = "cart")
    public List<CartProductModel> cart                  = new Stack<CartProductModel>();

    @c_2(a = "format")
    public FormatProductModel format                    = null;

    @c_2(a = "id")
    public String id;

    @c_2(a = "payment")
    public List<PaymentProductModel> payment             = new Stack<PaymentProductModel>();

    @c_2(a = "policy")
    public List<PolicyProductModel> policy              = new Stack<PolicyProductModel>();

    @c_2(a = "price")
    public PriceProductModel price                      = null;

    @c_2(a = "setting")
    public SettingProductModel setting                  = null;

    @c_2(a = "shipping")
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
     * Returns only the first policy. It throws IndexOutOfBoundsException when the policy list is
     * empty, and getPolicy must be used to see any others.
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

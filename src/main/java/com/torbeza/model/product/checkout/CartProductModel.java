package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

/**
 * One cart line. Prices, counts and tax are kept as strings, so any arithmetic has to parse them
 * first.
 */
public class CartProductModel
{
    @c_2(a = "atom_id")
    public String atom_id;

    @c_2(a = "count")
    public String count;

    /**
     * Stays null when no value is assigned, so callers of getDefault_info must handle null.
     */
    @c_2(a = "default_info")
    public DefaultInfoProductModel default_info     = null;

    @c_2(a = "discount")
    public String discount;

    @c_2(a = "id")
    public String id;

    @c_2(a = "name")
    public String name;

    @c_2(a = "price")
    public String price;

    @c_2(a = "price_final")
    public String price_final;

    @c_2(a = "price_markup")
    public String price_markup;

    @c_2(a = "price_retail")
    public String price_retail;

    @c_2(a = "price_total")
    public String price_total;

    @c_2(a = "refund")
    public String refund;

    @c_2(a = "shoppening_id")
    public String shoppening_id;

    @c_2(a = "sku")
    public String sku;

    @c_2(a = "tax")
    public String tax;

    /**
     * Starts as an empty list so that getVariant never returns null unless the field is later set
     * to null.
     */
    @c_2(a = "variant")
    public List<VariantProductModel> variant         = new Stack<VariantProductModel>();

    @c_2(a = "vender_id")
    public String vender_id;

    public String getAtom_id()
    {
        return atom_id;
    }

    public String getCount()
    {
        return count;
    }

    public DefaultInfoProductModel getDefault_info()
    {
        return default_info;
    }

    public String getDiscount()
    {
        return discount;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getPrice()
    {
        return price;
    }

    public String getPrice_final()
    {
        return price_final;
    }

    public String getPrice_markup()
    {
        return price_markup;
    }

    public String getPrice_retail()
    {
        return price_retail;
    }

    public String getPrice_total()
    {
        return price_total;
    }

    public String getRefund()
    {
        return refund;
    }

    public String getShoppening_id()
    {
        return shoppening_id;
    }

    public String getSku()
    {
        return sku;
    }

    public String getTax()
    {
        return tax;
    }

    public List<VariantProductModel> getVariant()
    {
        return variant;
    }

    public String getVender_id()
    {
        return vender_id;
    }
}

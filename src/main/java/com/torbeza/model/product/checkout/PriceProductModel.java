package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * Order totals kept as strings. Every field defaults to "", so an unassigned total reads as empty
 * rather than null and fails if parsed as a number.
 */
public class PriceProductModel
{
    @c_2(a = "discount_final")
    public String discount_final                = "";

    @c_2(a = "item_count")
    public String item_count                    = "";

    @c_2(a = "price")
    public String price                         = "";

    @c_2(a = "price_final")
    public String price_final                   = "";

    @c_2(a = "price_markup")
    public String price_markup                  = "";

    @c_2(a = "price_retail")
    public String price_retail                  = "";

    public String getDiscount_final()
    {
        return discount_final;
    }

    public String getItem_count()
    {
        return item_count;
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
}

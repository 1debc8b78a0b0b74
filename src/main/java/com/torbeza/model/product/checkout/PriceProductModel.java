/*
 * Order totals for checkout: final discount, item count and four price figures, each kept as a
 * string. Every field starts as an empty string, so a key missing from the response reads as ""
 * instead of null.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class PriceProductModel
{
    /**
     * Callers parsing these values as numbers must handle the empty-string default, which would
     * fail a plain numeric parse.
     */
    @SerializedName("discount_final")
    public String discount_final                = "";

    @SerializedName("item_count")
    public String item_count                    = "";

    @SerializedName("price")
    public String price                         = "";

    @SerializedName("price_final")
    public String price_final                   = "";

    @SerializedName("price_markup")
    public String price_markup                  = "";

    @SerializedName("price_retail")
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

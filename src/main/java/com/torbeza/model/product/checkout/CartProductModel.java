/*
 * One cart line item read from JSON by Gson, with all of its scalar values kept as strings, one
 * nested image record and a list of variants. Gson fills each field from the key named in its
 * @SerializedName annotation, so it is the annotation string, not the Java field name, that must
 * match the server's key. The same type is reused by OrderViewResultModel for the items of a
 * placed order and by OrderCheckOutModel for the checkout cart.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CartProductModel
{
    @SerializedName("atom_id")
    public String atom_id;

    @SerializedName("count")
    public String count;

    /**
     * Stays null when the response has no default_info key, so callers must null-check before
     * reading image paths.
     */
    @SerializedName("default_info")
    public DefaultInfoProductModel default_info     = null;

    @SerializedName("discount")
    public String discount;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * Every price-like value here (price, price_final, price_markup, price_retail, price_total,
     * discount, tax) is held as the raw string from the response; any arithmetic needs the caller
     * to parse it and handle a null or non-numeric value.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("price_final")
    public String price_final;

    @SerializedName("price_markup")
    public String price_markup;

    @SerializedName("price_retail")
    public String price_retail;

    @SerializedName("price_total")
    public String price_total;

    @SerializedName("refund")
    public String refund;

    /**
     * The key is matched exactly as written in the annotation, so a change to this string stops
     * the field from being filled.
     */
    @SerializedName("shoppening_id")
    public String shoppening_id;

    @SerializedName("sku")
    public String sku;

    @SerializedName("tax")
    public String tax;

    /**
     * Starts as an empty list so that a response without a variant key leaves getVariant returning
     * an empty list rather than null; when the key is present, Gson replaces it with the parsed
     * list.
     */
    @SerializedName("variant")
    public List<VariantProductModel> variant         = new Stack<VariantProductModel>();

    /**
     * Like shoppening_id, bound to the key exactly as spelled in the annotation.
     */
    @SerializedName("vender_id")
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

/*
 * Gson model of one atom of a product: its SKU, barcode, prices, tax, inventory and format, plus
 * its variant pairs. ProductResultModel holds a list of these.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class AtomModel {
    /**
     * format has no initializer, so it is null when the key is absent, unlike the string fields,
     * which start empty.
     */
    @SerializedName("format")
    public AtomFormatModel format;

    @SerializedName("sku")
    public String sku = "";

    @SerializedName("tax_value")
    public String tax_value = "";

    /**
     * Prices, tax and inventory stay raw strings, so any arithmetic needs the caller to parse them
     * first.
     */
    @SerializedName("price_retail")
    public String price_retail = "";

    @SerializedName("price_markup")
    public String price_markup = "";

    @SerializedName("barcode")
    public String barcode = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("inventory")
    public String inventory = "";

    @SerializedName("price")
    public String price = "";

    /**
     * Each entry pairs a variant_group_id with a variant_id; the list starts empty when the key is
     * absent.
     */
    @SerializedName("variant")
    public List<VariantAtomModel> variant = new Stack<>();

    public String getBarcode() {
        return barcode;
    }

    public AtomFormatModel getFormat() {
        return format;
    }

    public String getId() {
        return id;
    }

    public String getInventory() {
        return inventory;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_markup() {
        return price_markup;
    }

    public String getPrice_retail() {
        return price_retail;
    }

    public String getSku() {
        return sku;
    }

    public String getTax_value() {
        return tax_value;
    }

    public List<VariantAtomModel> getVariant() {
        return variant;
    }
}

package com.torbeza.model.product;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

/**
 * One purchasable unit of a product; prices and stock arrive as strings and are not parsed here.
 */
public class AtomModel {
    /**
     * Stays null when absent, making the AtomFormatModel shortcuts unusable.
     */
    @c_2(a = "format")
    public AtomFormatModel format;

    @c_2(a = "sku")
    public String sku = "";

    @c_2(a = "tax_value")
    public String tax_value = "";

    @c_2(a = "price_retail")
    public String price_retail = "";

    @c_2(a = "price_markup")
    public String price_markup = "";

    @c_2(a = "barcode")
    public String barcode = "";

    @c_2(a = "id")
    public String id = "";

    @c_2(a = "inventory")
    public String inventory = "";

    @c_2(a = "price")
    public String price = "";

    /**
     * Pairs of variant group and variant ids that pick out this atom.
     */
    @c_2(a = "variant")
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

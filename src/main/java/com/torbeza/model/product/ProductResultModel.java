/*
 * Gson model of one product: localized text as LanguageModel, with prices, stock and discount as
 * raw strings, an image list, an atom list and variant groups. Lists and strings start empty, so
 * an absent key yields an empty value, while LanguageModel fields stay null. getAtomResult and
 * getImagelistArr pick the first element of their lists, and the other getters return fields
 * unchanged.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class ProductResultModel {

    @SerializedName("desc")
    public LanguageModel desc;

    @SerializedName("desc_html")
    public LanguageModel desc_html;

    @SerializedName("html")
    public LanguageModel html;

    @SerializedName("name")
    public LanguageModel name;

    @SerializedName("raw_name")
    public LanguageModel raw_name;

    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("brand_name")
    public String brand_name = "";

    @SerializedName("brand_id")
    public String brand_id = "";

    /**
     * sale_price, supply_price, retail_price, retail_price_excluding_tax and discount are returned
     * as received, and nothing here derives one from another.
     */
    @SerializedName("sale_price")
    public String sale_price = "";

    @SerializedName("vender")
    public String vender = "";

    @SerializedName("type")
    public String type = "";

    @SerializedName("stock")
    public String stock = "";

    @SerializedName("supply_price")
    public String supply_price = "";

    @SerializedName("discount")
    public String discount = "";

    @SerializedName("retail_price")
    public String retail_price = "";

    @SerializedName("applayout_id")
    public String applayout_id = "";

    @SerializedName("retail_price_excluding_tax")
    public String retail_price_excluding_tax = "";

    @SerializedName("type_display")
    public String type_display = "";

    /**
     * Holds one AtomModel per atom of the product; getAtomResult reads only index 0.
     */
    @SerializedName("atom")
    public List<AtomModel> atom = new Stack<>();

    /**
     * Starts as an empty list, so callers can iterate it when the key is absent.
     */
    @SerializedName("variant_group")
    public List<VariantGroupModel> variant_group = new Stack<>();

    public String getApplayout_id() {
        return applayout_id;
    }

    public List<AtomModel> getAtom() {
        return atom;
    }

    /**
     * Throws IndexOutOfBoundsException when atom is empty, unlike getImagelistArr, which returns
     * null.
     */
    public AtomModel getAtomResult() {
        return atom.get(0);
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public LanguageModel getDesc_html() {
        return desc_html;
    }

    public String getDiscount() {
        return discount;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }
    
    /**
     * Checks both null and empty: a null image_list or one of size 0 returns null, otherwise the
     * first ImageUrlModel, so with three images only index 0 comes back.
     */
    public ImageUrlModel getImagelistArr(){
        return image_list != null && image_list.size() > 0 ? image_list.get(0) : null;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getRaw_name() {
        return raw_name;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public String getRetail_price_excluding_tax() {
        return retail_price_excluding_tax;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getStock() {
        return stock;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public String getType() {
        return type;
    }

    public String getType_display() {
        return type_display;
    }

    public List<VariantGroupModel> getVariant_group() {
        return variant_group;
    }

    public String getVender() {
        return vender;
    }
}

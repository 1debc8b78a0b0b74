/*
 * Shipping block of the checkout body: a list of form items to show and a list of country entries.
 * Both lists start empty, so getters return an empty list, never null, when a key is absent.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.formcustom.FormItemObject;

import java.util.List;
import java.util.Stack;

public class ShippingProductModel
{
    /**
     * Holds FormItemObject entries, not ShippingFormProductModel.
     */
    @SerializedName("form_list")
    public List<FormItemObject> form_list           = new Stack<FormItemObject>();

    @SerializedName("shipping_list")
    public List<ShippingListCountryProductModel> shipping_list               = new Stack<ShippingListCountryProductModel>();

    public List<FormItemObject> getForm_list()
    {
        return form_list;
    }

    public List<ShippingListCountryProductModel> getShipping_list()
    {
        return shipping_list;
    }
}

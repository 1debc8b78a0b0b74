/*
 * Wraps one country_id string inside the shipping_list array.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class ShippingListCountryProductModel
{
    @SerializedName("country_id")
    public String country_id;

    public String getCountry_id()
    {
        return country_id;
    }
}

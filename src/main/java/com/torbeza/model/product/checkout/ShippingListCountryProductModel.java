package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * One entry of ShippingProductModel's shipping list.
 */
public class ShippingListCountryProductModel
{
    @c_2(a = "country_id")
    public String country_id;

    public String getCountry_id()
    {
        return country_id;
    }
}

/*
 * Holds a shipping address that Gson parses. Each public field is filled from the JSON key in its
 * SerializedName, and each getter just returns its field.
 */
package com.torbeza.model.product.orderlist;

import com.google.gson.annotations.SerializedName;

/**
 * The shipping address an order was placed with, as the order list and order view return it.
 */
public class OrderListAddressModel
{
    /**
     * No field has a default, so a key that is missing from the JSON leaves its field null, and
     * the getter returns that null.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName("country_id")
    public String country_id;

    @SerializedName("tel")
    public String tel;

    public String getName()
    {
        return name;
    }

    public String getAddress()
    {
        return address;
    }

    public String getCity()
    {
        return city;
    }

    public String getZipcode()
    {
        return zipcode;
    }

    public String getCountry_id()
    {
        return country_id;
    }

    public String getTel()
    {
        return tel;
    }
}

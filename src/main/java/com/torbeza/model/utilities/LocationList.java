/*
 * Gson target for one location entry: phone, name, address, coordinates, a type code with its
 * display text, and an id. Every field is a String defaulting to "", so a missing key reads as
 * empty rather than null. lat and lng stay text, and a caller must parse them before any numeric
 * use.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

public class LocationList
{

    @SerializedName("tel")
    private String tel = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("address")
    private String address = "";

    @SerializedName("lat")
    private String lat = "";
    @SerializedName("lng")
    private String lng = "";
    @SerializedName("type_display")
    private String type_display = "";

    @SerializedName("type")
    private String type = "";
    @SerializedName("id")
    private String id = "";

    public String getAddress()
    {
        return address;
    }

    public String getId()
    {
        return id;
    }

    public String getLat()
    {
        return lat;
    }

    public String getLng()
    {
        return lng;
    }

    public String getName()
    {
        return name;
    }

    public String getTel()
    {
        return tel;
    }

    public String getType()
    {
        return type;
    }

    public String getType_display()
    {
        return type_display;
    }
}

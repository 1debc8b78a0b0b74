/*
 * Describes one nearby place in a nearby response: its name, coordinates and distance as strings,
 * plus the shops listed under it, read by Gson.
 */
package com.torbeza.model.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class NearbyListModel {

    @SerializedName("name")
    public String  name;

    /**
     * Coordinates and distance have no default, so they are null if their keys are absent. They
     * stay strings, so any use as numbers must parse them.
     */
    @SerializedName("longitude")
    public String  longitude;

    @SerializedName("distance")
    public String  distance;

    @SerializedName("latitude")
    public String  latitude;

    /**
     * Starts as an empty Stack, so the getter gives an empty list when shoppening_list is absent.
     */
    @SerializedName("shoppening_list")
    public List<NearbyShoppeningModel> shoppening_list = new Stack<>();

    public String getDistance() {
        return this.distance;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public List<NearbyShoppeningModel> getShoppening_list() {
        return this.shoppening_list;
    }
}

package com.torbeza.model.nearby;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

/**
 * One nearby location. None of its strings have defaults, so each can be null. Only the shop list
 * starts as an empty `Stack`.
 */
public class NearbyListModel {

    @c_2(a = "name")
    public String  name;

    @c_2(a = "longitude")
    public String  longitude;

    /**
     * Distance and coordinates are strings and must be parsed before any numeric use.
     */
    @c_2(a = "distance")
    public String  distance;

    @c_2(a = "latitude")
    public String  latitude;

    @c_2(a = "shoppening_list")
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

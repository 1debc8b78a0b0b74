/*
 * Wraps the nearby list of a nearby response. It starts as an empty Stack, so the getter returns
 * an empty list when nearby_list is absent.
 */
package com.torbeza.model.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class NearbyResultListModel {

    @SerializedName("nearby_list")
    public List<NearbyListModel> nearby_list = new Stack<>();

    public List<NearbyListModel> getNearbylist() {
        return nearby_list;
    }
}

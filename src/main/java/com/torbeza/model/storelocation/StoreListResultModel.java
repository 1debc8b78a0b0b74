/*
 * Wraps the store list array under its "shoppening_list" key.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class StoreListResultModel {

    /**
     * Starts as an empty list, so a missing key still gives an empty iteration instead of null.
     */
    @SerializedName("shoppening_list")
    private List<StoreListModel> shoppening_list = new Stack<StoreListModel>();

    public List<StoreListModel> getShoppening_list() {
        return shoppening_list;
    }
}

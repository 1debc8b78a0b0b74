/*
 * Wraps the shoppening_list array of a list response; the list starts empty, so a missing key
 * yields an empty list rather than null.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class ResultModel
{

    @SerializedName("shoppening_list")
    public List<ShoppeningListModel> shoppening_list = new Stack<>();

    public List<ShoppeningListModel> getShoppening_list()
    {
        return shoppening_list;
    }
}

/*
 * Top-level home widgets response. Gson fills the error pair and a results array, and each element
 * becomes a HomeWidgetsResultsModel carrying its own item list.
 */
package com.torbeza.model.homeWidgets;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class HomeWidgetsModel
{
    @SerializedName(value ="error_code")
    public String error_code = "";

    @SerializedName(value ="error_msg")
    public String error_msg = "";

    /**
     * The empty Stack survives only when results is absent; a present array is parsed into a list
     * that Gson creates.
     */
    @SerializedName(value ="results")
    public List<HomeWidgetsResultsModel> results = new Stack<HomeWidgetsResultsModel>();

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    public List<HomeWidgetsResultsModel> getResults()
    {
        return results;
    }
}

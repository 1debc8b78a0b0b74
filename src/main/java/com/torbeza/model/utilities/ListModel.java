/*
 * Gson envelope for a list response: error code and message strings, plus a results object that
 * holds the shoppening list.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListModel
{
    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    @SerializedName("results")
    private ResultModel results = null;

    public String getErrorcode()
    {
        return error_code;
    }

    public String getErrormsg()
    {
        return error_msg;
    }

    /**
     * Requires results to be non-null; when the JSON has no results key the field stays null and
     * this call throws NullPointerException.
     */
    public List<ShoppeningListModel> getResultShoppening()
    {
        return results.getShoppening_list();
    }

    public ResultModel getResults()
    {
        return results;
    }
}

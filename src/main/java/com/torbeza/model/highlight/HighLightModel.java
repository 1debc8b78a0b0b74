/*
 * Gson target for the top-level highlight response: an error_code and error_msg pair plus a
 * results object that holds the highlight list.
 */
package com.torbeza.model.highlight;

import com.google.gson.annotations.SerializedName;

public class HighLightModel
{
    @SerializedName(value ="error_code")
    public String error_code = "";
    @SerializedName(value ="error_msg")
    public String error_msg = "";
    /**
     * Has no default and stays null when the response lacks a results key, so check it before
     * reading its list.
     */
    @SerializedName(value ="results")
    public HighLightSPNModel results = null;

    public String getErrorcode()
    {
        return error_code;
    }

    public String getErrormsg()
    {
        return error_msg;
    }

    public HighLightSPNModel getResults()
    {
        return results;
    }

}

/*
 * Gson maps the JSON keys error_code and error_msg onto these two fields; both start as empty
 * strings, so a missing key reads as "" rather than null.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class CartAddStatusModel
{
    @SerializedName("error_code")
    public String error_code                = "";

    @SerializedName("error_msg")
    public String error_msg                 = "";

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }
}

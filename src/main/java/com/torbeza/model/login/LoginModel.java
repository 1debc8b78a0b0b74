/*
 * Login response parsed by Gson: the error pair plus a FormProfileObject in results. results stays
 * null when the key is missing, so check it before reading profile fields.
 */
package com.torbeza.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginModel
{
    @SerializedName(value ="error_code")
    public String error_code = "";

    @SerializedName(value ="error_msg")
    public String error_msg = "";

    @SerializedName(value ="results")
    public FormProfileObject results;

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    public FormProfileObject getResults()
    {
        return results;
    }
}

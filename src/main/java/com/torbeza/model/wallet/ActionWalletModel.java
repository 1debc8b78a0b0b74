/*
 * Gson envelope for a wallet action response: error code, error message and a results object
 * carrying a message.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

public class ActionWalletModel
{
    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public ActionWalletResultModel results;

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    /**
     * Throws NullPointerException when results is absent from the JSON, since the field has no
     * default.
     */
    public String getMessage()
    {
        return results.getMsg();
    }

    public ActionWalletResultModel getResults()
    {
        return results;
    }
}

/*
 * Gson target for the msg string of a wallet action result, defaulting to "".
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

public class ActionWalletResultModel
{
    @SerializedName("msg")
    public String msg = "";

    public String getMsg()
    {
        return msg;
    }
}

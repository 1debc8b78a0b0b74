/*
 * Gson envelope for a favorites response: error code and message default to "", while results
 * stays null when its key is missing, so callers must check it before use.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

public class FavoriteModel
{
    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public FavoriteResultModel results;

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    public FavoriteResultModel getResults()
    {
        return results;
    }
}

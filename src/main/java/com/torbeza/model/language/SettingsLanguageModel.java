/*
 * Language settings response. Gson fills private fields with the error pair and a
 * LanguageListModel, exposed read-only, and each stays null when its key is absent.
 */
package com.torbeza.model.language;

import com.google.gson.annotations.SerializedName;

public class SettingsLanguageModel
{
    @SerializedName(value = "error_code")
    private String error_code;
    @SerializedName(value = "error_msg")
    private String error_msg;
    @SerializedName(value = "results")
    private LanguageListModel results;


    public String getError_code()
    {
        return error_code;
    }

    public LanguageListModel getResults()
    {
        return results;
    }

    public String getError_msg()
    {
        return error_msg;
    }
}

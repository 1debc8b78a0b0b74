/*
 * Top-level information response, parsed by Gson into an error pair and a list of
 * InformationResultModel, with a shortcut to the first result.
 */
package com.torbeza.model.information;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class InformationModel
{
    @SerializedName(value ="error_code")
    public String error_code = "";

    @SerializedName(value ="error_msg")
    public String error_msg = "";

    @SerializedName(value ="results")
    public List<InformationResultModel> results = new Stack<InformationResultModel>();

    public String getError_code()
    {
        return error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    // returns the first entry of results
    public InformationResultModel getInformationList()
    {
        // Throws IndexOutOfBoundsException when results is empty, for example when the key is
        // absent and the default empty Stack remains.
        return results.get(0);
    }

    public List<InformationResultModel> getResults()
    {
        return results;
    }
}

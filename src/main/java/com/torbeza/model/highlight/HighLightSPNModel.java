/*
 * Turns the shoppening_list array of a highlight response into HighLightResultModel entries for
 * HighLightModel.results.
 */
package com.torbeza.model.highlight;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class HighLightSPNModel
{
    /**
     * An absent key leaves this empty Stack, so a loop over it runs zero times.
     */
    @SerializedName(value ="shoppening_list")
    public List<HighLightResultModel> shoppening_list = new Stack<HighLightResultModel>();

    public List<HighLightResultModel> getShoppening_list()
    {
        return shoppening_list;
    }
}

/*
 * Gson envelope for the brand response: error fields plus a list of brand results. The list
 * defaults to an empty Stack when the key is absent.
 */
package com.torbeza.model.brand;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class BrandModel {

    @SerializedName("error_code")
    private String error_code = "";
    @SerializedName("error_msg")
    private String error_msg = "";

    @SerializedName("results")
    private List<BrandResultModel> results = new Stack<>();

    /**
     * Returns the first result only. An empty list throws IndexOutOfBoundsException, so check
     * getResults() first.
     */
    public BrandResultModel getBrandList(){
        return results.get(0);
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<BrandResultModel> getResults() {
        return results;
    }
}

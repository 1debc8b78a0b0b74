/*
 * Gson wrapper for a product response: an error code and message plus a list of ProductResultModel
 * results that stays empty when the key is absent.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class ProductModel {
    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public List<ProductResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Returns only the first result and throws IndexOutOfBoundsException when results is empty.
     */
    public ProductResultModel getProductList() {
        return results.get(0);
    }

    public List<ProductResultModel> getResults() {
        return results;
    }
}

package com.torbeza.model.product;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

/**
 * Envelope for product responses; results defaults to an empty list.
 */
public class ProductModel {
    @c_2(a = "error_code")
    public String error_code = "";

    @c_2(a = "error_msg")
    public String error_msg = "";

    @c_2(a = "results")
    public List<ProductResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Throws IndexOutOfBoundsException when results is empty.
     */
    public ProductResultModel getProductList() {
        return results.get(0);
    }

    public List<ProductResultModel> getResults() {
        return results;
    }
}

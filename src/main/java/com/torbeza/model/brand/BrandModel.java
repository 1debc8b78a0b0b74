package com.torbeza.model.brand;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

public class BrandModel {

    @c_2(a = "error_code")
    private String error_code = "";
    @c_2(a = "error_msg")
    private String error_msg = "";

    @c_2(a = "results")
    private List<BrandResultModel> results = new Stack<>();

    /**
     * Returns the first result, and throws if results is empty, as with an error response.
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

package com.torbeza.model.storelocation;

import com.google.a.a.c_2;

/**
 * Store list envelope; results is null when the key is missing.
 */
public class StoreListResponseModel {

    @c_2(a = "error_code")
    private String               error_code = "";
    @c_2(a = "error_msg")
    private String               error_msg  = "";

    @c_2(a = "results")
    private StoreListResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public StoreListResultModel getResults() {
        return results;
    }
}

package com.torbeza.model.storelocation;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Store detail envelope; results stays null, not empty, when the key is missing.
 */
public class StoreDetailResponseModel {

    @c_2(a = "error_code")
    public String                  error_code = "";
    @c_2(a = "error_msg")
    public String                  error_msg  = "";

    @c_2(a = "results")
    public List<StoreDetailModel> results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * May return null, so check before iterating.
     */
    public List<StoreDetailModel> getResults() {
        return results;
    }

}

package com.torbeza.model.nearby;

import com.google.a.a.c_2;

/**
 * The nearby response wrapper. Unlike the other wrappers, its error fields have no "" default and
 * may be null.
 */
public class NearbyModel {
    @c_2(a = "error_code")
    public String error_code;

    @c_2(a = "error_msg")
    public String error_msg;

    @c_2(a = "results")
    public NearbyResultListModel results;

    public String getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public NearbyResultListModel getResults() {
        return this.results;
    }
}

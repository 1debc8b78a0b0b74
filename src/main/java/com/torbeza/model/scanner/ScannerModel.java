/*
 * Response envelope for a scan. Gson fills the error code, message and nested result, and absent
 * keys keep the defaults below.
 */
package com.torbeza.model.scanner;

import com.google.gson.annotations.SerializedName;

public class ScannerModel {
    /**
     * Unlike the two strings, which default to "", this stays null when the key is missing, so
     * callers must check it first.
     */
    @SerializedName("results")
    public ScannerResultModel results = null;

    @SerializedName("error_code")
    public String                  error_code = "";
    @SerializedName("error_msg")
    public String                  error_msg  = "";

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ScannerResultModel getResults() {
        return results;
    }
}

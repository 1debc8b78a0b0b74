package com.torbeza.model.scanner;

import com.google.a.a.c_2;

/**
 * Scanner response envelope; results starts null while the error fields default to empty strings.
 */
public class ScannerModel {
    @c_2(a = "results")
    public ScannerResultModel results = null;

    @c_2(a = "error_code")
    public String                  error_code = "";
    @c_2(a = "error_msg")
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

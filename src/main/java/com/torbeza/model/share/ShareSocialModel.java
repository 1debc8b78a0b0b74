package com.torbeza.model.share;

import com.google.a.a.c_2;

/**
 * Share response envelope whose results holds the url.
 */
public class ShareSocialModel {

    @c_2(a = "error_code")
    public String                  error_code = "";
    @c_2(a = "error_msg")
    public String                  error_msg  = "";

    @c_2(a = "results")
    public ShareUrlModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ShareUrlModel getResults()
    {
        return results;
    }

    /**
     * Throws NullPointerException when results was not bound; call getResults first if it may be
     * absent.
     */
    public String getUrl(){
        return results.getUrl();
    }
}

package com.torbeza.model.share;

import com.google.a.a.c_2;

/**
 * Default empty url means an absent key returns "" instead of null.
 */
public class ShareUrlModel {

    @c_2(a = "url")
    public String url = "";

    public String getUrl()
    {
        return url;
    }
}

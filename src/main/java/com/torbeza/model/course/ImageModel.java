package com.torbeza.model.course;

import com.google.a.a.c_2;

/**
 * An image with a numeric status and a URL. The status defaults to 0.
 */
public class ImageModel {
    @c_2(a = "status")
    public int status;
    @c_2(a = "url")
    public String url = "";

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Maps an image reply with an integer status and a url string; status reads 0 when its key is
 * missing.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class ImageModel {
    @SerializedName("status")
    public int status;
    @SerializedName("url")
    public String url = "";

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}

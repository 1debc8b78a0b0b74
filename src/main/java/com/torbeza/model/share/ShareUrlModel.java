/*
 * Holds a single share link, defaulting to "" when absent.
 */
package com.torbeza.model.share;

import com.google.gson.annotations.SerializedName;

public class ShareUrlModel {

    @SerializedName("url")
    public String url = "";

    public String getUrl()
    {
        return url;
    }
}

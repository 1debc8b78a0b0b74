/*
 * Gson target pairing a status flag with a URL; getUrl turns a null or empty url, for example from
 * an explicit JSON null, into "" so callers never receive null.
 */
package com.torbeza.model.utilities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ImageUrlModel
{
    @SerializedName("status")
    boolean status;

    @SerializedName("url")
    String url = "";

    public String getUrl()
    {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public boolean isStatus()
    {
        return status;
    }
}

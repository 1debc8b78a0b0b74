/*
 * Gson target for a full-size and a thumbnail image reference; image_thumb falls back to "" when
 * its key is absent, while image_full stays null.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

public class ImageModel
{
    @SerializedName("image_full")
    public String image_full;

    @SerializedName("image_thumb")
    public String image_thumb = "";

    public String getImage_full()
    {
        return image_full;
    }

    public String getImage_thumb()
    {
        return image_thumb;
    }
}

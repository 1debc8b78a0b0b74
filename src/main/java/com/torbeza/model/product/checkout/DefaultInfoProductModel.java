/*
 * Holds a full-size and a thumbnail image string for a cart line; CartProductModel.default_info
 * refers here and is null when absent.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class DefaultInfoProductModel
{
    @SerializedName("image_full")
    public String image_full;

    @SerializedName("image_thumb")
    public String image_thumb;

    public String getImage_full()
    {
        return image_full;
    }

    public String getImage_thumb()
    {
        return image_thumb;
    }
}

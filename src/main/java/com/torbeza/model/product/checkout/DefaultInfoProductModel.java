package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * Both image fields are null until assigned; they have no empty-string default.
 */
public class DefaultInfoProductModel
{
    @c_2(a = "image_full")
    public String image_full;

    @c_2(a = "image_thumb")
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

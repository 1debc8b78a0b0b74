/*
 * One item inside a home widget's list array. Gson fills its string fields and an image wrapper,
 * and they are read through getters.
 */
package com.torbeza.model.homeWidgets;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class HomeWidgetsListModel
{
    @SerializedName(value = "name")
    public String name = "";

    @SerializedName(value = "expired")
    public String expired = "";

    /**
     * Has no default, so it is null unless the item has an image object.
     */
    @SerializedName(value = "image")
    public ImageUrlModel image;

    /**
     * Gson reads this field from the key applaayout_id_item given in the annotation, not from the
     * field name. Renaming the field keeps the same JSON key.
     */
    @SerializedName(value = "applaayout_id_item")
    public String applayout_id = "";

    @SerializedName(value = "id")
    public String id = "";

    @SerializedName(value = "desc")
    public String desc = "";

    @SerializedName(value = "type")
    public String type = "";

    public String getName()
    {
        return name;
    }

    public String getExpired()
    {
        return expired;
    }

    public ImageUrlModel getImage()
    {
        return image;
    }

    public String getApplayout_id()
    {
        return applayout_id;
    }

    public String getId()
    {
        return id;
    }

    public String getDesc()
    {
        return desc;
    }

    public String getType()
    {
        return type;
    }
}

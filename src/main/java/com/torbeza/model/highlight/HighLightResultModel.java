/*
 * One highlight entry, parsed by Gson from an element of the shoppening_list array. It holds
 * string ids and labels, a category list and an image wrapper, all read through plain getters.
 */
package com.torbeza.model.highlight;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;
import java.util.Stack;

public class HighLightResultModel
{
    /**
     * When the category key is present, Gson builds its own List for this field. The empty Stack
     * is kept only when the key is absent.
     */
    @SerializedName(value ="category")
    public List<String> category = new Stack<String>();

    @SerializedName(value ="type")
    public String type = "";

    @SerializedName(value ="name")
    public String name = "";

    @SerializedName(value ="type_display")
    public String type_display = "";

    /**
     * Has no initializer, so it is null unless the entry carries an image object.
     */
    @SerializedName(value ="image")
    public ImageUrlModel image;

    @SerializedName(value ="id")
    public String id = "";

    @SerializedName(value ="applayout_id")
    public String applayout_id = "";

    public List<String> getCategory()
    {
        return category;
    }

    public String getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    public String getType_display()
    {
        return type_display;
    }

    public ImageUrlModel getImage()
    {
        return image;
    }

    public String getId()
    {
        return id;
    }

    public String getApplayout_id()
    {
        return applayout_id;
    }
}

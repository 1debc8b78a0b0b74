/*
 * One variant choice on a cart line: its own id and name, the id and name of the group it belongs
 * to, and a display value with a display_type string describing how that value is meant to be
 * shown.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class VariantProductModel
{
    @SerializedName("display")
    public String display;

    @SerializedName("display_type")
    public String display_type;

    /**
     * group_id and group_name identify the variant's group, while id and name identify the chosen
     * variant itself.
     */
    @SerializedName("group_id")
    public String group_id;

    @SerializedName("group_name")
    public String group_name;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    public String getDisplay()
    {
        return display;
    }

    public String getDisplay_type()
    {
        return display_type;
    }

    public String getGroup_id()
    {
        return group_id;
    }

    public String getGroup_name()
    {
        return group_name;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}

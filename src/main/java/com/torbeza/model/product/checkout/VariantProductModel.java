package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

/**
 * One variant choice. group_id and group_name tie it to its group; every field is null until
 * assigned.
 */
public class VariantProductModel
{
    @c_2(a = "display")
    public String display;

    @c_2(a = "display_type")
    public String display_type;

    @c_2(a = "group_id")
    public String group_id;

    @c_2(a = "group_name")
    public String group_name;

    @c_2(a = "id")
    public String id;

    @c_2(a = "name")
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

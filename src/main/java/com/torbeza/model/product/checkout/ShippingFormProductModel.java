package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

/**
 * A form field description. required and position are strings, so they must be parsed before use
 * as a flag or an index.
 */
public class ShippingFormProductModel
{
    @c_2(a = "name")
    public String name;

    /**
     * Defaults to an empty list, so it can be iterated without a null check.
     */
    @c_2(a = "options")
    public List<String> options             = new Stack<String>();

    @c_2(a = "position")
    public String position;

    @c_2(a = "required")
    public String required;

    @c_2(a = "type")
    public String type;

    @c_2(a = "uid")
    public String uid;

    public String getName()
    {
        return name;
    }

    public List<String> getOptions()
    {
        return options;
    }

    public String getPosition()
    {
        return position;
    }

    public String getRequired()
    {
        return required;
    }

    public String getType()
    {
        return type;
    }

    public String getUid()
    {
        return uid;
    }
}

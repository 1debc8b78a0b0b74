/*
 * Describes one field of a shipping form: its name, type, position, whether it is required, an
 * identifier and a list of option strings. All scalars are raw strings, so position and required
 * must be parsed by whoever lays out or validates the form.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class ShippingFormProductModel
{
    @SerializedName("name")
    public String name;

    /**
     * Empty by default, so a form field sent without options yields an empty list rather than
     * null.
     */
    @SerializedName("options")
    public List<String> options             = new Stack<String>();

    @SerializedName("position")
    public String position;

    /**
     * Kept as a string, not a boolean, so a check for required must compare against the exact
     * value the server sends.
     */
    @SerializedName("required")
    public String required;

    @SerializedName("type")
    public String type;

    @SerializedName("uid")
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

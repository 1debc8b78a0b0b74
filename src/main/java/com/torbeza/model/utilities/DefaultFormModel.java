/*
 * Holds a default string and a default string list; both start empty, so the getters return
 * non-null values until a setter stores null.
 */
package com.torbeza.model.utilities;

import java.util.List;
import java.util.Stack;

public class DefaultFormModel
{
    List<String> default_ArrayValue = new Stack<>();
    String default_string = "";

    public List<String> getDefault_ArrayValue()
    {
        return default_ArrayValue;
    }

    public String getDefault_string()
    {
        return default_string;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through the getter.
     */
    public void setDefault_ArrayValue(List<String> default_ArrayValue)
    {
        this.default_ArrayValue = default_ArrayValue;
    }

    public void setDefault_string(String default_string)
    {
        this.default_string = default_string;
    }
}

package com.torbeza.model.product;

import com.google.a.a.c_2;

/**
 * A single option; display and display_type are raw strings that are not interpreted here.
 */
public class VariantModel {
    @c_2(a = "display_type")
    public String display_type = "";

    @c_2(a = "display")
    public String display = "";

    @c_2(a = "id")
    public String id = "";

    @c_2(a = "name")
    public String name = "";

    public String getDisplay() {
        return display;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

package com.torbeza.model.product;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

/**
 * A named option group; its variants list starts empty when the key is missing.
 */
public class VariantGroupModel {
    @c_2(a = "variant")
    public List<VariantModel> variant = new Stack<>();

    @c_2(a = "id")
    public String id = "";

    @c_2(a = "name")
    public String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<VariantModel> getVariant() {
        return variant;
    }
}

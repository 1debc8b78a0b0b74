package com.torbeza.model.product;

import com.google.a.a.c_2;

/**
 * Links an atom to one choice: variant_id inside the group named by variant_group_id.
 */
public class VariantAtomModel {
    @c_2(a = "variant_group_id")
    public String variant_group_id = "";

    @c_2(a = "variant_id")
    public String variant_id = "";

    public String getVariant_group_id() {
        return variant_group_id;
    }

    public String getVariant_id() {
        return variant_id;
    }
}

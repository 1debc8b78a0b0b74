/*
 * Gson model pairing a variant_group_id with a variant_id, as listed in an AtomModel's variant
 * list; both start as empty strings.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

public class VariantAtomModel {
    @SerializedName("variant_group_id")
    public String variant_group_id = "";

    @SerializedName("variant_id")
    public String variant_id = "";

    public String getVariant_group_id() {
        return variant_group_id;
    }

    public String getVariant_id() {
        return variant_id;
    }
}

/*
 * Gson model of a variant group: its id and name plus the list of VariantModel options inside it,
 * which starts empty.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class VariantGroupModel {
    @SerializedName("variant")
    public List<VariantModel> variant = new Stack<>();

    @SerializedName("id")
    public String id = "";

    @SerializedName("name")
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

/*
 * Gson model of one variant in a VariantGroupModel: id, name, display and display_type strings,
 * each starting empty and returned unchanged by its getter.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

public class VariantModel {
    @SerializedName("display_type")
    public String display_type = "";

    @SerializedName("display")
    public String display = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("name")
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

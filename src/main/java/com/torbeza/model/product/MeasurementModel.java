/*
 * Gson model of a measurement format's name and its length and mass strings, each starting empty;
 * AtomFormatModel reads them through its measurement shortcut getters.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

public class MeasurementModel {
    @SerializedName("length")
    public String length = "";

    @SerializedName("mass")
    public String mass = "";

    @SerializedName("name")
    public String name = "";

    public String getLength() {
        return length;
    }

    public String getMass() {
        return mass;
    }

    public String getName() {
        return name;
    }
}

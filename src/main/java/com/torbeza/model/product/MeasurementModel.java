package com.torbeza.model.product;

import com.google.a.a.c_2;

/**
 * Unit labels for length and mass; each is empty when absent.
 */
public class MeasurementModel {
    @c_2(a = "length")
    public String length = "";

    @c_2(a = "mass")
    public String mass = "";

    @c_2(a = "name")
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

/*
 * Groups the currency and measurement formats of one atom and adds shortcut getters that each read
 * one field of the nested model.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

public class AtomFormatModel {
    @SerializedName("currency")
    public CurrencyModel currency;

    @SerializedName("measurement")
    public MeasurementModel measurement;

    public CurrencyModel getCurrency() {
        return currency;
    }

    /**
     * The currency and measurement shortcuts dereference their nested model directly, so each
     * throws NullPointerException when that key was missing from the JSON.
     */
    public String getCurrencyName(){
        return currency.getName();
    }

    public String getCurrencyShort(){
        return currency.getShort();
    }

    public String getCurrencySymbol(){
        return currency.getSymbol();
    }

    public MeasurementModel getMeasurement() {
        return measurement;
    }

    public String getMeasurementLength(){
        return measurement.getLength();
    }

    public String getMeasurementMass(){
        return measurement.getMass();
    }

    public String getMeasurementName(){
        return measurement.getName();
    }
}

package com.torbeza.model.product;

import com.google.a.a.c_2;

/**
 * Display format of an atom; both parts stay null when absent.
 */
public class AtomFormatModel {
    @c_2(a = "currency")
    public CurrencyModel currency;

    @c_2(a = "measurement")
    public MeasurementModel measurement;

    public CurrencyModel getCurrency() {
        return currency;
    }

    /**
     * These shortcuts throw NullPointerException when currency is null.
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

    /**
     * These shortcuts throw NullPointerException when measurement is null.
     */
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

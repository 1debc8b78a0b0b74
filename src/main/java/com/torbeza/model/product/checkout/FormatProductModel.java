/*
 * Groups the currency and measurement objects of a checkout response, both parsed by Gson from the
 * keys currency and measurement.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.CurrencyModel;
import com.torbeza.model.product.MeasurementModel;

public class FormatProductModel
{
    /**
     * Both fields stay null when their key is missing, so each getter can return null.
     */
    @SerializedName("currency")
    public CurrencyModel currency           = null;

    @SerializedName("measurement")
    public MeasurementModel measurement       = null;

    public CurrencyModel getCurrency()
    {
        return currency;
    }

    public MeasurementModel getMeasurement()
    {
        return measurement;
    }
}

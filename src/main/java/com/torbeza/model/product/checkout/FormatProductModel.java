package com.torbeza.model.product.checkout;

import com.google.a.a.c_2;
import com.torbeza.model.product.CurrencyModel;
import com.torbeza.model.product.MeasurementModel;

/**
 * Both parts start null, so callers of either getter must check for null.
 */
public class FormatProductModel
{
    @c_2(a = "currency")
    public CurrencyModel currency           = null;

    @c_2(a = "measurement")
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

package com.torbeza.model.product;

import com.google.a.a.c_2;

/**
 * The field is named Short because short is a reserved Java word; the JSON key stays short.
 */
public class CurrencyModel {
    @c_2(a = "symbol")
    public String symbol = "";

    @c_2(a = "short")
    public String Short = "";

    @c_2(a = "name")
    public String name = "";

    public String getName() {
        return name;
    }

    public String getShort() {
        return Short;
    }

    public String getSymbol() {
        return symbol;
    }
}

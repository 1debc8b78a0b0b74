/*
 * Gson model of a currency's symbol, short form and name, each starting as an empty string.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

public class CurrencyModel {
    @SerializedName("symbol")
    public String symbol = "";

    /**
     * short is a Java keyword, so the field is named Short and SerializedName maps it back to the
     * JSON key short.
     */
    @SerializedName("short")
    public String Short = "";

    @SerializedName("name")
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

/*
 * Formats a number with comma grouping and at most two decimals, so 1234567.891 becomes
 * "1,234,567.89" with the locale's decimal sign. Any exception falls back to String.valueOf.
 */
package com.welnetix.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberFormatter {

    public static String format(double rawNumber) {
        String result;
        try {
            Double number = rawNumber;
            DecimalFormatSymbols custom = DecimalFormatSymbols.getInstance();
            custom.setGroupingSeparator(',');

            DecimalFormat df = new DecimalFormat("###,###.##", custom);
            result = df.format(number.doubleValue());
        } catch (Exception e) {
            result = String.valueOf(rawNumber);
        }
        return result;
    }
}

package com.welnetix.utilities;

import library.com.core23library.display.ScreenMetrics;

public class LayoutSizes {
    /**
     * Overwritten on every call and never read back.
     */
    private static int cachedValue;

    /**
     * Get the width of the column layout.
     *
     * @return The width.
     */
    public static int getColumnWidth() {
        cachedValue = ScreenMetrics.screenWidth / 4;
        return cachedValue;
    }

    /**
     * Get the width of the column layout in a division.
     *
     * @return The width.
     */
    public static int getColumnWidthDivided(int division) {
        // Throws ArithmeticException when division is zero.
        cachedValue = ScreenMetrics.screenWidth / division;
        return cachedValue;
    }

    /**
     * Get the width of the side menu layout.
     *
     * @return The width.
     */
    public static int getSideMenuWidth() {
        // Derived from screen height rather than width: for a height of 1920 this gives 672.
        cachedValue = (int) (ScreenMetrics.screenHeight * .35);
        return cachedValue;
    }
}

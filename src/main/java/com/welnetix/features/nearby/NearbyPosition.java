/*
 * Wraps one int position, fixed at construction and read through getPosition.
 */
package com.welnetix.features.nearby;

public class NearbyPosition {

    private int position;

    public NearbyPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

/*
 * Wraps a single boolean fixed at construction and exposes it read-only.
 */
package com.welnetix.support;

public class BooleanHolder {

    private boolean value;

    public BooleanHolder(boolean booleanValue){
        value = booleanValue;
    }

    public boolean getValue() {
        return value;
    }

}

/*
 * A lazily created singleton holding one list of strings. setItems keeps the caller's list
 * reference, so the caller's later changes show through getItems, which returns null until a list
 * is set.
 */
package com.welnetix.state2;

import java.util.ArrayList;

/**
 * Application state management class.
 *
 */

public class SessionCache {

    private SessionCache() {
        // Exists only to defeat instantiation.
    }

    private static SessionCache instance;

    public static SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }
    private ArrayList<String> items;

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public ArrayList<String> getItems() {
        return this.items;
    }
}

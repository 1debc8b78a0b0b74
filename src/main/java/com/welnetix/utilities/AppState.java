/*
 * Holds process-wide readiness and pending flags and a token string in one eagerly created
 * instance.
 */
package com.welnetix.utilities;

public class AppState {
    private static AppState instance = new AppState();
    private boolean ready = false;
    private boolean pending = false;
    /**
     * setToken writes this value, and no method here reads it back.
     */
    private String token = "";

    private AppState() {
        ready = false;
    }

    public static AppState getInstance() {
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPending() {
        return pending;
    }
}

/*
 * A lazily created, process-wide singleton that holds one Context. getContext returns null until
 * setContext has been called.
 */
package com.welnetix.state2;

import android.content.Context;

public class ContextHolder {
    private static ContextHolder instance;
    public static ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }
    private ContextHolder() { }

    private Context context;
    public void setContext(Context context) { this.context = context; }
    public Context getContext(){ return this.context; }
}

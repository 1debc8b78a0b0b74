/*
 * Lets an object report readiness and be asked to refresh.
 */
package com.welnetix.structure.callbacks;

public interface Refreshable {
    boolean isReady();
    void refresh();
}

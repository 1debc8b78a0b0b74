/*
 * Stand-in for the Pinterest Pin It SDK's com.pinterest.pinit.PinItListener, which no registry
 * serves: callbacks of a pin flow, overridden by the app (the bodies here do nothing, as in the SDK).
 */
package com.pinterest.pinit;

public class PinItListener {

    public void onStart() {
    }

    public void onComplete(boolean completed) {
    }

    public void onException(Exception e) {
    }
}

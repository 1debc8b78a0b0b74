/*
 * Posts a FeatureFlag event holding the given enabled value on the default greenrobot EventBus.
 */
package com.welnetix.utilities;

import com.welnetix.state.FeatureFlag;

public class EventBusHelper {

    public static void postUpdateEvent(boolean enabled) {
        FeatureFlag event = new FeatureFlag();
        event.setEnabled(enabled);
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}

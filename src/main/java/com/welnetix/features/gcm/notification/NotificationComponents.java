/*
 * Creates one loader and one UI helper for the same fragment at construction. The getters return
 * those same instances, so every callback and view update stays tied to that fragment.
 */
package com.welnetix.features.gcm.notification;

import com.welnetix.features.gcm.NotificationListFragment;

public class NotificationComponents {
    private NotificationLoader loader;
    private NotificationUiHelper uiHelper;

    public NotificationComponents(NotificationListFragment fragment) {
        loader = new NotificationLoader(fragment);
        uiHelper = new NotificationUiHelper(fragment);
    }

    public NotificationLoader getLoader() {
        return loader;
    }
    public NotificationUiHelper getUiHelper() {
        return uiHelper;
    }
}

/*
 * Builds the notification list fragment for the "notification_page" component, and returns null
 * for any other id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.gcm.NotificationListFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class NotificationProvider implements PageProvider {
    private HashSet<String> pageNames;

    public NotificationProvider() {
        pageNames = new HashSet<>(Arrays.asList("notification_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Here the page id comes from getPageId(), where the other providers read the pageId
        // field.
        return pageNames.contains(componentItem.componentId) ? NotificationListFragment.newInstance(componentItem.getPageId()) : null;
    }
}

/*
 * Builds a NotificationInfo titled with the page name and using the fragment for its icon, wraps
 * it in a ScreenState rooted at the fragment, and posts it on the default EventBus. Each dispatch
 * creates new objects and replaces both fields.
 */
package com.welnetix.shoppening_list.controller;

import com.welnetix.shoppening_list.modules.SPNListModuleVariable;
import com.welnetix.state.ScreenState;
import com.welnetix.payload.NotificationInfo;

public class ListEventDispatcher {
    SPNListModuleVariable fragment;
    NotificationInfo request;
    ScreenState loader;

    public ListEventDispatcher(SPNListModuleVariable fragment) {
        this.fragment = fragment;
    }

    public void dispatch() {
        request = new NotificationInfo();
        request.setTitle(fragment.getPageName());
        request.setIcon(fragment);

        loader = new ScreenState();
        loader.setCurrentPage(request);
        loader.setRootFragment(fragment);

        // posts the current screen state on the event bus
        de.greenrobot.event.EventBus.getDefault().post(loader);
    }
}

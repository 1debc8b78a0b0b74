/*
 * Creates one each of the URL builder, view controller, event dispatcher and callback handler, all
 * bound to the same fragment, so they share its state through its getters. The fragment builds
 * this object in onCreate and reaches each helper through these accessors.
 */
package com.welnetix.shoppening_list.controller;

import com.welnetix.shoppening_list.ShoppeningListFragment;

public class ListComponents {
    private UrlBuilder urlBuilder;
    private ListViewController viewController;
    private ListEventDispatcher eventDispatcher;
    private ListCallbackHandler callbackHandler;

    public ListComponents(ShoppeningListFragment fragment) {
        urlBuilder = new UrlBuilder(fragment);
        viewController = new ListViewController(fragment);
        eventDispatcher = new ListEventDispatcher(fragment);
        callbackHandler = new ListCallbackHandler(fragment);
    }

    public UrlBuilder getUrlBuilder() {
        return urlBuilder;
    }

    public ListViewController getViewController() {
        return viewController;
    }

    public ListEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public ListCallbackHandler getCallbackHandler() {
        return callbackHandler;
    }
}

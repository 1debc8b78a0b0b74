/*
 * Builds the information list adapter for the component id "information_page", sending a screen
 * view tagged with "_info" before choosing the adapter by layout. Other ids yield null, so the
 * next handler is tried.
 */
package com.welnetix.shoppening_list.adapters.handlers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.information.adapters.InformationGridAdapter;
import com.welnetix.features.information.adapters.InformationLeftAdapter;
import com.welnetix.features.information.adapters.InformationRightAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Information Adapter handler
 */

public class InformationHandler implements ListHandler {

    private RecyclerView.Adapter adapter = null;

    private HashSet<String> pageTypes = new HashSet<>(
            Arrays.asList("information_page"));

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String tag, ListModel listModel, String layout, String configId, ComponentItem componentItem) {
        adapter = null;
        // This is an exact, case-sensitive match. componentItem and its id must both be non-null,
        // since both are dereferenced here.
        if (componentItem.getComponentId().equals("information_page")) {
            AnalyticsTracker.sendScreenView(activity, tag + "_info");
            // This is checked before "_style_list", which is a substring of it. For example,
            // "info_style_grid" falls through to the grid adapter, and a layout matching none of
            // the markers leaves null.
            if (layout.contains("_style_list_right")) {
                adapter = new InformationRightAdapter(listModel, configId);
            } else if (layout.contains("_style_list")) {
                adapter = new InformationLeftAdapter(listModel, configId);
            } else if (layout.contains("_style_grid")) {
                adapter = new InformationGridAdapter(listModel, configId);
            }
        }
        return adapter;
    }
}

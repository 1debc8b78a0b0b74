/*
 * Builds the news-press list adapter for the component id "news_press_page", logging a screen view
 * under the tag plus "_news". The layout string picks the right-list, left-list or grid adapter,
 * and other ids return null.
 */
package com.welnetix.shoppening_list.adapters.handlers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.news.adapter.NewsGridAdapter;
import com.welnetix.features.news.adapter.NewsLeftAdapter;
import com.welnetix.features.news.adapter.NewsRightAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

/**
 * News Adapter handler
 */

public class NewsPressHandler implements ListHandler {
    private RecyclerView.Adapter adapter = null;

    private HashSet<String> pageTypes = new HashSet<>(
            Arrays.asList("news_press_page")
    );

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String tag, ListModel listModel, String layout, String configId, ComponentItem componentItem) {
        // Cleared first because the field outlives the call; without this, a non-matching
        // component would return the adapter made for an earlier request.
        adapter = null;
        if (componentItem.getComponentId().equals("news_press_page")) {
            AnalyticsTracker.sendScreenView(activity, tag + "_news");
            // The right-list test comes before the plain list test because the longer marker
            // contains the shorter one.
            if (layout.contains("_style_list_right")) {
                adapter = new NewsRightAdapter(listModel, configId);
            } else if (layout.contains("_style_list")) {
                adapter = new NewsLeftAdapter(listModel, configId);
            } else if (layout.contains("_style_grid")) {
                adapter = new NewsGridAdapter(listModel, configId);
            }
        }
        return adapter;
    }
}

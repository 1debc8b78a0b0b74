/*
 * Builds the promotion list adapter for components whose id is "news_page", logging a screen view
 * under the tag plus "_promo". The layout string selects right-list, left-list or grid, and
 * anything else returns null.
 */
package com.welnetix.shoppening_list.adapters.handlers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.promotion.adapter.PromotionGridAdapter;
import com.welnetix.features.promotion.adapter.PromotionLeftAdapter;
import com.welnetix.features.promotion.adapter.PromotionRightAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Promotion Adapter handler
 */

public class PromotionHandler implements ListHandler {

    private RecyclerView.Adapter adapter = null;

    private HashSet<String> pageTypes = new HashSet<>(
            Arrays.asList("news_page")
    );

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String tag, ListModel listModel, String layout, String configId, ComponentItem componentItem) {
        adapter = null;
        // Matches "news_page" only. The news-press handler's "news_press_page" is a different
        // string, so the two handlers never claim the same component.
        if (componentItem.getComponentId().equals("news_page")) {
            AnalyticsTracker.sendScreenView(activity, tag+"_promo");
            // A layout such as "promo_style_list" fails this test, passes only the second one and
            // gets the left adapter.
            if (layout.contains("_style_list_right")) {
                adapter = new PromotionRightAdapter(listModel, configId);
            } else if (layout.contains("_style_list")) {
                adapter = new PromotionLeftAdapter(listModel, configId);
            } else if (layout.contains("_style_grid")) {
                adapter = new PromotionGridAdapter(listModel, configId);
            }
        }
        return adapter;
    }
}

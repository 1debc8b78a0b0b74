/*
 * Builds the coupon list adapter when the component id is exactly "coupon_page", first logging a
 * screen view under the tag plus "_coupon". The layout string then chooses the right-list,
 * left-list or grid adapter. Any other component yields null, so the factory moves on to the next
 * handler.
 */
package com.welnetix.shoppening_list.adapters.handlers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.coupon.adapter.ShoppeningGridAdapter;
import com.welnetix.features.coupon.adapter.ShoppeningLeftAdapter;
import com.welnetix.features.coupon.adapter.ShoppeningRightAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Coupon Adapter handler
 */

public class CouponHandler implements ListHandler {

    private RecyclerView.Adapter adapter = null;

    private HashSet<String> pageTypes = new HashSet<>(
            Arrays.asList("coupon_page"));

    @Override
    public RecyclerView.Adapter createAdapter(Activity activity, String tag, ListModel listModel, String layout, String configId, ComponentItem componentItem) {
        adapter = null;
        if (componentItem.getComponentId().equals("coupon_page")) {
            AnalyticsTracker.sendScreenView(activity, tag + "_coupon");
            // The right-list check must come first because "_style_list_right" also contains
            // "_style_list", so "coupon_style_list_right" would otherwise get the left adapter. A
            // layout with none of the three markers returns null, even though the screen view was
            // already sent.
            if (layout.contains("_style_list_right")) {
                adapter = new ShoppeningRightAdapter(listModel, configId);
            } else if (layout.contains("_style_list")) {
                adapter = new ShoppeningLeftAdapter(listModel, configId);
            } else if (layout.contains("_style_grid")) {
                adapter = new ShoppeningGridAdapter(listModel, configId);
            }
        }
        return adapter;
    }
}

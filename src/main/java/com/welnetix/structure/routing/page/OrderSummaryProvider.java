/*
 * Maps the "order_summary_page" component to an order summary fragment for its page id, returning
 * null for any other component.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.orderhistory.OrderSummaryFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class OrderSummaryProvider implements PageProvider {

    private HashSet<String> pageNames;

    public OrderSummaryProvider() {
        pageNames = new HashSet<>(Arrays.asList("order_summary_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // A null componentId is not in the set, so this returns null rather than throwing.
        return pageNames.contains(componentItem.componentId) ? OrderSummaryFragment.newInstance(componentItem.pageId) : null;
    }
}

/*
 * Returns an order history fragment built from the component's page id when its id is
 * "order_history_page", and null otherwise.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.orderhistory.OrderHistoryFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class OrderHistoryProvider implements PageProvider {
    private HashSet<String> pageNames;

    public OrderHistoryProvider() {
        pageNames = new HashSet<>(Arrays.asList("order_history_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // No substring or case-insensitive match: only the exact id passes.
        return pageNames.contains(componentItem.componentId) ? OrderHistoryFragment.newInstance(componentItem.pageId) : null;
    }

}

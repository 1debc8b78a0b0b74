/*
 * Answers the payment detail page id with an order complete fragment for that page, so the id and
 * the fragment names differ; other ids get null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.orderhistory.OrderCompleteFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class OrderCompleteProvider implements PageProvider {
    private HashSet<String> pageNames;

    public OrderCompleteProvider() {
        // The only id matched; "payment_page" itself goes to PaymentProvider.
        pageNames = new HashSet<>(Arrays.asList("payment_detail_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        return pageNames.contains(componentItem.componentId) ? OrderCompleteFragment.newInstance(componentItem.pageId) : null;
    }
}

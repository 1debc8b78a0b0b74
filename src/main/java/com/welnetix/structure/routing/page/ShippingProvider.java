/*
 * Shows the dynamic form fragment for the "shipping_page" component, built from its page id; other
 * ids get null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.widget.modules.DynamicFormFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class ShippingProvider implements PageProvider {
    private HashSet<String> pageNames;

    public ShippingProvider() {
        pageNames = new HashSet<>(Arrays.asList("shipping_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // This is the same fragment ContactProvider uses; only the page id differs.
        return pageNames.contains(componentItem.componentId) ? DynamicFormFragment.newInstance(componentItem.pageId) : null;
    }
}

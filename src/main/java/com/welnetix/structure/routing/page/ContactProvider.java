/*
 * Shows a dynamic form fragment for either the contact page or the booking page, built from the
 * component's page id; ShippingProvider uses the same fragment.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.widget.modules.DynamicFormFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class ContactProvider implements PageProvider {
    private HashSet<String> pageNames;

    public ContactProvider() {
        pageNames = new HashSet<>(Arrays.asList("contact_page", "booking_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Both ids lead to the same fragment, and only pageId tells them apart.
        return pageNames.contains(componentItem.componentId) ? DynamicFormFragment.newInstance(componentItem.pageId) : null;
    }
}

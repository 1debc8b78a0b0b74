/*
 * Returns the product terms policy fragment for the "term_of_service_page" component, built from
 * its page id, and null for any other id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.payment.ProductTermsPolicyFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class TermsProvider implements PageProvider {

    private HashSet<String> pageNames;

    public TermsProvider() {
        pageNames = new HashSet<>(Arrays.asList("term_of_service_page"));
    }
    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Exact, case-sensitive match against that single id.
        return pageNames.contains(componentItem.componentId) ? ProductTermsPolicyFragment.newInstance(componentItem.pageId) : null;
    }

}

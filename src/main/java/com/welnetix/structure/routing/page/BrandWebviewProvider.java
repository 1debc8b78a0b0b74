/*
 * Serves the brand_facebook_page and brand_desc_page ids with the same brand web view fragment,
 * built from the component's page id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.brand.BrandWebviewFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class BrandWebviewProvider implements PageProvider {
    private HashSet<String> pageNames;

    public BrandWebviewProvider() {
        // Adding an id here is enough to route it to this fragment.
        pageNames = new HashSet<>(Arrays.asList("brand_facebook_page", "brand_desc_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        return pageNames.contains(componentItem.componentId) ? BrandWebviewFragment.newInstance(componentItem.pageId) : null;
    }
}

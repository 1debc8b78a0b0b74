/*
 * Returns a brand detail fragment for the component's page when its id is exactly
 * "brand_detail_page", and null for any other id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.brand.BrandDetailFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class BrandDetailProvider implements PageProvider {
    private HashSet<String> pageNames;

    public BrandDetailProvider() {
        pageNames = new HashSet<>(Arrays.asList("brand_detail_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // HashSet lookup: no case folding and no substring match.
        return pageNames.contains(componentItem.componentId) ? BrandDetailFragment.newInstance(componentItem.pageId) : null;

    }
}

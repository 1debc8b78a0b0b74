/*
 * Shows the store detail fragment for either the store detail page or the brand branch detail
 * page, built from the component's page id; other ids get null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.store.StoreDetailFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class StoreDetailProvider implements PageProvider {
    private HashSet<String> pageNames;

    public StoreDetailProvider() {
        pageNames = new HashSet<>(Arrays.asList("store_detail_page", "brand_branch_detail_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Both ids share one fragment type.
        return pageNames.contains(componentItem.componentId) ? StoreDetailFragment.newInstance(componentItem.pageId) : null;
    }
}

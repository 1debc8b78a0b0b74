/*
 * Shows the store list fragment for the store page or the brand branch list page, using the
 * component's page id, and returns null otherwise.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.store.StoreListFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class StoreListProvider implements PageProvider {

    private HashSet<String> pageNames;

    public StoreListProvider() {
        // "brand_branch_list_page" is also listed in MultiListProvider, which maps it to a
        // shopping list.
        pageNames = new HashSet<>(Arrays.asList("store_page", "brand_branch_list_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        return pageNames.contains(componentItem.componentId) ? StoreListFragment.newInstance(componentItem.pageId) : null;
    }
}

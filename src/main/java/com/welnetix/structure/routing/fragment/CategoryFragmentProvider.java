/*
 * Maps a component item to a product category fragment when its id names that page, and to a
 * shopping list fragment otherwise. It returns null, after logging, when building one throws, for
 * example on a null module.
 */
package com.welnetix.structure.routing.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.welnetix.base.BaseFragment;
import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.velvedex.model.ComponentItem;

public class CategoryFragmentProvider implements FragmentProvider {
    @Override
    public Fragment createFragment(ComponentItem module) {
        BaseFragment fragment = null;
        try {
            // This is a substring test, so any id containing the text matches. Every other id,
            // known or not, gets the shopping list.
            if (module.componentId.contains("product_category_page")) {
                fragment = ProductCategoryFragment.newInstance(module.pageId);
            } else {
                fragment = ShoppeningListFragment.newInstance(module.pageId);
            }

        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        return fragment;
    }
}

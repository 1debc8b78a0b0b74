/*
 * Serves the product category page with a category fragment and the product page with a shopping
 * list fragment, returning null for any other id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class ProductCategoryProvider implements PageProvider {

    private HashSet<String> pageNames;

    public ProductCategoryProvider() {
        pageNames = new HashSet<>(Arrays.asList("product_category_page", "product_page"));
    }

        @Override
        public Fragment createFragment(ComponentItem componentItem) {

            // The set check is exact, but the inner contains is a substring test. Of the two
            // members, only "product_category_page" passes it, so "product_page" gets the shopping
            // list.
            return pageNames.contains(componentItem.componentId) ?
                    componentItem.componentId.contains("product_category_page") ?
                            ProductCategoryFragment.newInstance(componentItem.pageId) :
                            ShoppeningListFragment.newInstance(componentItem.pageId) : null;
        }

}

/*
 * Opens the product cart fragment for the "my_cart_page" component, and returns null for any other
 * component id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.ecommerce.product.ProductMyCartFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class MyCartProvider implements PageProvider {
    /**
     * The single id this provider recognises; adding one here routes it to the cart fragment too.
     */
    private HashSet<String> pageNames;

    public MyCartProvider() {
        pageNames = new HashSet<>(Arrays.asList("my_cart_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // The page id goes to newInstance.
        return pageNames.contains(componentItem.componentId) ? ProductMyCartFragment.newInstance(componentItem.pageId) : null;
    }
}

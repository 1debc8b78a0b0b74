/*
 * Picks a category fragment by component id. The product category page gets the product version,
 * the course category list page gets the course version, and other ids get null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.course.CourseCategoryFragment;
import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class CategoryListProvider implements PageProvider {

    private HashSet<String> pageNames;

    public CategoryListProvider() {
        pageNames = new HashSet<>(Arrays.asList("product_category_page"
                , "course_category_list_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {

        // Exact match gate first. Both set members are handled below, so the final null is reached
        // only for ids outside the set. "product_category_page" is also served by
        // ProductCategoryProvider.
        if (pageNames.contains(componentItem.componentId)) {
            if (componentItem.componentId.equalsIgnoreCase("product_category_page")) {
                return ProductCategoryFragment.newInstance(componentItem.pageId);
            } else if (componentItem.componentId.equalsIgnoreCase("course_category_list_page")) {
                return CourseCategoryFragment.newInstance(componentItem.pageId);
            }

        }

        return null;
    }
}

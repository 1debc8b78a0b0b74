/*
 * Serves eleven list page ids. The course page gets a course list fragment, the my-course list
 * page gets a my-course list fragment, and the other nine get a shopping list fragment, each built
 * from the component's page id. Unknown ids get null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.course.CourseListFragment;
import com.welnetix.features.mycourse.MyCourseListFragment;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class MultiListProvider implements PageProvider {
    private HashSet<String> pageNames;

    public MultiListProvider() {
        pageNames = new HashSet<>(Arrays.asList("coupon_page", "news_page"
                , "news_press_page", "information_page", "product_page"
                , "stamp_card_page", "is_gallery_detail_page", "brand_page"
                , "brand_branch_list_page", "course_page", "course_mycourse_list_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Exact set match first, then the nested ternaries pick by id. For example, "news_page"
        // fails both tests and lands on the shopping list.
        return pageNames.contains(componentItem.componentId) ?
                componentItem.componentId.equalsIgnoreCase("course_page") ?
                        CourseListFragment.newInstance(componentItem.pageId) :
                        componentItem.componentId.equalsIgnoreCase("course_mycourse_list_page") ?
                                MyCourseListFragment.newInstance(componentItem.pageId) :
                                ShoppeningListFragment.newInstance(componentItem.pageId) : null;
    }
}

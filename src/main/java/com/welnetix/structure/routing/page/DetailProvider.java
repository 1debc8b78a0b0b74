/*
 * Dispatches detail pages to nine fragment types by comparing the component id, ignoring case,
 * against fixed page names. The first match builds the fragment, and no match gives null. Most
 * branches pass the component's page id, but the news press and information branches build their
 * fragments with no arguments.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.appointment.detail.AppointmentDetailFragment;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.course.CourseDetailFragment;
import com.welnetix.features.ecommerce.product.ProductDetailFragment;
import com.welnetix.features.information.InformationDetailFragment;
import com.welnetix.features.mycourse.MyCourseDetailFragment;
import com.welnetix.features.news.NewsDetailFragment;
import com.welnetix.features.promotion.PromotionDetailFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class DetailProvider implements PageProvider {
    private HashSet<String> pageNames;

    public DetailProvider() {
        pageNames = new HashSet<>(Arrays.asList("detail_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // The set holds only "detail_page", so this check passes on every call and the component
        // id alone decides the result.
        if ("detail_page".contains(pageNames.iterator().next())) {
            // componentId must be non-null, because equalsIgnoreCase is called on it. Case is
            // ignored, so "Coupon_Detail_Page" matches too.
            if (componentItem.componentId.equalsIgnoreCase("coupon_detail_page")) {
                return CouponDetailFragment.newInstance(componentItem.pageId);
            } else if (componentItem.componentId.equalsIgnoreCase("news_detail_page")) {
                // The news detail page maps to the promotion detail fragment, not the news one.
                return PromotionDetailFragment.newInstance(componentItem.pageId);
            } else if (componentItem.componentId.equalsIgnoreCase("news_press_detail_page")) {
                // No page id is handed over here or in the next branch.
                return NewsDetailFragment.newInstance();
            } else if (componentItem.componentId.equalsIgnoreCase("information_detail_page")) {
                return InformationDetailFragment.newInstance();
            } else if (componentItem.componentId.equalsIgnoreCase("product_detail_page")) {
                return ProductDetailFragment.newInstance(componentItem.pageId);
            } else if (componentItem.componentId.equalsIgnoreCase("stamp_card_detail_page")) {
                return StampCardDetailFragment.newInstance(componentItem.pageId);
            } else if (componentItem.componentId.equalsIgnoreCase("appointment_detail_page")) {
                return AppointmentDetailFragment.newInstance(componentItem.pageId);
            } else if (componentItem.componentId.equalsIgnoreCase("course_detail_page")) {
                return CourseDetailFragment.newInstance(componentItem.pageId);
            } else if (componentItem.componentId.equalsIgnoreCase("course_mycourse_detail_page")) {
                return MyCourseDetailFragment.newInstance(componentItem.pageId);
            }
        }
        // Reached for any id not listed, for example "detail_page" itself.
        return null;
    }
}

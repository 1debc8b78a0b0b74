/*
 * Picks the request URL by the page config's component id. A brand branch list gets a
 * single-detail URL for brandDetailId. A product page gets an all-list URL with a null brand id
 * and "" as its last argument, and any other page passes brandDetailId with null. The fragment
 * only supplies the host activity.
 */
package com.welnetix.shoppening_list.controller;

import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.ListManager;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class UrlBuilder {
    private ShoppeningListFragment fragment = null;

    public UrlBuilder(ShoppeningListFragment fragment) {
        this.fragment = fragment;
    }

    public String buildUrl(ComponentItem componentId, String pageName, String listType, String brandDetailId, ArrayList<String> categoryList) {
        String resultUrl = "";

        switch (componentId.getComponentId()) {
            case "brand_branch_list_page":
                resultUrl = DetailManager.getOneDetailItemUrl(fragment.getHostActivity(), brandDetailId);
                break;
            case "product_page":
                resultUrl = ListManager.getAllListUrl(fragment.getHostActivity(), pageName, listType, null, categoryList, "");
                break;
            default:
                resultUrl = ListManager.getAllListUrl(fragment.getHostActivity(), pageName, listType, brandDetailId, categoryList, null);
        }

        return resultUrl;
    }
}

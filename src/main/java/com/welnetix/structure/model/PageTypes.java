/*
 * Maps numeric type codes, given as strings, to page type names, and checks a list of page types
 * for a member card page.
 */
package com.welnetix.structure.model;

import java.util.ArrayList;

public class PageTypes {

    /**
     * Unknown codes return the empty string, and a null code throws NullPointerException from the
     * string switch. "400" and "401" both map to "gallery_detail_page", and "10" gives
     * "member_card" without the "_page" suffix.
     */
    public static String toPageType(String type) {
        String pageName = "";
        switch (type) {
            case "5" :
                pageName = "event_detail_page";
                break;
            case "1":
                pageName = "coupon_detail_page";
                break;
            case "2":
                pageName = "news_detail_page";
                break;
            case "3":
                pageName = "stamp_card_detail_page";
                break;
            case "4":
                pageName = "member_card_detail_page";
                break;
            case "6":
                pageName = "about_app_page";
                break;
            case "8":
                pageName = "content_html_detail_page";
                break;
            case "16":
                pageName = "information_detail_page";
                break;
            case "17":
                pageName = "news_press_detail_page";
                break;
            case "101":
                pageName = "brand_detail_page";
                break;
            case "102":
                pageName = "brand_branch_detail_page";
                break;
            case "202":
                pageName = "store_detail_page";
                break;
            case "300":
                pageName = "product_detail_page";
                break;
            case "400":
                pageName = "gallery_detail_page";
                break;
            case "401":
                pageName = "gallery_detail_page";
                break;
            case "10":
                pageName = "member_card";
                break;
        }
        return pageName;
    }

    /**
     * Returns "member_card" if any entry contains that text, and "" otherwise. Once set, later
     * entries cannot clear it, so ["news_page", "member_card_detail_page", "coupon_page"] still
     * gives "member_card". An empty list gives "".
     */
    public static String findMemberCardPage(ArrayList<String> pageTypes) {
        String page = "";
        for (String pageType: pageTypes) {
            page = pageType.contains("member_card") ? "member_card" : page;
        }
        return page;
    }
}

/*
 * Maps three list styles (plain list, full list and centred full list) to one
 * ListCenterListFullList fragment, and returns null otherwise so StyleRegistry continues its
 * search.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.ListCenterListFullList;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class ListCenterListProvider implements StyleProvider {

    /**
     * All three names share one fragment, so that fragment must tell the styles apart itself from
     * the item's config.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_page_style_list",
            "menu_full_list",
            "menu_full_list_center"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new ListCenterListFullList();
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        // Reached only when reading the style threw; the exception is swallowed and null is
        // returned as for no match.
        return null;
    }

}

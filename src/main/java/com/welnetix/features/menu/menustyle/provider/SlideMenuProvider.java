/*
 * Maps three slide styles (slide menu, single slide and slide 8box) to one SlideMenuFragment, and
 * returns null for any other style so StyleRegistry continues.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_slide_menu.SlideMenuFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class SlideMenuProvider implements StyleProvider {

    /**
     * All three names create the same fragment class, so any per-style behaviour has to come from
     * the item's config inside that fragment.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_page_style_slide_menu",
            "menu_page_style_single_slide",
            "menu_page_style_slide_8box"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new SlideMenuFragment();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        // Reached only when reading the style threw; the exception is swallowed and null returned
        // as for no match.
        return null;
    }

}

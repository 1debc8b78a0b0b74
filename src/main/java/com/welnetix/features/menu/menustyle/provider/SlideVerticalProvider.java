/*
 * Answers for the vertical simple box style only, returning a new SlideVerticalMenuFragment on a
 * match and null otherwise so StyleRegistry can try the next provider.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_grid.slide_vertical.SlideVerticalMenuFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class SlideVerticalProvider implements StyleProvider {

    /**
     * One exact style name; its fragment lives in the grid package even though the style is a box
     * layout.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_simple_box_vertical"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new SlideVerticalMenuFragment();
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        // Reached only when reading the style threw; this is treated the same as a non-matching
        // style.
        return null;
    }

}

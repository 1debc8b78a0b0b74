/*
 * Maps two styles, grid and simple box, to the same GridAndSimpleBoxMenuFragment, and returns null
 * for every other style so StyleRegistry can try the next provider.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_grid.simple_box.GridAndSimpleBoxMenuFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class GridSimpleBoxProvider implements StyleProvider {

    /**
     * Both names share one fragment class; any difference between the two styles has to come from
     * the fragment reading the item's config.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_page_style_grid",
            "menu_page_style_simple_box"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new GridAndSimpleBoxMenuFragment();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        // Reached only when reading the style threw, for example on a null page config; this
        // yields null, the same as no match.
        return null;
    }

}

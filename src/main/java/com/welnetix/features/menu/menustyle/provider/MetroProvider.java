/*
 * Answers for the square simple box style only, returning a new MetroMenuFragment on a match and
 * null otherwise so StyleRegistry tries the next provider.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_others.metro.MetroMenuFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class MetroProvider implements StyleProvider {

    /**
     * The single style name is matched exactly; the fragment it routes to is named differently
     * from the style.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_square_simple_box"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new MetroMenuFragment();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        // Reached only when reading the style threw; the failure is treated as no match.
        return null;
    }

}

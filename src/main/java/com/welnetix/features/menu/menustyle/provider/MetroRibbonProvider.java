/*
 * Answers for the metro ribbon style only, creating a fresh MetroRibbonFragment on each match and
 * returning null for every other style so StyleRegistry keeps looking.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_others.metro_ribbon.MetroRibbonFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class MetroRibbonProvider implements StyleProvider {

    /**
     * One exact style name; add entries here to route more styles to this fragment.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_metro_ribbon"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new MetroRibbonFragment();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        // Reached only when reading the style threw; the exception is discarded and null returned
        // as for no match.
        return null;
    }

}

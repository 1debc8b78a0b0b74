/*
 * Answers for the side list style only, returning a new SideListFragment on a match and null
 * otherwise so StyleRegistry moves to the next provider.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_list.side_list.SideListFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class SideListProvider implements StyleProvider {

    /**
     * The set holds one name, matched exactly and case-sensitively.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_side_list"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new SideListFragment();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        // Reached only when reading the style threw, as with a missing page config; this counts as
        // no match.
        return null;
    }

}

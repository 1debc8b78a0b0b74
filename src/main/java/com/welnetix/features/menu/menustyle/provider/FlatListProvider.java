/*
 * Answers for the flat list style only, building its fragment through FlatListFragment.newInstance
 * instead of a constructor, and returns null for any other style so StyleRegistry keeps looking.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_list.flat_list.FlatListFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class FlatListProvider implements StyleProvider {

    /**
     * Style names are compared exactly; any other spelling falls through to null.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_flat_list"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return FlatListFragment.newInstance();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        // Reached only when reading the style threw; the error is dropped and treated as no match.
        return null;
    }

}

/*
 * Answers for the double-column box style only, returning a new DoubleColumBoxFragment when the
 * item's component style matches and null otherwise, so StyleRegistry moves on to the next
 * provider.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_grid.double_column_box.DoubleColumBoxFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class DoubleColumnBoxProvider implements StyleProvider {

    /**
     * Matching is exact and case-sensitive; adding a name here routes that style to this fragment.
     */
    private HashSet<String> styleNames = new HashSet<String>(Arrays.asList(

            "menu_double_list_simple_box"

    ));

    @Override
    public Fragment createFragment(ComponentItem menuItem) {
        try {
            if (styleNames.contains(menuItem.getMyPageConfig().componentStyle)) {
                return new DoubleColumBoxFragment();
            } else {
                return null;
            }
        } catch (Exception e) {
        }

        // Reached only when reading the style threw, as with a missing page config; the failure
        // counts as no match.
        return null;
    }


}

/*
 * Rebuilds a menu fragment's child item list from its page config, resolving each child id to a
 * module through SpnConfig. The fragment given at construction is both read (its menu item and
 * ids) and written (its id list and item list), so setMenuItem must have been called before
 * buildMenuItems.
 */
package com.welnetix.features.menu.helper;

import android.util.Log;

import com.welnetix.features.menu.base.MenuBaseFragment;
import com.welnetix.utilities.AnalyticsTracker;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

public class MenuUIHelper {


    private MenuBaseFragment fragment;


    public MenuUIHelper(MenuBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void buildMenuItems() {
        try {
            // A null id list means this is the fragment's first build, so the screen view is
            // reported once, named after the page title plus "_menu". Later rebuilds skip it.
            if (fragment.getItemIds() == null) {
                AnalyticsTracker.sendScreenView(fragment.getContext(), fragment.getMenuItem().getMyPageConfig().pageTitleName + "_menu");
            }
            fragment.setItemIds(fragment.getMenuItem().getMyPageConfig().menuItemGuidList);
            fragment.getMenuItems().clear();
            // The count is taken once. A null GUID list throws here, after the clear, so the outer
            // catch logs it and the item list stays empty.
            int ids = fragment.getItemIds().size();

            for (int i = 0; i != ids; ++i) {
                // This catch is per item: an id that cannot be resolved is logged and skipped, and
                // the rest of the menu still builds.
                try {

                    ComponentItem item = SpnConfig.getInstance().getModule(fragment.getItemIds().get(i));
                    // A navigation bar container is replaced by the module it points to
                    if (item.getComponentId().equals("navbar_ctr")) {
                        // The rootPageId in the container's own config names the module that takes
                        // its place, at the same position in the list.
                        ComponentItem target = (SpnConfig.getInstance().getModule((item.getMyPageConfig().rootPageId)));
                        fragment.getMenuItems().add(target);
                    } else {
                        // Items are appended to the list, which is cleared at the start of each
                        // build.
                        fragment.getMenuItems().add(item);
                    }

                } catch (Exception e) {
                    Log.e("MenuUIHelper", e.toString());
                }
            }
        } catch (Exception e) {
            Log.e("Error", "error on getMenuUI : " + e.getMessage());
        }
    }


}

/*
 * Singleton that picks the menu fragment for a menu item. It asks each registered style provider
 * in turn and hands the item to the first MenuFragment it gets back.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.MenuFragment;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

public class StyleRegistry {

    /**
     * Created eagerly at class load, so getInstance normally finds the field already set.
     */
    private static StyleRegistry instance = new StyleRegistry();

    public static StyleRegistry getInstance() {
        if (instance == null) {
            instance = new StyleRegistry();
        }
        return instance;
    }

    List<StyleProvider> providers = new ArrayList<StyleProvider>();

    /**
     * Order would decide which provider wins if two claimed the same style; the style sets of
     * these nine providers do not overlap.
     */
    private StyleRegistry() {

        providers.add(new ListCenterListProvider());
        providers.add(new GridSimpleBoxProvider());
        providers.add(new DoubleColumnBoxProvider());
        providers.add(new SideListProvider());
        providers.add(new SlideVerticalProvider());
        providers.add(new SlideMenuProvider());
        providers.add(new MetroRibbonProvider());
        providers.add(new FlatListProvider());
        providers.add(new MetroProvider());
    }

    public Fragment createFragment(ComponentItem menuItem) {
        if (menuItem != null) {
            for (StyleProvider provider : providers) {
                Fragment result = provider.createFragment(menuItem);
                if (result != null) {
                    // A non-null result that is not a MenuFragment is skipped and the search goes
                    // on. A match gets the menu item set before it is returned. With no match or a
                    // null item, the method returns null.
                    if (result instanceof MenuFragment) {
                        ((MenuFragment) result).setMenuItem(menuItem);
                        return result;
                    }
                }
            }
        }

        return null;

    }

}

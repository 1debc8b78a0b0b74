/*
 * Hands the whole "menu_page" component to StyleRegistry, which builds the menu fragment; other
 * components get null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.provider.StyleRegistry;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class MenuProvider implements PageProvider {
    private HashSet<String> pageNames;

    public MenuProvider() {
        pageNames = new HashSet<>(Arrays.asList("menu_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // This passes the full component, not just its page id, and returns whatever StyleRegistry
        // gives back.
        return pageNames.contains(componentItem.componentId) ? StyleRegistry.getInstance().createFragment(componentItem) : null;
    }
}

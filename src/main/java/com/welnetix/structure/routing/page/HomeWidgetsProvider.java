/*
 * Maps the "magic_widget_page" component to the home widgets fragment for its page id, and returns
 * null for any other id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.home_widgets.HomeWidgetsFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class HomeWidgetsProvider implements PageProvider {
    private HashSet<String> pageNames;

    public HomeWidgetsProvider() {
        pageNames = new HashSet<>(Arrays.asList("magic_widget_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem component) {
        // The fragment receives the page id, not the component id.
        return pageNames.contains(component.componentId) ? HomeWidgetsFragment.newInstance(component.pageId) : null;
    }
}

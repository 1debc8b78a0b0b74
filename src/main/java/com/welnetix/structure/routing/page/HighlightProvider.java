/*
 * Creates a highlight fragment for the "highlight_page" component, keyed by that component's page
 * id; any other component id yields null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.highlight.HighlightFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class HighlightProvider implements PageProvider {
    private HashSet<String> pageNames;

    public HighlightProvider() {
        pageNames = new HashSet<>(Arrays.asList("highlight_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // The lookup is exact, so ids with different casing return null.
        return pageNames.contains(componentItem.componentId) ? HighlightFragment.newInstance(componentItem.pageId) : null;
    }
}

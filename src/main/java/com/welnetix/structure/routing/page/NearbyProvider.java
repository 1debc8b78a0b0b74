/*
 * Returns a nearby fragment for the component's page when the component id is exactly
 * "nearby_page", and null otherwise.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.nearby.NearbyFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class NearbyProvider implements PageProvider {
    private HashSet<String> pageNames;

    public NearbyProvider() {
        pageNames = new HashSet<>(Arrays.asList("nearby_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Case matters: "Nearby_Page" returns null.
        return pageNames.contains(componentItem.componentId) ? NearbyFragment.newInstance(componentItem.pageId) : null;
    }
}

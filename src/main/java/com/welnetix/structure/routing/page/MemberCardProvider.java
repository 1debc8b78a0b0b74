/*
 * Serves the "member_card" component with a member card fragment, and returns null for any other
 * component id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.member_card.MemberCardFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class MemberCardProvider implements PageProvider {
    /**
     * Holds the ids this provider answers. Lookups are exact and case-sensitive, and a null id is
     * not found.
     */
    private HashSet<String> pageNames;

    public MemberCardProvider() {
        pageNames = new HashSet<>(Arrays.asList("member_card"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // The page id goes to newInstance.
        return pageNames.contains(componentItem.componentId) ? MemberCardFragment.newInstance(componentItem.pageId) : null;
    }
}

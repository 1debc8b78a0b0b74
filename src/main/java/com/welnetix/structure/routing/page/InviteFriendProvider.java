/*
 * Builds the invite friend fragment for a component whose id is exactly "invite_friend", using its
 * page id; other ids yield null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.invite_friend.InviteFriendFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class InviteFriendProvider implements PageProvider {

    private HashSet<String> pageNames;

    public InviteFriendProvider() {
        // Unlike most ids in these providers, this one has no "_page" suffix.
        pageNames = new HashSet<>(Arrays.asList("invite_friend"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        return pageNames.contains(componentItem.componentId) ? InviteFriendFragment.newInstance(componentItem.pageId) : null;
    }
}

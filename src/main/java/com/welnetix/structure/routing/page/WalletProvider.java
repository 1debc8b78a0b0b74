/*
 * Answers "my_wallet_page" with the favorite fragment for that page, so the page and fragment
 * names differ; other ids get null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.favorite.FavoriteFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class WalletProvider implements PageProvider {

    private HashSet<String> pageNames;

    public WalletProvider() {
        pageNames = new HashSet<>(Arrays.asList("my_wallet_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Only the page id reaches the fragment.
        return pageNames.contains(componentItem.componentId) ? FavoriteFragment.newInstance(componentItem.pageId) : null;
    }
}

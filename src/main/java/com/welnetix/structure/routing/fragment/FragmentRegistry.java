/*
 * Resolves a page id to a fragment through a singleton that holds a list of providers, filled in
 * the constructor with one CategoryFragmentProvider. getFragment looks up the page's module in
 * SpnConfig and offers it to each provider in list order. The first non-null fragment wins. A null
 * page id gives null, and a page that no provider answers gets ComponentNotFoundFragment.
 */
package com.welnetix.structure.routing.fragment;

import android.support.v4.app.Fragment;

import com.welnetix.features.notfound.ComponentNotFoundFragment;
import com.velvedex.SpnConfig;

import java.util.ArrayList;
import java.util.List;

public class FragmentRegistry {
    private static FragmentRegistry instance = new FragmentRegistry();

    List<FragmentProvider> resolvers = new ArrayList<>();

    public static FragmentRegistry getInstance() {
        if (instance == null) {
            instance = new FragmentRegistry();
        }
        return instance;
    }

    private FragmentRegistry() {
        resolvers.add(new CategoryFragmentProvider());
    }

    public Fragment getFragment(String pageId) {
        if (pageId != null) {
            for (FragmentProvider resolver : resolvers) {
                // The module is looked up again for each provider in the loop.
                Fragment fragment = resolver.createFragment(SpnConfig.getInstance().getModule(pageId));
                if (fragment != null) {
                    return fragment;
                }
            }
        } else {
            return null;
        }
        // No provider matched the page
        return ComponentNotFoundFragment.newInstance();
    }
}

package com.welnetix.structure.routing.fragment;

import android.support.v4.app.Fragment;

import com.velvedex.model.ComponentItem;

/**
 * Creates a fragment from a component item.
 * Providers are registered in FragmentRegistry.
 */
public interface FragmentProvider {
    /**
     * Returns null when this provider does not handle the component, so the next one can be tried.
     */
    Fragment createFragment(ComponentItem component);
}

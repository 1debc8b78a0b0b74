/*
 * Contract for turning a component item into a fragment, or null.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.velvedex.model.ComponentItem;

public interface PageProvider {
    Fragment createFragment(ComponentItem component);
}

/*
 * Contract for style providers: return a fragment for a menu item whose style the provider
 * handles, or null to pass.
 */
package com.welnetix.features.menu.menustyle.provider;

import android.support.v4.app.Fragment;

import com.velvedex.model.ComponentItem;

public interface StyleProvider {
    Fragment createFragment(ComponentItem menuItem);

}

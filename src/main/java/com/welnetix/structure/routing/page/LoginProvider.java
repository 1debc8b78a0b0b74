/*
 * Returns a login fragment for the "login_page" component, built from its page id, and null for
 * any other component.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.login.LoginFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class LoginProvider implements PageProvider {
    private HashSet<String> pageNames;

    public LoginProvider() {
        pageNames = new HashSet<>(Arrays.asList("login_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // A null componentItem throws here, because its field is read before the lookup.
        return pageNames.contains(componentItem.componentId) ? LoginFragment.newInstance(componentItem.pageId) : null;
    }
}

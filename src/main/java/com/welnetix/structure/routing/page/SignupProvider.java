/*
 * Returns a signup fragment for the "signup_page" component, keyed by its page id, and null for
 * any other component id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.login.signup.SignupFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class SignupProvider implements PageProvider {
    private HashSet<String> pageNames;

    public SignupProvider() {
        pageNames = new HashSet<>(Arrays.asList("signup_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Exact match only, so "sign_up_page" would return null.
        return pageNames.contains(componentItem.componentId) ? SignupFragment.newInstance(componentItem.pageId) : null;
    }
}

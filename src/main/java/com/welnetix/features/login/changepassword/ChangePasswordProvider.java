package com.welnetix.features.login.changepassword;

import android.support.v4.app.Fragment;

import com.velvedex.model.ComponentItem;
import com.welnetix.structure.routing.page.PageProvider;

/**
 * Routes the config's change_password_page (the page that the settings' change-password row
 * names) to ChangePasswordFragment.
 */
public class ChangePasswordProvider implements PageProvider {

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // The constant goes first, so a null componentId gives null. null means this provider does
        // not handle the component.
        return "change_password_page".equals(componentItem.componentId) ? new ChangePasswordFragment() : null;
    }
}

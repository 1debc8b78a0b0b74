/*
 * Keeps the settings login row in step with the session, and logout ends the CMS session and the
 * Facebook login before refreshing the row. A non-empty session code counts as logged in, giving
 * the log-out label and the logged-in rows; an empty one gives the log-in label and hides the
 * change-password and edit-profile rows.
 */
package com.welnetix.features.setting.components;

import com.facebook.login.LoginManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.torbeza.CMSManager;

/**
 * Helper to manage Login/Logout state
 */
public class LoginStateHelper {

    private SettingsFragmentModulesVariable fragment;

    public LoginStateHelper(SettingsFragmentModulesVariable fragment) {
        this.fragment = fragment;
    }

    /**
     * Perform user logout
     */
    public void logout() {
        CMSManager.getInstance().Logout(fragment.getContext());
        LoginManager.getInstance().logOut();
        updateLoginButton();
    }

    /**
     * Button label/visibility update
     */
    public void updateLoginButton() {
        if (CMSManager.getInstance().getSessionCode(fragment.getContext()).length() > 0) {
            fragment.getSettingSave().setText(R.string.log_out);
            fragment.getSettingPresenter().getRowStyler().showLoggedInRows();
        } else {
            fragment.getSettingSave().setText(R.string.log_in);
            fragment.getSettingPresenter().getRowStyler().showLoggedOutRows();
        }
    }

}

/*
 * Maps LoginState flags to navigation in the login activity. A reset shows the signup fragment.
 * The open flags launch the main screen for the configured login component and pop one back stack
 * entry.
 */
package com.welnetix.features.login.activity.helpers;

import android.os.Bundle;

import com.welnetix.features.login.events.LoginState;
import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.features.login.signup.SignupFragment;

public class LoginStateHandler {

    private LoginBaseActivity activity;

    public LoginStateHandler(LoginBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each flag is tested on its own, so one state with several flags set runs several branches in
     * this order.
     */
    public void handleLoginState(LoginState state) {
        if (state.getResetStack()) {
            SignupFragment fragment = new SignupFragment();
            Bundle args = new Bundle();
            try {
                // This page id comes from getMyPageConfig on the settings directly, while the
                // branches below go through componentProperties. Any exception, including one from
                // null settings, is printed and no signup fragment is shown.
                args.putString("page_id", activity.getSettings().getMyPageConfig().onSignupPageId);
                activity.getHandlers().getFragmentHandler().replaceFragment(fragment, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (state.getOpenHome()) {
            // With null settings this branch skips the main screen but still pops when more than
            // one entry is on the stack.
            if (activity.getSettings() != null) {
                activity.getHandlers().getFragmentHandler().openMainScreen(activity.getSettings().componentProperties.getMyPageConfig().onLoginComponentId);
            }
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
        if (state.getOpenPage()) {
            // openPage and openLogin do the same work as openHome when settings are present.
            activity.getHandlers().getFragmentHandler().openMainScreen(activity.getSettings().componentProperties.getMyPageConfig().onLoginComponentId);
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
        if (state.getOpenLogin()) {
            activity.getHandlers().getFragmentHandler().openMainScreen(activity.getSettings().componentProperties.getMyPageConfig().onLoginComponentId);
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }
}

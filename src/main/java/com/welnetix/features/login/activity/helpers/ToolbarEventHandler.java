/*
 * Handles ToolbarState events for the login activity. A selected state opens the main screen for
 * the login component. A state carrying a fragment shows that fragment with is_signup set to
 * false.
 */
package com.welnetix.features.login.activity.helpers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.toolbar.ToolbarState;

public class ToolbarEventHandler {

    private LoginBaseActivity activity;

    public ToolbarEventHandler(LoginBaseActivity activity) {
        this.activity = activity;
    }

    public void handleToolbar(ToolbarState state) {
        // Both checks can apply to one state. An exception in the first skips the second, and any
        // exception is only logged.
        try {
            if (state.isSelected()) {
                activity.getHandlers().getFragmentHandler().openMainScreen(activity.getSettings().componentProperties.getMyPageConfig().onLoginComponentId);
                if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
            if (state.getFragment() != null) {
                Fragment fragment = state.getFragment();
                // The state's fragment gets a new Bundle, which replaces any arguments it already
                // had.
                Bundle args = new Bundle();
                args.putBoolean("is_signup", false);
                activity.getHandlers().getFragmentHandler().replaceFragment(fragment, args);
            }
        } catch (Exception e) {
            Log.e("EventClassHelper", e.toString());
        }
    }
}

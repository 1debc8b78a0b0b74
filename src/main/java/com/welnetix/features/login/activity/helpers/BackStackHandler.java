/*
 * Handles back navigation for the login activity: it posts a "Login" ToolbarState on EventBus,
 * then either pops the fragment back stack or finishes the activity.
 */
package com.welnetix.features.login.activity.helpers;

import de.greenrobot.event.EventBus;

import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.SpnConfig;

public class BackStackHandler {

    private LoginBaseActivity activity;

    public BackStackHandler(LoginBaseActivity activity) {
        this.activity = activity;
    }

    public void handleBack() {
        // Restore the login toolbar before leaving the current screen
        try {
            ToolbarState state = new ToolbarState();
            state.setLabel("Login");
            // A config failure is printed and the navigation below still runs.
            state.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
            state.setIndexed(true);
            EventBus.getDefault().post(state);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With 0 or 1 entries the activity finishes. With 2 or more, one entry is popped; for
        // example, a count of 2 pops to 1 and leaves the login fragment on screen.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.finish();
        } else {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                activity.getSupportFragmentManager().popBackStack();
            } else {
                activity.finish();
            }
        }
    }
}

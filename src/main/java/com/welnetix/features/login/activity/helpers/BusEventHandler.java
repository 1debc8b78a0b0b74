/*
 * Reacts to ScreenState events for the login activity. It either opens the main screen for the
 * configured skip page, or restores the login toolbar and steps back one fragment.
 */
package com.welnetix.features.login.activity.helpers;

import de.greenrobot.event.EventBus;

import android.util.Log;

import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.state.ScreenState;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.SpnConfig;

public class BusEventHandler {

    private LoginBaseActivity activity;

    public BusEventHandler(LoginBaseActivity activity) {
        this.activity = activity;
    }

    public void handleBusEvent(ScreenState state) {
        // The search flag is checked first, so a state with both flags set only opens the main
        // screen.
        if (state.getSearchVisible()) {
            // onSkipPageId from the loaded settings becomes the page_id of the opened main
            // activity, and opening it also finishes this one.
            activity.getHandlers().getFragmentHandler().openMainScreen(activity.getSettings().componentProperties.getMyPageConfig().onSkipPageId);

        } else if (state.getShareVisible()) {
            // As in BackStackHandler, a failure building the toolbar state is logged and the pop
            // below still runs.
            try {
                ToolbarState state2 = new ToolbarState();
                state2.setLabel("Login");
                state2.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
                state2.setIndexed(true);
                EventBus.getDefault().post(state2);
            } catch (Exception e) {
                Log.e("EventListenerHelper", e.toString());
            }
            // Pops one entry only when more than the initial entry is on the back stack.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }
}

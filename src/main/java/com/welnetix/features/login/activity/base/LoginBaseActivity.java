/*
 * Holds the state the login helpers share: the loaded ComponentItem settings, the page id, the
 * cancel flag and the current LoginFragment. It also gives the helpers access to a
 * HandlerRegistry. showLoginFragment places the login fragment in R.id.container as a back stack
 * entry.
 */
package com.welnetix.features.login.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.activity.helpers.HandlerRegistry;
import com.welnetix.state.ScreenState;
import com.welnetix.structure.base.BaseActivity;
import com.velvedex.model.ComponentItem;

public class LoginBaseActivity extends BaseActivity {

    protected ComponentItem settings;
    private HandlerRegistry handlers;
    protected LoginFragment loginFragment;
    protected String pageId;
    /**
     * Uses the runtime class, so a LoginActivity logs under "LoginActivity".
     */
    protected final String tag = getClass().getSimpleName();
    protected boolean extra = false, enableCancel = false;

    public void setSettings(ComponentItem settings) {
        this.settings = settings;
    }

    public ComponentItem getSettings() {
        return settings;
    }

    /**
     * Each call builds a new HandlerRegistry with six new handlers. This works because the
     * handlers hold only the activity and read everything else from it.
     */
    public HandlerRegistry getHandlers() {
        handlers = new HandlerRegistry(this);
        return handlers;
    }

    public void showLoginFragment() {
        loginFragment = new LoginFragment();
        Bundle arguments = new Bundle();
        arguments.putString("page_id", pageId);
        arguments.putBoolean("is_login_stack_page", true);
        arguments.putBoolean("settings_enable_cancel", enableCancel);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        loginFragment.setArguments(arguments);
        // Adding the first fragment to the back stack makes the count 1, which BackStackHandler
        // treats as the last screen and finishes the activity.
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, loginFragment).commit();
    }

    @Override
    protected boolean isTopPageReady() {
        return false;
    }

    @Override
    protected boolean refreshTopPage() {
        return false;
    }

    @Override
    public void onEvent(ScreenState state) {
    }

}

/*
 * Hosts the login flow. onCreate reads page_id and two flags from the intent, loads the page's
 * ComponentItem settings from SpnConfig and shows LoginFragment. While started, the activity is
 * registered on EventBus and forwards each event type to a handler from a freshly built
 * HandlerRegistry. Back presses either close the keyboard panel or go to the back stack handler.
 */
package com.welnetix.features.login.activity;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.events.LoginState;
import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.state.ScreenState;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ActivityHelper;
import com.velvedex.SpnConfig;

public class LoginActivity extends LoginBaseActivity {

    public void loadSettings() {
        try {
            // pageId must already be read from the intent, which onCreate ensures by calling this
            // afterwards. A lookup failure is logged and leaves settings unchanged, and the
            // handlers read settings later.
            setSettings(SpnConfig.getInstance().getModule(pageId));
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // While the keyboard is shown, back only slides the login form away and does not navigate.
        if (loginFragment.isKeyboardShown()) {
            loginFragment.getPresenter().getAnimator().switchPanels();
            loginFragment.setKeyboardShown(false);
        } else {
            getHandlers().getStackHandler().handleBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shoppening_m_login_component);
        ActivityHelper.init(this);
        ButterKnife.inject(this);

        // Missing keys read as false, and without extras pageId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            extra = bundle.getBoolean("is_extra");
            enableCancel = bundle.getBoolean("Setting");
            pageId = getIntent().getExtras().getString("page_id");
        }
        loadSettings();
        showLoginFragment();
    }

    @Override
    public void onEvent(ScreenState state) {
        getHandlers().getBusHandler().handleBusEvent(state);
    }

    public void onEvent(LoginState state) {
        getHandlers().getLoginHandler().handleLoginState(state);
    }

    @Override
    public void onEvent(ToolbarState state) {
        getHandlers().getToolbarHandler().handleToolbar(state);
    }

    /**
     * The MainThread suffix makes EventBus deliver ListItem on the main thread, where the
     * resulting fragment transaction is committed; the plain onEvent methods run on the posting
     * thread.
     */
    public void onEventMainThread(ListItem item) {
        getHandlers().getEventHandler().handleNavigation(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Sets up the login screen fragment. onCreate builds the LoginControllers presenter. onCreateView
 * inflates or reuses the layout, binds views, asks the presenter's helpers to lay out and decorate
 * the page, reports the screen view and posts a visible TabState on EventBus. onActivityResult
 * passes every result to the Facebook callback manager, then navigates through the presenter for
 * one specific request and result pair. The inflated view and the callback manager persist across
 * view recreation, while view bindings are dropped in onDestroyView.
 */
package com.welnetix.features.login;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.features.login.ui.LoginControllers;
import com.welnetix.structure.tablayout.state.TabState;
import com.welnetix.utilities.AnalyticsTracker;

public class LoginFragment extends LoginModuleVariable {

    /**
     * Any exception in these steps is logged and the rest are skipped, so a failure in loadBackground
     * also leaves click listeners unbound.
     */
    private void initAll() {
        try {
            loadMarginDimens();
            getPresenter().getLayoutHelper().loadBackground();
            getPresenter().getLayoutHelper().loadBackgroundImage();
            getPresenter().getLayoutHelper().applyLayout();
            bindClickListeners();
        } catch (Exception e) {
            Log.e(className, e.toString());
        }
    }

    /**
     * Builds the arguments this screen expects; unlike LoginBaseActivity.showLoginFragment, it
     * does not set settings_enable_cancel.
     */
    public static LoginFragment newInstance(String pageId) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        args.putBoolean("is_login_stack_page", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the Facebook callback manager before the request code is checked,
        // so its login flow completes whichever branch runs below.
        facebookLoginManager.onActivityResult(requestCode, resultCode, data);

        // Acts only when both codes are 105. A message containing "ok" anywhere as a substring
        // opens the page; otherwise the progress dialog is dismissed and home is shown.
        if (requestCode == 105 && resultCode == 105) {
            String result = data.getExtras().getString("message");
            if (result.contains("ok")) {
               getPresenter().getNavigator().openPage();
            } else {
                loginProgressDialog.dismiss();
               getPresenter().getNavigator().showHome();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, which reaches it through getPresenter.
        presenter = new LoginControllers(this);
        loadMarginDimens();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated only once and reused when the fragment comes back from the back stack
        if (logoView == null) {
            logoView = inflater.inflate(R.layout.fragment_login, container, false);
            // The callback manager is created with the first inflation and kept for later
            // onActivityResult calls.
            facebookLoginManager = CallbackManager.Factory.create();
        }

        // Views are rebound on every onCreateView, since onDestroyView resets the bindings while
        // the view itself is kept.
        ButterKnife.inject(this, logoView);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        getPresenter().getComponents().showPage();
        // A layout failure is printed and initAll still runs.
        try {
            getPresenter().getLayoutHelper().layoutViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initAll();

        AnalyticsTracker.sendScreenView(getContext(), "login");

        TabState state = new TabState();
        state.setVisible(true);
        EventBus.getDefault().post(state);

        return logoView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}

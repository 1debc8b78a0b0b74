/*
 * Hosts the signup screen. newInstance or the caller supplies page, feed, cancel and Facebook
 * values as arguments, and onCreate copies them into fields. The first onCreateView inflates the
 * layout and calls showSignupForm, which builds a DynamicFormFragment from those fields and adds
 * it as a child into content_frame. Because onCreate fills the fields before onCreateView runs,
 * the form sees the parsed arguments; calling showSignupForm earlier would pass the defaults.
 */
package com.welnetix.features.login.signup;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.LoginFragment;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.widget.modules.DynamicFormFragment;

/**
 * The type Signup fragment.
 */
public class SignupFragment extends BaseFragment {
    /**
     * The Root view.
     */
    View rootView;


    /**
     * The Page id.
     */
    String pageId;
    /**
     * The Form fragment.
     */
    Fragment formFragment;
    private boolean enableCancel = false;
    private String fbToken = "";
    private String facebookEmail = "";
    /**
     * Read from the facebook_login argument in showSignupForm, but the form's own facebook_login
     * flag is taken from the static LoginModuleVariable.facebookLogin instead.
     */
    boolean facebookLogin;


    private String signupFeed;


    /**
     * Creates a signup fragment for a page.
     *
     * @param pageId the page id
     * @return the signup fragment
     */
    public static SignupFragment newInstance(String pageId) {
        SignupFragment fragment = new SignupFragment();
        // Only page_id is set here. signup_feed, settings_enable_cancel, fb_token and
        // facebook_email stay absent, so onCreate leaves signupFeed null, the cancel flag false,
        // and the token and email empty.
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Show signup form.
     */
    public void showSignupForm() {
        // Any exception while building or committing the transaction is printed and swallowed. In
        // that case no form appears, and the static flag reset at the end is skipped.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                pageId = getArguments().getString("page_id");
                facebookLogin = bundle.getBoolean("facebook_login");
            }
            formFragment = new DynamicFormFragment();

            Bundle args = new Bundle();

            if (LoginModuleVariable.facebookLogin) {
                args.putBoolean("facebook_login", true);
            } else {
                args.putBoolean("facebook_login", false);
            }
            args.putBoolean("is_signup", true);
            args.putBoolean("settings_enable_cancel", enableCancel);
            args.putString("page_id", pageId);
            args.putString("signup_feed", signupFeed);
            Log.e("signfeed", signupFeed + ">>");
            // Token and email are passed only when non-empty; onCreate keeps them as empty strings
            // when their arguments are absent, so the child never receives an empty value under
            // these keys.
            if (!fbToken.isEmpty()) {
                args.putString("fb_token", fbToken);
            }
            if (!facebookEmail.isEmpty()) {
                args.putString("facebook_email", facebookEmail);
            }
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            formFragment.setArguments(args);
            // The transaction is recorded on the child manager's back stack, so popping that stack
            // removes the form from content_frame again.
            transaction.addToBackStack(null);
            transaction.add(R.id.content_frame, formFragment);
            transaction.commit();

            // Sets LoginFragment's static facebookLogin to false once the form transaction is
            // committed; this line runs only when nothing above threw.
            LoginFragment.facebookLogin = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every field keeps its default: pageId and signupFeed null,
        // enableCancel false, token and email empty.
        if (getArguments() != null) {
            pageId = getArguments().getString("page_id");
            signupFeed = getArguments().getString("signup_feed");
            enableCancel = getArguments().getBoolean("settings_enable_cancel");


            if (getArguments().getString("fb_token") != null)
                fbToken = getArguments().getString("fb_token");

            if (getArguments().getString("facebook_email") != null)
                facebookEmail = getArguments().getString("facebook_email");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is cached on the instance. When the view is requested again, the same view is
        // returned without inflating, injecting, adding another form or sending another
        // screen-view event.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_signup, container, false);
            ButterKnife.inject(this, rootView);
            showSignupForm();


            AnalyticsTracker.sendScreenView(getContext(), "signup");
        }
        return rootView;
    }

}

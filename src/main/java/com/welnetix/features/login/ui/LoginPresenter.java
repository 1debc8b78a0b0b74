/*
 * Runs the login request and the sign-up form flow for the shared module. login shows a progress
 * dialog, posts the email, password and device fields through RequestHelper, and parses the reply
 * with Gson into a LoginModel. On error code "0" it saves the session through CMSManager and
 * finishes the login with EventBus posts. loadSignupForm prefetches the form body into the module,
 * and openCreateAccount passes that body to a new SignupFragment. onError casts the module's
 * context to BaseActivity, so that context must be one.
 */
package com.welnetix.features.login.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.features.login.signup.SignupFragment;
import com.welnetix.features.login.events.LoginState;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.state.LoginEvent;
import com.welnetix.state2.ContextHolder;
import com.welnetix.structure.base.BaseActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.CustomFormManager;
import com.torbeza.generateUrl.LoginCMSManager;
import com.torbeza.model.login.LoginModel;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class LoginPresenter {

    /**
     * Replaced on every login call. The callbacks dismiss whatever dialog this field holds when
     * they fire.
     */
    private ProgressDialog progressDialog;
    private LoginModuleVariable module;

    public LoginPresenter(LoginModuleVariable m) {
        module = m;
    }

    /**
     * Save Login Session
     */
    private void saveLoginSession(String tempLoginResult){
        // Reads the LoginModel that onResponse stored in the module. Each CMSManager setter below
        // takes its value from this profile.
        module.setFormProfile(module.getLoginModel().getResults());

        CMSManager.getInstance().setSessionCode(
                ContextHolder.getInstance().getContext(),
                module.getFormProfile().code);

        // The raw reply body is stored as the profile JSON, not the parsed model.
        CMSManager.getInstance().setProfileJSON(
                ContextHolder.getInstance().getContext(),
                tempLoginResult);

        CMSManager.getInstance().setUserID(
                ContextHolder.getInstance().getContext(),
                module.getFormProfile().getUser_id());

        CMSManager.getInstance().setEmailProfile(
                ContextHolder.getInstance().getContext(),
                module.getFormProfile().getEmail());

        // The password is read from the field when the reply arrives, so the field must still hold
        // the typed value at that point.
        CMSManager.getInstance().setPasswordForChat(ContextHolder.getInstance().getContext(),
                module.getLoginPasswordValue().getText().toString());

        CMSManager.getInstance().setInvitorCode(ContextHolder.getInstance().getContext(),
                module.getFormProfile().getInvitor_code());

        CMSManager.getInstance().setInviteCode(ContextHolder.getInstance().getContext(),
                module.getFormProfile().getInvite_code());

    }

    /**
     * Login Params
     * @return buildLoginParams
     */
    private Map<String, String> buildLoginParams(){
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Every value is a string, including device_type "1". The field values are read when the
        // request is built.
        paramsMap.put("key", CMSManager.getInstance().getKeyAPI(module.getContext()));
        paramsMap.put("email", module.getLoginEmailValue().getText().toString());
        paramsMap.put("password", module.getLoginPasswordValue().getText().toString());
        paramsMap.put("token", CMSManager.getInstance().getGCM_TOKEN(module.getContext()));
        paramsMap.put("latitude", CMSManager.getInstance().getLatitude(module.getContext()));
        paramsMap.put("longitude", CMSManager.getInstance().getLongitude(module.getContext()));
        paramsMap.put("device_type","1");
        // The Android ID is read through the global ContextHolder context, not the module's
        // context.
        paramsMap.put("device_id", Settings.Secure.getString(ContextHolder.getInstance().getContext().getContentResolver(), "android_id"));
        return paramsMap;
    }

    /**
     *
     * Finish Activity
     */
    private void finishLogin()
    {
        // With a Facebook login pending, the activity is closed. Otherwise a LoginState with
        // openLogin set is posted. In both cases a LoginEvent follows and the go-to-login control
        // is enabled again.
        if(module.isFacebookLoginPending()) {
            // Finish Activity
            module.getActivity().finish();
        }
        else {
            LoginState loginState = new LoginState();
            loginState.setOpenLogin(true);

            EventBus.getDefault().post(loginState);
        }

        EventBus.getDefault().post(new LoginEvent());

        module.getPresenter().getLayoutHelper().setButtonEnabled(true);
    }

    /**
     * Hide Keyboard
     */
    private void hideKeyboard(){
        View view = module.getActivity().getCurrentFocus();
        // The focused view's window token is needed to hide the keyboard. If no view has focus,
        // nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)module.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void trackLoginSuccess(){
        // Track Success
        AnalyticsTracker.sendEvent(module.getContext(), "login","success","success");
    }

    /**
     * Login
     */
    public void login(){

        // The dialog is shown before the URL is built, so it covers the whole request.
        progressDialog = ProgressDialog.show(
                module.getContext(),
                module.getString(R.string.helper_login_progress_bar_title),
                module.getString(R.string.helper_login_progress_bar_content),
                true);

        final String requestUrl = LoginCMSManager.getLoginUrl(module.getContext());

        // Callback Implementations
        HttpCallback myCallback = new HttpCallback() {
            @Override
            public void onError(int statusCode, HttpResponse response, Exception err) {

                // Hide Keyboard
                ((BaseActivity)module.getContext()).hideKeyboard();

                // Posts an update event with false and enables the go-to-login control again.
                // onFailure does neither the keyboard hiding nor this post.
                EventBusHelper.postUpdateEvent(false);

                module.getPresenter().getLayoutHelper().setButtonEnabled(true);

                progressDialog.dismiss();
            }

            // The onResponse() method is called with the body of a finished request.
            @Override
            public void onResponse(int statusCode, HttpResponse response, String body) {
                // Hide Progress Dialog
                progressDialog.dismiss();

                // The reply is parsed and stored in the module before its code is checked, because
                // saveLoginSession reads the model from the module.
                module.setLoginModel(GsonProvider.getInstance().getGson().create().fromJson(body, LoginModel.class));

                // Only the exact string "0" means success. For example, "00" goes to the error
                // branch.
                if (module.getLoginModel().getError_code().equals("0"))
                {
                    // The session is saved before finishLogin posts its events, so the stored code
                    // and profile already exist when those events go out.
                    saveLoginSession(body);

                    // Success
                    finishLogin();

                    Toast.makeText(module.getContext(),
                            module.getString(R.string.login_success),
                            Toast.LENGTH_SHORT).show();

                    // Hide Keyboard
                    hideKeyboard();

                    // Track 'Login Success'
                    trackLoginSuccess();

                } else {

                    // The server's error_msg is shown unchanged. The dialog was already dismissed
                    // at the top of onResponse.
                    Toast.makeText(module.getContext(),
                            module.getLoginModel().getError_msg(),
                            Toast.LENGTH_SHORT).show();

                    module.getPresenter().getLayoutHelper().setButtonEnabled(true);
                }
            }

            @Override
            public void onFailure(HttpResponse response, int statusCode, Exception e) {
                // Enables the go-to-login control again and closes the dialog. It posts no event
                // and leaves the keyboard as it is.
                module.getPresenter().getLayoutHelper().setButtonEnabled(true);

                progressDialog.dismiss();


            }

        };

        // Send Network Request
        RequestHelper.sendNetworkRequest(module.getContext(), myCallback, requestUrl, this.module.getClass(), buildLoginParams(), 0, "none");
    }


    public void loadSignupForm(){

        // The form is identified by applayoutId from the module's secondary config.
        final String requestUrl = CustomFormManager.getFormUrl(module.getContext(), module.getSecondaryConfig().applayoutId);

        // Callback
        HttpCallback myCallback = new HttpCallback() {
            @Override
            public void onError(int statusCode, HttpResponse response, Exception e) {
            }

            // The body is stored through setEmail, and openCreateAccount later sends it as
            // signup_feed. onError and onFailure leave it unset.
            @Override
            public void onResponse(int statusCode, HttpResponse response, String body) {

                // Pass the response on to the module
                module.setEmail(body);
            }

            @Override
            public void onFailure(HttpResponse response, int statusCode, Exception e) {
            }
        };

        // Send Cached Request
        RequestHelper.sendCachedRequest(module.getContext(), myCallback, requestUrl, true, module.getClass(), 0 , "none");

    }

    public void openCreateAccount(){

        try {
            Fragment createAccountFragment = new SignupFragment();

            Bundle mBundle = new Bundle();
            // signup_feed is added only after loadSignupForm has stored a body. Otherwise
            // SignupFragment receives no such key.
            if(module.getEmail() != null)
                mBundle.putString("signup_feed", module.getEmail());

            mBundle.putString("page_id", module.getPrimaryConfig().getMyPageConfig().onLoginComponentId);
            // settings_enable_cancel takes the value of the module's Facebook-pending flag.
            mBundle.putBoolean("settings_enable_cancel", module.isFacebookLoginPending());

            FragmentTransaction tip = module.getActivity().getSupportFragmentManager().beginTransaction();

            createAccountFragment.setArguments(mBundle);

            // The fragment replaces the container's content and is added to the back stack, so
            // Back returns to the login screen. If an exception occurs before this point, it is
            // printed and no analytics event is sent.
            tip.replace(R.id.container, createAccountFragment);
            tip.addToBackStack(null);
            tip.commit();

            AnalyticsTracker.sendEvent(module.getContext(), "login", "click", "create_account");

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
}

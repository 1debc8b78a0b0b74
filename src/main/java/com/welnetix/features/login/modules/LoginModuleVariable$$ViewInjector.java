/*
 * Binds the login screen's views into a LoginModuleVariable. inject looks up each view by its
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. reset later sets those same fields back to null. The two methods must stay in step, so a
 * field added to or removed from one needs the same change in the other. inject must run before
 * any code on the target reads these fields, and after reset they stay null until the next inject.
 */
package com.welnetix.features.login.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * Generic over T so the same injector works for LoginModuleVariable and any subclass of it; every
 * field it writes is public on the target, which is what lets it assign them directly.
 */
public class LoginModuleVariable$$ViewInjector<T extends LoginModuleVariable> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each found view is stored in its field before the
        // next lookup overwrites the local.
        View view;
        // findRequiredView throws when the id is absent from source, and its message includes the
        // field description string. A layout missing any of these ids therefore stops injection
        // partway: fields assigned before that point are set and the later ones keep their old
        // values.
        view = finder.findRequiredView(source, R.id.logo_img, "field 'mLogoImage'");
        // castView converts the found view to the field's declared type, here ImageView. The same
        // id and description are passed again so that a type mismatch is reported against the
        // right field.
        target.mLogoImage = finder.castView(view, R.id.logo_img, "field 'mLogoImage'");
        view = finder.findRequiredView(source, R.id.signup_title, "field 'signupTitle'");
        target.signupTitle = finder.castView(view, R.id.signup_title, "field 'signupTitle'");
        view = finder.findRequiredView(source, R.id.sign_button, "field 'mSignUpButton'");
        target.mSignUpButton = finder.castView(view, R.id.sign_button, "field 'mSignUpButton'");
        view = finder.findRequiredView(source, R.id.facebook_title, "field 'facebookTitle'");
        target.facebookTitle = finder.castView(view, R.id.facebook_title, "field 'facebookTitle'");
        view = finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton'");
        target.mFacebookButton = finder.castView(view, R.id.facebook_button, "field 'mFacebookButton'");
        view = finder.findRequiredView(source, R.id.login_title, "field 'mGotoLoginTitle'");
        target.mGotoLoginTitle = finder.castView(view, R.id.login_title, "field 'mGotoLoginTitle'");
        view = finder.findRequiredView(source, R.id.login_title_login, "field 'loginTitleLogin'");
        target.loginTitleLogin = finder.castView(view, R.id.login_title_login, "field 'loginTitleLogin'");
        view = finder.findRequiredView(source, R.id.login_button, "field 'mGotoLoginPage'");
        target.mGotoLoginPage = finder.castView(view, R.id.login_button, "field 'mGotoLoginPage'");
        view = finder.findRequiredView(source, R.id.arrow_skip, "field 'arrowSkip'");
        target.arrowSkip = finder.castView(view, R.id.arrow_skip, "field 'arrowSkip'");
        view = finder.findRequiredView(source, R.id.skip_title, "field 'mSkipTitie'");
        target.mSkipTitie = finder.castView(view, R.id.skip_title, "field 'mSkipTitie'");
        view = finder.findRequiredView(source, R.id.skip_control, "field 'mSkipControl'");
        target.mSkipControl = finder.castView(view, R.id.skip_control, "field 'mSkipControl'");
        view = finder.findRequiredView(source, R.id.bottom_control_splash, "field 'bottomControlSplash'");
        target.bottomControlSplash = finder.castView(view, R.id.bottom_control_splash, "field 'bottomControlSplash'");
        view = finder.findRequiredView(source, R.id.splash_control, "field 'mSplashControl'");
        target.mSplashControl = finder.castView(view, R.id.splash_control, "field 'mSplashControl'");
        view = finder.findRequiredView(source, R.id.bg_control, "field 'mBackgroundControl'");
        target.mBackgroundControl = finder.castView(view, R.id.bg_control, "field 'mBackgroundControl'");
        view = finder.findRequiredView(source, R.id.login_email_value, "field 'loginEmailValue'");
        target.loginEmailValue = finder.castView(view, R.id.login_email_value, "field 'loginEmailValue'");
        view = finder.findRequiredView(source, R.id.color_line_email, "field 'colorLineEmail'");
        // colorLineEmail is declared as a plain View, so the found view is stored without a cast;
        // colorLinePassword below is handled the same way.
        target.colorLineEmail = view;
        view = finder.findRequiredView(source, R.id.login_password_value, "field 'loginPasswordValue'");
        target.loginPasswordValue = finder.castView(view, R.id.login_password_value, "field 'loginPasswordValue'");
        view = finder.findRequiredView(source, R.id.color_line_password, "field 'colorLinePassword'");
        target.colorLinePassword = view;
        view = finder.findRequiredView(source, R.id.login_button_2, "field 'mLoginButton'");
        target.mLoginButton = finder.castView(view, R.id.login_button_2, "field 'mLoginButton'");
        view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
        target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
        view = finder.findRequiredView(source, R.id.signup_forgot_control, "field 'mForgetPasswordControl'");
        target.mForgetPasswordControl = finder.castView(view, R.id.signup_forgot_control, "field 'mForgetPasswordControl'");
        view = finder.findRequiredView(source, R.id.arrow_back, "field 'arrowBack'");
        target.arrowBack = finder.castView(view, R.id.arrow_back, "field 'arrowBack'");
        view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
        target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
        view = finder.findRequiredView(source, R.id.back_control, "field 'mBacktoPreviousPage'");
        target.mBacktoPreviousPage = finder.castView(view, R.id.back_control, "field 'mBacktoPreviousPage'");
        view = finder.findRequiredView(source, R.id.login_control, "field 'loginControl'");
        target.loginControl = finder.castView(view, R.id.login_control, "field 'loginControl'");
        view = finder.findRequiredView(source, R.id.login_title2, "field 'mGotoLoginTitleSub'");
        target.mGotoLoginTitleSub = finder.castView(view, R.id.login_title2, "field 'mGotoLoginTitleSub'");
        view = finder.findRequiredView(source, R.id.scroll_login, "field 'scrollLogin'");
        target.scrollLogin = finder.castView(view, R.id.scroll_login, "field 'scrollLogin'");
        view = finder.findRequiredView(source, R.id.login_background, "field 'imageBackground'");
        target.imageBackground = finder.castView(view, R.id.login_background, "field 'imageBackground'");
    }

    /**
     * Nulls each field that inject assigns, in the same order, so afterwards the target holds none
     * of the views inject stored. It only clears fields: listeners set on those views by
     * bindClickListeners, and non-view fields such as presenter or loginProgressDialog, are not
     * touched.
     */
    @Override
    public void reset(T target) {
        target.mLogoImage = null;
        target.signupTitle = null;
        target.mSignUpButton = null;
        target.facebookTitle = null;
        target.mFacebookButton = null;
        target.mGotoLoginTitle = null;
        target.loginTitleLogin = null;
        target.mGotoLoginPage = null;
        target.arrowSkip = null;
        target.mSkipTitie = null;
        target.mSkipControl = null;
        target.bottomControlSplash = null;
        target.mSplashControl = null;
        target.mBackgroundControl = null;
        target.loginEmailValue = null;
        target.colorLineEmail = null;
        target.loginPasswordValue = null;
        target.colorLinePassword = null;
        target.mLoginButton = null;
        target.forgetPassword = null;
        target.mForgetPasswordControl = null;
        target.arrowBack = null;
        target.backTitle = null;
        target.mBacktoPreviousPage = null;
        target.loginControl = null;
        target.mGotoLoginTitleSub = null;
        target.scrollLogin = null;
        target.imageBackground = null;
    }
}

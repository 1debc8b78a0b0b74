package com.welnetix.features.login.modules;

import de.greenrobot.event.EventBus;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.InjectView;

import com.facebook.CallbackManager;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.facebooklogin.FacebookLoginManager;
import com.welnetix.features.login.ui.LoginControllers;
import com.welnetix.state.ScreenState;
import com.welnetix.state2.ContextHolder;
import com.welnetix.structure.base.BaseActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.widget.EditTextPlus;
import com.torbeza.model.login.FormProfileObject;
import com.torbeza.model.login.LoginModel;
import com.velvedex.model.ComponentItem;

import library.com.core23library.utilities.TextViewPlus;

/**
 * The type Login module variable.
 */
public class LoginModuleVariable extends BaseFragment {


    @InjectView(R.id.logo_img)   /**
     * The M logo image.
     */
    public ImageView mLogoImage;
    @InjectView(R.id.login_background)   /**
     * The Image background.
     */
    public ImageView imageBackground;
    @InjectView(R.id.signup_title)   /**
     * The Signup title.
     */
    public TextViewPlus signupTitle;
    @InjectView(R.id.sign_button)   /**
     * The M sign up button.
     */
    public RelativeLayout mSignUpButton;
    @InjectView(R.id.facebook_title)   /**
     * The Facebook title.
     */
    public TextViewPlus facebookTitle;
    @InjectView(R.id.facebook_button)   /**
     * The M facebook button.
     */
    public RelativeLayout mFacebookButton;
    @InjectView(R.id.login_title)   /**
     * The M goto login title.
     */
    public TextViewPlus mGotoLoginTitle;
    @InjectView(R.id.login_title_login)   /**
     * The Login title login.
     */
    public TextViewPlus loginTitleLogin;
    @InjectView(R.id.login_button)   /**
     * The M goto login page.
     */
    public RelativeLayout mGotoLoginPage;
    @InjectView(R.id.arrow_skip)   /**
     * The Arrow skip.
     */
    public ImageView arrowSkip;
    @InjectView(R.id.skip_title)   /**
     * The M skip titie.
     */
    public TextViewPlus mSkipTitie;
    @InjectView(R.id.skip_control)   /**
     * The M skip control.
     */
    public RelativeLayout mSkipControl;
    @InjectView(R.id.bottom_control_splash)   /**
     * The Bottom control splash.
     */
    public RelativeLayout bottomControlSplash;
    @InjectView(R.id.splash_control)   /**
     * The M splash control.
     */
    public RelativeLayout mSplashControl;
    @InjectView(R.id.bg_control)   /**
     * The M background control.
     */
    public RelativeLayout mBackgroundControl;


    @InjectView(R.id.login_email_value)
    /**
     * The Login email value.
     */
    public EditTextPlus loginEmailValue;


    @InjectView(R.id.color_line_email)
    /**
     * The Color line email.
     */
    public View colorLineEmail;

    @InjectView(R.id.login_password_value)
    /**
     * The Login password value.
     */
    public EditTextPlus loginPasswordValue;

    @InjectView(R.id.color_line_password)
    /**
     * The Color line password.
     */
    public View colorLinePassword;

    @InjectView(R.id.login_button_2)
    /**
     * The M login button.
     */
    public RelativeLayout mLoginButton;

    @InjectView(R.id.forget_password)
    /**
     * The Forget password.
     */
    public TextViewPlus forgetPassword;

    @InjectView(R.id.signup_forgot_control)
    /**
     * The M forget password control.
     */
    public RelativeLayout mForgetPasswordControl;


    @InjectView(R.id.arrow_back)   /**
     * The Arrow back.
     */
    public ImageView arrowBack;
    @InjectView(R.id.back_title)   /**
     * The Back title.
     */
    public TextViewPlus backTitle;
    @InjectView(R.id.back_control)   /**
     * The M backto previous page.
     */
    public RelativeLayout mBacktoPreviousPage;
    @InjectView(R.id.login_control)   /**
     * The Login control.
     */
    public RelativeLayout loginControl;
    @InjectView(R.id.login_title2)   /**
     * The M goto login title sub.
     */
    public TextViewPlus mGotoLoginTitleSub;
    @InjectView(R.id.scroll_login)
    /**
     * The Scroll login.
     */
    public ScrollView scrollLogin;


    /**
     * The Facebook login.
     */
    public static boolean facebookLogin = false;


    /**
     * Sets facebook login.
     *
     * @param facebookLogin the facebook login
     */
    public static void setFacebookLogin(boolean facebookLogin) {
        // This flag is static, so it is shared by all instances. SignupFragment reads it to set
        // the form's "facebook_login" flag.
        LoginModuleVariable.facebookLogin = facebookLogin;
    }


    /**
     * Gets login email value.
     *
     * @return the login email value
     */
    public EditTextPlus getLoginEmailValue() {
        return loginEmailValue;
    }

    /**
     * Gets color line email.
     *
     * @return the color line email
     */
    public View getColorLineEmail() {
        return colorLineEmail;
    }

    /**
     * Gets login password value.
     *
     * @return the login password value
     */
    public EditTextPlus getLoginPasswordValue() {
        return loginPasswordValue;
    }

    /**
     * Gets color line password.
     *
     * @return the color line password
     */
    public View getColorLinePassword() {
        return colorLinePassword;
    }

    /**
     * Gets login button.
     *
     * @return the login button
     */
    public RelativeLayout getLoginButton() {
        return mLoginButton;
    }

    /**
     * Gets forget password.
     *
     * @return the forget password
     */
    public TextViewPlus getForgetPassword() {
        return forgetPassword;
    }

    /**
     * Gets forget password control.
     *
     * @return the forget password control
     */
    public RelativeLayout getForgetPasswordControl() {
        return mForgetPasswordControl;
    }


    /**
     * Gets arrow back.
     *
     * @return the arrow back
     */
    public ImageView getArrowBack() {
        return arrowBack;
    }

    /**
     * Gets back title.
     *
     * @return the back title
     */
    public TextViewPlus getBackTitle() {
        return backTitle;
    }

    /**
     * Gets backto previous page.
     *
     * @return the backto previous page
     */
    public RelativeLayout getBacktoPreviousPage() {
        return mBacktoPreviousPage;
    }

    /**
     * Gets login control.
     *
     * @return the login control
     */
    public RelativeLayout getLoginControl() {
        return loginControl;
    }

    /**
     * Gets goto login title sub.
     *
     * @return the goto login title sub
     */
    public TextViewPlus getGotoLoginTitleSub() {
        return mGotoLoginTitleSub;
    }

    /**
     * Gets scroll login.
     *
     * @return the scroll login
     */
    public ScrollView getScrollLogin() {
        return scrollLogin;
    }


    /**
     * The Class name.
     */
    public final String className = this.getClass().getSimpleName();


    /**
     * Is login in progress boolean.
     *
     * @return the boolean
     */
    public boolean isLoginInProgress() {
        return loginInProgress;
    }

    /**
     * Is keyboard shown boolean.
     *
     * @return the boolean
     */
    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Gets margin medium.
     *
     * @return the margin medium
     */
    public int getMarginMedium() {
        return marginMedium;
    }

    /**
     * Gets margin large.
     *
     * @return the margin large
     */
    public int getMarginLarge() {
        return marginLarge;
    }

    /**
     * Gets login model.
     *
     * @return the login model
     */
    public LoginModel getLoginModel() {
        return loginModel;
    }

    /**
     * Gets secondary config.
     *
     * @return the secondary config
     */
    public ComponentItem getSecondaryConfig() {
        return secondaryConfig;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }


    /**
     * Gets form profile.
     *
     * @return the form profile
     */
    public FormProfileObject getFormProfile() {
        return formProfile;
    }


    /**
     * The Login in progress.
     */
    public boolean loginInProgress = false;
    /**
     * The Keyboard shown.
     */
    public boolean keyboardShown = false;
    /**
     * The Primary config.
     */
    public ComponentItem primaryConfig;
    /**
     * The Secondary config.
     */
    public ComponentItem secondaryConfig;

    /**
     * The Animation forward.
     */
    public Animation animationForward;
    /**
     * The Animation exit.
     */
    public Animation animationExit;
    /**
     * The Animation backward.
     */
    public Animation animationBackward;
    /**
     * The Animation entry.
     */
    public Animation animationEntry;


    /**
     * Gets animation forward.
     *
     * @return the animation forward
     */
    public Animation getAnimationForward() {
        return animationForward;
    }

    /**
     * Gets animation exit.
     *
     * @return the animation exit
     */
    public Animation getAnimationExit() {
        return animationExit;
    }

    /**
     * Gets animation backward.
     *
     * @return the animation backward
     */
    public Animation getAnimationBackward() {
        return animationBackward;
    }

    /**
     * Gets animation entry.
     *
     * @return the animation entry
     */
    public Animation getAnimationEntry() {
        return animationEntry;
    }

    /**
     * Gets primary config.
     *
     * @return the primary config
     */
    public ComponentItem getPrimaryConfig() {
        return primaryConfig;
    }


    /**
     * Sets animation forward.
     *
     * @param animationForward the animation forward
     */
    public void setAnimationForward(Animation animationForward) {
        this.animationForward = animationForward;
    }

    /**
     * Sets form profile.
     *
     * @param formProfile the form profile
     */
    public void setFormProfile(FormProfileObject formProfile) {
        this.formProfile = formProfile;
    }

    /**
     * Sets login model.
     *
     * @param loginModel the login model
     */
    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    /**
     * Sets login in progress.
     *
     * @param loginInProgress the login in progress
     */
    public void setLoginInProgress(boolean loginInProgress) {
        this.loginInProgress = loginInProgress;
    }


    /**
     * The Session.
     */
    public com.facebook.AccessTokenTracker facebookSession;
    /**
     * The Facebook login manager.
     */
    public CallbackManager facebookLoginManager;
    /**
     * The Facebook login pending.
     */
    public boolean facebookLoginPending = false;

    /**
     * The Facebook login pending.
     *
     *
     * @return the boolean
     */

    public boolean isFacebookLoginPending() {
        return facebookLoginPending;
    }


    /**
     * The Margin small.
     */
    public int marginSmall = 0;
    /**
     * The Margin medium.
     */
    public int marginMedium = 0;
    /**
     * The Margin large.
     */
    public int marginLarge = 0;
    /**
     * The Email.
     */
    public String email = "";

    /**
     * The Image loading listener.
     */
    public com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            // A load into the logo image fades out mLogoImage. A load into any other view fades
            // out mBackgroundControl.
            View toBeFadedOutView = view == getLogoImage() ? mLogoImage : mBackgroundControl;
            // The handler is called only while attached. A load that finishes after detach is
            // dropped.
            if (getActivity() != null) {
                getPresenter().getLayoutHelper().resizeImage(view, bitmap, toBeFadedOutView);
            }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    };

    /**
     * Gets progress dialog.
     *
     * @return the progress dialog
     */
    public ProgressDialog getProgressDialog() {
        return loginProgressDialog;
    }


    /**
     * Gets logo image.
     *
     * @return the logo image
     */
    public ImageView getLogoImage() {
        return mLogoImage;
    }


    /**
     * Gets signup title.
     *
     * @return the signup title
     */
    public TextViewPlus getSignupTitle() {
        return signupTitle;
    }


    /**
     * The Animation listener.
     */
    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Animations are matched by identity against the stored instances, so the animation
            // that is started must be the same object passed to the setter. The ends of the
            // backward and entry animations are ignored.
            if (animation == getAnimationForward()) {
                getPresenter().getAnimator().hidePanel();
            } else if (animation == getAnimationExit()) {
                getPresenter().getAnimator().showPanel();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };


    /**
     * Gets animation listener.
     *
     * @return the animation listener
     */
    public Animation.AnimationListener getAnimationListener() {
        return animationListener;
    }

    /**
     * Gets image loading listener.
     *
     * @return the image loading listener
     */
    public com.nostra13.universalimageloader.core.listener.ImageLoadingListener getImageLoadingListener() {
        return imageLoadingListener;
    }


    /**
     * The Click listener.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_control:
                    if (getView() != null) {
                        // The keyboard is hidden only while a view exists. getActivity() is then
                        // assumed to be non-null.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    // Going back happens even when there is no view to hide the keyboard for.
                    getPresenter().getAnimator().switchPanels();
                    break;

                case R.id.login_button_2:


                    // Login needs a non-empty email and password and an enabled button. Views are
                    // disabled before the presenter's login call, and the analytics event is sent
                    // only on this path.
                    if (loginEmailValue.getText().length() > 0 && loginPasswordValue.getText().length() > 0 && mLoginButton.isEnabled()) {
                        getPresenter().getLayoutHelper().setButtonEnabled(false);
                        getPresenter().getPresenter().login();
                        AnalyticsTracker.sendEvent(getActivity(), "login", "click", "login");
                    } else {
                        // Missing input only shows a toast; no state changes.
                        Toast.makeText(getActivity(), getResources().getString(R.string.login_require_username_password), Toast.LENGTH_SHORT).show();
                    }

                    break;


                case R.id.sign_button:
                    getPresenter().getPresenter().openCreateAccount();

                    break;

                case R.id.signup_forgot_control:
                    getPresenter().getDialog().showForgotPasswordDialog();
                    break;

                case R.id.facebook_button:
                    if (((BaseActivity) getActivity()).isNetworkAvailable()) {
                        // The button stays enabled here. Nothing in this listener blocks a second
                        // tap while a login is in progress.
                        mFacebookButton.setEnabled(true);

                        // The dialog is kept in loginProgressDialog and handed to the manager.
                        // getProgressDialog returns this same instance.
                        loginProgressDialog = ProgressDialog.show(getActivity(),
                                getString(R.string.facebook_login_title), getString(R.string.helper_login_progress_bar_content), true);
                        FacebookLoginManager mngr = new FacebookLoginManager(getActivity(),
                                LoginModuleVariable.this, facebookLoginManager,
                                facebookSession, loginProgressDialog, email,
                                primaryConfig);
                        // The pending flag is passed by value, so later changes through
                        // setFacebookLoginPending do not reach this manager.
                        mngr.startFacebookLogin(facebookLoginPending);

                    } else {
                        // When offline, no dialog is shown; only an update event with false is
                        // posted.
                        EventBusHelper.postUpdateEvent(false);
                    }
                    break;

                case R.id.login_button:
                    getPresenter().getAnimator().showLoginPanel();
                    break;


                case R.id.skip_control:
                    // Skip is disabled before acting and is never re-enabled here, so repeated
                    // taps are ignored. Its text is compared to "skip" ignoring case; any other
                    // text finishes the activity.
                    mSkipControl.setEnabled(false);
                    if (mSkipTitie.getText().toString().equalsIgnoreCase("skip")) {
                        ScreenState state = new ScreenState();
                        state.setSearchVisible(true);
                        // A ScreenState with search visible is posted; what receives it is outside
                        // this class.
                        EventBus.getDefault().post(state);
                    } else
                        getActivity().finish();

                    break;
            }
        }
    };


    /**
     * The Touch listener.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                // Only the sign-up and login buttons are forwarded to the touch handler.
                // Exceptions from the handler are printed and swallowed.
                if (v.equals(mSignUpButton))
                    getPresenter().getTouchHandler().onSignupButtonTouch(event);
                else if (v.equals(mLoginButton))
                    getPresenter().getTouchHandler().onLoginButtonTouch(event);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false leaves the event unconsumed, so the click listeners on the same
            // buttons still fire.
            return false;
        }
    };


    /**
     * Bind click listeners.
     */
    public void bindClickListeners() {
        // Call this only after injection, because every view used here must be non-null. The
        // sign-up and login buttons get both a touch and a click listener.
        mBacktoPreviousPage.setOnClickListener(clickListener);
        mLoginButton.setOnTouchListener(touchListener);
        mForgetPasswordControl.setOnClickListener(clickListener);
        mFacebookButton.setOnClickListener(clickListener);
        mGotoLoginPage.setOnClickListener(clickListener);
        mSignUpButton.setOnClickListener(clickListener);
        mSignUpButton.setOnTouchListener(touchListener);
        mSkipControl.setOnClickListener(clickListener);
        mLoginButton.setOnClickListener(clickListener);
    }

    /**
     * The Login model.
     */
    public LoginModel loginModel;

    /**
     * The Form profile.
     */
    public FormProfileObject formProfile = new FormProfileObject();


    /**
     * The Presenter.
     */
    public LoginControllers presenter;
    /**
     * The Progress dialog.
     */
    public ProgressDialog loginProgressDialog;
    /**
     * The Context.
     */
    public Context context;

    /**
     * Gets presenter.
     *
     * @return the presenter
     */
    public LoginControllers getPresenter() {
        return presenter;
    }

    /**
     * The Logo view.
     */
    public View logoView;


    /**
     * Sets animation backward.
     *
     * @param animationBackward the animation backward
     */
    public void setAnimationBackward(Animation animationBackward) {
        this.animationBackward = animationBackward;
    }

    /**
     * Sets secondary config.
     *
     * @param secondaryConfig the secondary config
     */
    public void setSecondaryConfig(ComponentItem secondaryConfig) {
        this.secondaryConfig = secondaryConfig;
    }

    /**
     * Sets keyboard shown.
     *
     * @param keyboardShown the keyboard shown
     */
    public void setKeyboardShown(boolean keyboardShown) {
        this.keyboardShown = keyboardShown;
    }

    /**
     * Sets animation exit.
     *
     * @param animationExit the animation exit
     */
    public void setAnimationExit(Animation animationExit) {
        this.animationExit = animationExit;
    }

    /**
     * Sets primary config.
     *
     * @param primaryConfig the primary config
     */
    public void setPrimaryConfig(ComponentItem primaryConfig) {
        this.primaryConfig = primaryConfig;
    }

    /**
     * Sets animation entry.
     *
     * @param animationEntry the animation entry
     */
    public void setAnimationEntry(Animation animationEntry) {
        this.animationEntry = animationEntry;
    }

    /**
     * Sets facebook login pending.
     *
     * @param facebookLoginPending the facebook login pending
     */
    public void setFacebookLoginPending(boolean facebookLoginPending) {
        this.facebookLoginPending = facebookLoginPending;
    }

    /**
     * Sets the email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        // The email is later passed as the email argument to FacebookLoginManager.
        this.email = email;
    }


    /**
     * Load margin dimens.
     */
    public void loadMarginDimens() {
        // Each margin is a dp dimension converted to pixels and truncated to int. It uses the
        // ContextHolder context, not the fragment's own context.
        marginSmall = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(),
                DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.login_splash_margin_20px));
        marginMedium = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(),
                DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.login_splash_margin_40px));
        marginLarge = (int) DimensionUtils.dpToPx(ContextHolder.getInstance().getContext(),
                DimensionUtils.getDimensionDp(ContextHolder.getInstance().getContext(), R.dimen.login_splash_margin_60px));
    }

    @Override
    public void onAttach(Context context) {
        // The context is saved before super.onAttach, so it is already set while the superclass
        // attach runs.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Gets sign up button.
     *
     * @return the sign up button
     */
    public RelativeLayout getSignUpButton() {
        return mSignUpButton;
    }


    /**
     * Gets facebook title.
     *
     * @return the facebook title
     */
    public TextViewPlus getFacebookTitle() {
        return facebookTitle;
    }


    /**
     * Gets facebook button.
     *
     * @return the facebook button
     */
    public RelativeLayout getFacebookButton() {
        return mFacebookButton;
    }


    /**
     * Gets goto login title.
     *
     * @return the goto login title
     */
    public TextViewPlus getGotoLoginTitle() {
        return mGotoLoginTitle;
    }


    /**
     * Gets login title login.
     *
     * @return the login title login
     */
    public TextViewPlus getLoginTitleLogin() {
        return loginTitleLogin;
    }


    /**
     * Gets goto login page.
     *
     * @return the goto login page
     */
    public RelativeLayout getGotoLoginPage() {
        return mGotoLoginPage;
    }


    /**
     * Gets skip title.
     *
     * @return the skip title
     */
    public TextViewPlus getSkipTitle() {
        return mSkipTitie;
    }

    /**
     * Gets skip control.
     *
     * @return the skip control
     */
    public RelativeLayout getSkipControl() {
        return mSkipControl;
    }

    /**
     * Gets bottom control splash.
     *
     * @return the bottom control splash
     */
    public RelativeLayout getBottomControlSplash() {
        return bottomControlSplash;
    }

    /**
     * Gets arrow skip.
     *
     * @return the arrow skip
     */
    public ImageView getArrowSkip() {
        return arrowSkip;
    }

    /**
     * Gets splash control.
     *
     * @return the splash control
     */
    public RelativeLayout getSplashControl() {
        return mSplashControl;
    }


}

/*
 * Sizes, positions and colors the login screen's views at run time from ScreenMetrics and
 * SpnConfig values, all reached through the shared module. layoutViews stacks the splash side in a
 * RelativeLayout from the bottom up: skip control, then the go-to-login row, then the Facebook
 * button, then the sign-up button, with the logo above the splash control. applyLayout styles the
 * login form's LinearLayout children and sets field hints from the page config. loadBackground and
 * loadBackgroundImage fetch images through ImageLoader, and resizeImage scales the logo once its
 * bitmap is known.
 */
package com.welnetix.features.login.ui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.SpnConfig;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.global_helper.DrawableHelper;
import com.welnetix.utilities.AnalyticsTracker;

import library.com.core23library.display.ScreenMetrics;

public class LoginLayoutHelper {

    private LoginModuleVariable module = null;
    /**
     * Used as the log tag when applyLayout catches an exception.
     */
    private String logTag = this.getClass().getSimpleName();

    public LoginLayoutHelper(LoginModuleVariable m) {
        module = m;
    }

    // layout logo image above the splash control
    private void layoutButtonAbove(){

        // getLayoutParams has the static type ViewGroup.LayoutParams, so this copy keeps only the
        // width and height. Earlier rules and margins on the view are dropped before the rules
        // below are added.
        RelativeLayout.LayoutParams tempLayoutParam = new RelativeLayout.LayoutParams(module.getLogoImage().getLayoutParams());

        // Rule Config
        tempLayoutParam.addRule(RelativeLayout.ABOVE, module.getSplashControl().getId());
        tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Set Layout Params
        module.getLogoImage().setLayoutParams(tempLayoutParam);

    }

    private void layoutBottomView(){

        RelativeLayout.LayoutParams tempLayoutParam = new RelativeLayout.LayoutParams(module.getSplashControl().getLayoutParams());

        // Rule Config
        tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The splash panel is pinned to the bottom and takes 60% of screen height, for example
        // 1152 px on a 1920 px screen.
        tempLayoutParam.height = (int)(ScreenMetrics.screenHeight * 0.60);

        // Set Layout Params
        module.getSplashControl().setLayoutParams(tempLayoutParam);

    }

    // layout skip control at the bottom
    private void layoutCancelButton(){

        RelativeLayout.LayoutParams tempLayoutParam = new RelativeLayout.LayoutParams(module.getSkipControl().getLayoutParams());

        // Rule Config
        tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Set Layout Params
        module.getSkipControl().setLayoutParams(tempLayoutParam);

        // Apply Custom Paddings
        module.getSkipControl().setPadding(0,0,0, (int) (ScreenMetrics.screenHeight * 0.04));

        // Runs after the params above are applied. A failure in either call, such as
        // getRunningTasks returning an empty list, is only printed and the placement stays.
        try {
            updateSkipButton();
            applyButtonTint();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    private void updateSkipButton()
    {
        ActivityManager am = (ActivityManager)module.getContext().getSystemService(module.getContext().ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;

        // While a Facebook login is pending, the skip control becomes a Cancel button with the
        // cancel drawable. Otherwise it shows Skip. The arrow is visible in both cases.
        if (module.isFacebookLoginPending()) {

            Log.d("ComponentName", "true");
            module.getArrowSkip().setImageDrawable(module.getArrowSkip().getResources().getDrawable(R.drawable.cancel_bt));
            module.getArrowSkip().setVisibility(View.VISIBLE);
            module.getSkipTitle().setText("Cancel");
        }else{

            Log.d("ComponentName", "false");
            module.getArrowSkip().setImageDrawable(module.getContext().getResources().getDrawable(R.drawable.skip_bt));
            module.getArrowSkip().setVisibility(View.VISIBLE);
            module.getSkipTitle().setText("Skip");
        }
    }

    private void applyButtonTint(){

        // Apply Skip Button
        int colorTint = SpnConfig.getInstance().getIntValue(4);
        // LightingColorFilter(BLACK, c) multiplies each RGB channel by zero and then adds c. Every
        // drawn pixel therefore becomes the config color, and alpha is kept, which gives a flat
        // tint of the icon's shape.
        LightingColorFilter lcf = new LightingColorFilter(Color.BLACK, colorTint);
        module.getArrowSkip().setColorFilter(lcf);

        // Apply Skip Title Color
        module.getSkipTitle().setTextColor(SpnConfig.getInstance().getIntValue(4));
    }


    private void layoutEmailField(){


        RelativeLayout.LayoutParams tempLayoutParam = new RelativeLayout.LayoutParams(module.getGotoLoginPage().getLayoutParams());

        // Set Config
        tempLayoutParam.width = (int)(ScreenMetrics.screenWidth * 0.80);
        // 80% of screen width by 5% of screen height, for example 864×96 px on a 1080×1920 screen.
        tempLayoutParam.height = (int)(ScreenMetrics.screenHeight * 0.05);
        tempLayoutParam.setMargins(0,0,0,module.getMarginLarge());

        // Add Rules
        tempLayoutParam.addRule(RelativeLayout.ABOVE, module.getSkipControl().getId());
        tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Apply Text Center
        module.getGotoLoginPage().setLayoutParams(tempLayoutParam);
        module.getGotoLoginPage().setGravity(Gravity.CENTER_HORIZONTAL);

        module.getGotoLoginTitleSub().setTypefontBold(module.getContext());

        // Any exception from the config colors or the light typeface is printed and the rest of
        // this block is skipped. The bold typeface set above lies outside the try.
        try{
            module.getGotoLoginTitleSub().setTextColor(SpnConfig.getInstance().getIntValue(4));
            module.getGotoLoginTitle().setTextColor(SpnConfig.getInstance().getIntValue(4));
            module.getGotoLoginTitle().setTypefontLight(module.getContext());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void layoutFacebookButton(){


        RelativeLayout.LayoutParams tempLayoutParam = new RelativeLayout.LayoutParams(module.getFacebookButton().getLayoutParams());

        // Set Config
        tempLayoutParam.width = (int)(ScreenMetrics.screenWidth * 0.6);
        // 60% of screen width by 7% of screen height, for example 648×134 px on a 1080×1920
        // screen. The result is truncated from 134.4.
        tempLayoutParam.height = (int)(ScreenMetrics.screenHeight * 0.07);
        tempLayoutParam.setMargins(0,0,0, module.getMarginMedium());


        // Add Rules
        tempLayoutParam.addRule(RelativeLayout.ABOVE, module.getGotoLoginPage().getId());
        tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Apply Text Center
        module.getFacebookButton().setLayoutParams(tempLayoutParam);



        // This button uses fixed white text and a fixed rounded background color instead of config
        // colors. The connectFB event is sent each time the layout runs, not when the button is
        // tapped.
        try{
        module.getFacebookTitle().setTextColor(Color.WHITE);
        module.getFacebookButton().setBackgroundDrawable(DrawableHelper.
                createRoundedDrawable(Color.parseColor("#3b5998")));

            // Track Facebook Click
            AnalyticsTracker.sendEvent(module.getContext(),"login", "click","connectFB");

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    private void layoutLoginButton(){


        RelativeLayout.LayoutParams tempLayoutParam = new RelativeLayout.LayoutParams(module.getSignUpButton().getLayoutParams());

        // Set Config
        tempLayoutParam.width = (int)(ScreenMetrics.screenWidth * 0.6);
        tempLayoutParam.height = (int)(ScreenMetrics.screenHeight * 0.07);


        // Add Rules
        tempLayoutParam.addRule(RelativeLayout.ABOVE, module.getFacebookButton().getId());
        tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tempLayoutParam.setMargins(0,0,0, module.getMarginMedium());

        // Apply Text Center
        module.getSignUpButton().setLayoutParams(tempLayoutParam);

        try {
            // Config values 5 and 6 give the text and background colors. styleLoginForm uses the
            // same pair for the log-in button, so the two buttons match.
            module.getSignupTitle().setTextColor(SpnConfig.getInstance().getIntValue(5));
            module.getSignUpButton().setBackgroundDrawable(DrawableHelper.
                    createRoundedDrawable(SpnConfig.getInstance().getIntValue(6)));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     *
     * Apply Custom Layout Settings
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void layoutViews(){


        // Layout views
        layoutButtonAbove();
        // All sizes come from ScreenMetrics, so its screen width and height must be filled in
        // before this runs, or the views are sized to zero.
        layoutBottomView();
        layoutCancelButton();
        layoutEmailField();
        layoutFacebookButton();
        layoutLoginButton();

    }

    /**
     *
     *  Download Logo Image
     */
    public void loadBackgroundImage(){

        // The URL is the config setting keyed by the page's logo image id. ImageLoader loads it
        // asynchronously into the logo view and reports progress to the module's listener.
        String backgroundUrl =
                    SpnConfig.getInstance().getSetting(module.getPrimaryConfig().getMyPageConfig().pageLogoImageId);

        ImageLoader.getInstance().displayImage(backgroundUrl,
                         module.getLogoImage(), module.getImageLoadingListener());
    }

    /**
     * Besides starting the background download, this hides the login panel, so the screen opens on
     * the splash side until showLoginPanel makes the panel visible.
     */
    public void loadBackground(){

        String backgroundUrl = SpnConfig.getInstance().getSetting(module.getPrimaryConfig().getMyPageConfig().pageBackgroundImageId);

        // Download Background
        ImageLoader.getInstance().displayImage(backgroundUrl,
                module.imageBackground,module.getImageLoadingListener());

        // Set Default View Gone
        module.getLoginControl().setVisibility(View.GONE);

    }

    private void alignBottomView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.module.getScrollLogin().getLayoutParams());
        // 60% of screen height, the same height that layoutBottomView gives the splash panel.
        params.height = (int) (0.6 * ScreenMetrics.screenHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.module.getScrollLogin().setLayoutParams(params);
    }

    private void resizeImageView(View backgroundImage, Bitmap image, View logoImage) {
        // Only the module's logo view is resized. The background view argument and any other view
        // are left unchanged.
        if (logoImage != null && logoImage == this.module.getLogoImage()) {
            logoImage.getLayoutParams().width = (int) (0.9 * ScreenMetrics.screenWidth);
            // Keeps the bitmap's aspect ratio at 90% of screen width. For example, a 400×100
            // bitmap on a 1080 px screen gives 100 * 972 / 400 = 243 px. The multiplication comes
            // before the integer division, so the result is not truncated early.
            int imageHeight = image.getHeight() * (int) (0.9 * ScreenMetrics.screenWidth) / image.getWidth();
            logoImage.getLayoutParams().height = imageHeight;
        }
    }

    private void styleTitleView() {
        // These form views take LinearLayout params, so gravity here centers each view within its
        // parent rather than aligning its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.module.getBacktoPreviousPage().getLayoutParams());
        params.gravity = Gravity.CENTER_HORIZONTAL;
        this.module.getBacktoPreviousPage().setLayoutParams(params);
        this.module.getBacktoPreviousPage().setPadding(0, 0, 0, (int) (0.04 * ScreenMetrics.screenHeight));

        this.module.getBackTitle().setTypefontBold(this.module.getActivity());

        int titleColor = SpnConfig.getInstance().getIntValue(4);
        LightingColorFilter filter =
                new LightingColorFilter(Color.BLACK, titleColor);
        this.module.getArrowBack().setColorFilter(filter);
        this.module.getBackTitle().setTextColor(SpnConfig.getInstance().getIntValue(4));
    }

    private void styleTaglineView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.module.getForgetPasswordControl().getLayoutParams());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, 0, 0, this.module.getMarginLarge());
        params.height = (int) (0.05 * ScreenMetrics.screenHeight);

        this.module.getForgetPasswordControl().setLayoutParams(params);

        this.module.getForgetPassword().setTextColor(SpnConfig.getInstance().getIntValue(4));

        this.module.getForgetPassword().setTypefontLight(this.module.getActivity());
    }

    private void styleLoginForm() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.module.getLoginButton().getLayoutParams());
        params.width = (int) (0.6 * ScreenMetrics.screenWidth);
        params.height = (int) (0.07 * ScreenMetrics.screenHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, 0, 0, this.module.getMarginMedium());
        this.module.getLoginButton().setLayoutParams(params);
        this.module.getLoginTitleLogin().setText("Log In");
        this.module.getLoginTitleLogin().setTextColor(SpnConfig.getInstance().getIntValue(5));
        this.module.getLoginButton().setBackgroundDrawable(DrawableHelper.createRoundedDrawable(SpnConfig.getInstance().getIntValue(6)));

        // One params object at 75% of screen width is shared by both fields. It is copied from the
        // email field, so the password field also takes the email field's height.
        params = new LinearLayout.LayoutParams(this.module.getLoginEmailValue().getLayoutParams());
        params.width = (int) (0.75 * ScreenMetrics.screenWidth);
        this.module.getLoginEmailValue().setLayoutParams(params);
        this.module.getLoginPasswordValue().setLayoutParams(params);

        this.module.getColorLineEmail().setBackgroundColor(SpnConfig.getInstance().getIntValue(4));
        this.module.getColorLinePassword().setBackgroundColor(SpnConfig.getInstance().getIntValue(4));

        this.module.getLoginPasswordValue().setTextColor(SpnConfig.getInstance().getIntValue(4));
        this.module.getLoginEmailValue().setTextColor(SpnConfig.getInstance().getIntValue(4));

        this.module.getLoginEmailValue().setHintTextColor(SpnConfig.getInstance().getIntValue(4));
        this.module.getLoginPasswordValue().setHintTextColor(SpnConfig.getInstance().getIntValue(4));

        setupEmailClearIcon();
    }

    private void applyFieldHints() {
        // Only items whose param_api_key is exactly "email" or "password" set a hint, and a later
        // duplicate overwrites an earlier one. A null param_api_key throws, and applyLayout
        // catches and logs that.
        for (FormItemObject item : this.module.getPrimaryConfig().getMyPageConfig().loginParameters) {
            if (item.param_api_key.equals("email")) {
                this.module.getLoginEmailValue().setHint(item.place_holder_display);
            } else if (item.param_api_key.equals("password")) {
                this.module.getLoginPasswordValue().setHint(item.place_holder_display);
            }
        }
    }

    private void setupEmailClearIcon() {
        int forwardButtonColor = SpnConfig.getInstance().getIntValue(4);
        LightingColorFilter filter =
                new LightingColorFilter(Color.BLACK, forwardButtonColor);

        Drawable clearBtn = this.module.getActivity().getResources().getDrawable(
                R.drawable.clear_bg_wh);
        // The tint is applied only when the drawable was found. A null is still passed on as the
        // right-hand drawable.
        if (clearBtn != null) {
            clearBtn.setColorFilter(filter);
        }

        this.module.getLoginEmailValue().setCompoundDrawablesWithIntrinsicBounds(null, null, clearBtn, null);

// make the clear button work (clicking on it deletes the edit text's content)
        this.module.getLoginEmailValue().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns drawables in the order left, top, right, bottom, so
                // index 2 is the right-hand one.
                final int DRAWABLE_RIGHT = 2;
                boolean toReturn = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // getRawX is in screen coordinates, while getRight is relative to the parent.
                    // For example, a right edge of 900 and a 60 px icon clear the text for a raw x
                    // of 840 or more.
                    if (event.getRawX() >= (module.getLoginEmailValue().getRight() - module.getLoginEmailValue().getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        module.getLoginEmailValue().setText("");
                        // Returning true consumes the up event that cleared the text. Every other
                        // event returns false and reaches the field's normal touch handling.
                        toReturn = true;
                    }
                }

                return toReturn;
            }

        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void applyLayout() {
        // The first exception stops the remaining steps and is only logged. Styling done before it
        // stays; for example, a failure while setting hints keeps the form colors.
        try {
            this.alignBottomView();
            this.styleTitleView();
            this.styleTaglineView();
            this.styleLoginForm();

            this.applyFieldHints();
        } catch (Exception ex) {
            Log.e(this.logTag, ex.toString());
        }
    }

    /**
     * LoginPresenter calls this with true when a login attempt ends, so the go-to-login control
     * can be used again.
     */
    public void setButtonEnabled(boolean bool) {
        this.module.getGotoLoginPage().setEnabled(bool);
    }

    public void resizeImage(View backgroundImage, Bitmap image, View logoImage) {
        this.resizeImageView(backgroundImage, image, logoImage);
    }
}

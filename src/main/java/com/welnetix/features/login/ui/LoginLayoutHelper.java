package com.welnetix.features.login.ui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.global_helper.DrawableHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.velvedex.SpnConfig;

import library.com.core23library.display.ScreenMetrics;

public class LoginLayoutHelper {

    private LoginModuleVariable module = null;

    public LoginLayoutHelper(LoginModuleVariable m) {
        module = m;
    }

    // layout logo image above the splash control
    private void layoutButtonAbove(){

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
        LightingColorFilter lcf = new LightingColorFilter(Color.BLACK, colorTint);
        module.getArrowSkip().setColorFilter(lcf);

        // Apply Skip Title Color
        module.getSkipTitle().setTextColor(SpnConfig.getInstance().getIntValue(4));
    }


    private void layoutEmailField(){


        RelativeLayout.LayoutParams tempLayoutParam = new RelativeLayout.LayoutParams(module.getGotoLoginPage().getLayoutParams());

        // Set Config
        tempLayoutParam.width = (int)(ScreenMetrics.screenWidth * 0.80);
        tempLayoutParam.height = (int)(ScreenMetrics.screenHeight * 0.05);
        tempLayoutParam.setMargins(0,0,0,module.getMarginLarge());

        // Add Rules
        tempLayoutParam.addRule(RelativeLayout.ABOVE, module.getSkipControl().getId());
        tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Apply Text Center
        module.getGotoLoginPage().setLayoutParams(tempLayoutParam);
        module.getGotoLoginPage().setGravity(Gravity.CENTER_HORIZONTAL);

        module.getGotoLoginTitleSub().setTypefontBold(module.getContext());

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
        tempLayoutParam.height = (int)(ScreenMetrics.screenHeight * 0.07);
        tempLayoutParam.setMargins(0,0,0, module.getMarginMedium());


        // Add Rules
        tempLayoutParam.addRule(RelativeLayout.ABOVE, module.getGotoLoginPage().getId());
        tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Apply Text Center
        module.getFacebookButton().setLayoutParams(tempLayoutParam);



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

        String backgroundUrl =
                    SpnConfig.getInstance().getSetting(module.getPrimaryConfig().getMyPageConfig().pageLogoImageId);

        ImageLoader.getInstance().displayImage(backgroundUrl,
                         module.getLogoImage(), module.getImageLoadingListener());
    }

    public void loadBackground(){

        String backgroundUrl = SpnConfig.getInstance().getSetting(module.getPrimaryConfig().getMyPageConfig().pageBackgroundImageId);

        // Download Background
        ImageLoader.getInstance().displayImage(backgroundUrl,
                module.imageBackground,module.getImageLoadingListener());

        // Set Default View Gone
        module.getLoginControl().setVisibility(View.GONE);

    }
}

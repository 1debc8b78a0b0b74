/*
 * Gives the log-in and sign-up buttons a pressed look by swapping their rounded backgrounds on
 * touch events. Every action except ACTION_UP, including ACTION_MOVE and ACTION_CANCEL, sets the
 * compact drawable in config color 7. Only ACTION_UP restores the normal drawable in config color
 * 6.
 */
package com.welnetix.features.login.ui;

import android.view.MotionEvent;

import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.global_helper.DrawableHelper;
import com.velvedex.SpnConfig;

public class LoginTouchHandler {

    private LoginModuleVariable module = null;

    public LoginTouchHandler(LoginModuleVariable m) {
        module = m;
    }

    public void onLoginButtonTouch(MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            // A new drawable is created on every touch event and replaces the previous background.
            module.getLoginButton().setBackgroundDrawable(DrawableHelper.createRoundedDrawable(SpnConfig.getInstance().getIntValue(6)));
        }else
        {
            module.getLoginButton().setBackgroundDrawable(DrawableHelper.createRoundedDrawableCompact(SpnConfig.getInstance().getIntValue(7)));
        }
    }

    public void onSignupButtonTouch(MotionEvent event){

        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            module.getSignUpButton().setBackgroundDrawable(DrawableHelper.createRoundedDrawable(SpnConfig.getInstance().getIntValue(6)));
        }else
        {
            module.getSignUpButton().setBackgroundDrawable(DrawableHelper.createRoundedDrawableCompact(SpnConfig.getInstance().getIntValue(7)));
        }

    }
}

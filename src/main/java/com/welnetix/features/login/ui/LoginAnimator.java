/*
 * Drives the slide transitions between the splash side and the login panel of the shared module.
 * Each slide method builds a new 500 ms accelerating translation and stores it in one of the
 * module's four animation slots. It then attaches the module's shared listener and starts the
 * animation. showLoginPanel and switchPanels pair two of these slides on two views. hidePanel and
 * showPanel flip the module's login-in-progress flag and swap which of the go-to-login and back
 * controls are clickable.
 */
package com.welnetix.features.login.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.welnetix.features.login.modules.LoginModuleVariable;

public class LoginAnimator {


    private LoginModuleVariable module = null;

    public LoginAnimator(LoginModuleVariable m) {
        module = m;
    }

    /**
     * Offsets are fractions of the parent's size. For example, xTo of -1 ends the view one full
     * parent width to the left. Every call returns a newly built Animation.
     */
    public Animation createTranslateAnimation(float xFrom,float xTo, float yFrom,float yTo, Animation animate)
    {
        Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, xFrom, TranslateAnimation.RELATIVE_TO_PARENT,
                xTo, TranslateAnimation.RELATIVE_TO_PARENT, yFrom,TranslateAnimation.RELATIVE_TO_PARENT, yTo);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    /**
     *
     * Slide from right to left
     */
    public Animation slideOutLeft(){


        // Replaces whatever animation the forward slot held. The view moves from its place to one
        // parent width left.
        module.setAnimationForward(createTranslateAnimation(0.0f,-1f,0.0f,0.0f,module.getAnimationForward()));
        module.getAnimationForward().setAnimationListener(module.getAnimationListener());
        module.getAnimationForward().start();

        return module.getAnimationForward();
    }

    /**
     *
     * Slide from left to right
     */
    public Animation slideInFromLeft(){


        // Starts one parent width to the left and ends in place, and is kept in the exit slot.
        module.setAnimationExit(createTranslateAnimation(-1.0f,0.0f,0.0f,0.0f, module.getAnimationExit()));

        module.getAnimationExit().setAnimationListener(module.getAnimationListener());
        module.getAnimationExit().start();

        return module.getAnimationExit();
    }

    /**
     *
     * Slide from right to left
     */
    public Animation slideInFromRight(){

        // Starts one parent width to the right and ends in place. Together with slideOutLeft it
        // swaps the two panels in one motion.
        module.setAnimationBackward(createTranslateAnimation(1.0f,0.0f,0.0f,0.0f,module.getAnimationBackward()));
        module.getAnimationBackward().setAnimationListener(module.getAnimationListener());
        module.getAnimationBackward().start();

        return module.getAnimationBackward();
    }

    public Animation slideOutToBottom(){


        // The movement is horizontal: x goes from 0 to 2.0, two parent widths to the right, while
        // y stays at 0.
        module.setAnimationEntry(createTranslateAnimation(0.0f,2.0f,0.0f,0.0f,module.getAnimationEntry()));
        module.getAnimationEntry().setAnimationListener(module.getAnimationListener());
        module.getAnimationEntry().start();

        return module.getAnimationEntry();
    }

    public void showLoginPanel(){

        // The login view is made visible before its animation is set, so the slide-in can be seen.
        // Any exception, such as a null view, is printed, and the steps after it are skipped.
        try{

            // Animate Master
            module.getSplashControl().setAnimation(slideOutLeft());

            // Animate Login View
            module.getLoginControl().setVisibility(View.VISIBLE);
            module.getLoginControl().setAnimation(slideInFromRight());

            // Apply Layout
            module.getPresenter().getLayoutHelper().applyLayout();

            // Keyboard Shown
            module.setKeyboardShown(true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void switchPanels(){

        try
        {
            // The splash bottom control is made visible first, so it shows as it slides in from
            // the left while the login panel moves out.
            module.getBottomControlSplash().setVisibility(View.VISIBLE);


            // Animate login to bottom
            module.getLoginControl().setAnimation(slideOutToBottom());

            // Reverse slide back to login panel
            module.getBottomControlSplash().setAnimation(slideInFromLeft());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void hidePanel(){

        // The flag guard makes repeated calls do nothing until showPanel clears the flag, so the
        // two methods must alternate.
        if(!module.isLoginInProgress())
        {
            module.getBottomControlSplash().setVisibility(View.GONE);
            module.getGotoLoginPage().setClickable(false);
            module.setLoginInProgress(true);

            // Shown Back to Previous Page
            module.getBacktoPreviousPage().setClickable(true);

        }
    }

    public void showPanel(){

        // This only acts after hidePanel has set the flag. It then restores the go-to-login
        // control and disables the back control.
        if(module.isLoginInProgress())
        {
            module.getLoginControl().setVisibility(View.GONE);
            module.setLoginInProgress(false);
            module.getGotoLoginPage().setClickable(true);

            // Hide Previous Page
            module.getBacktoPreviousPage().setClickable(false);
        }
    }
}

/*
 * Turns LoginState events into fragment back-stack moves and drawer selections, and forwards
 * ToolbarState events to onToolbarAction. Each LoginState flag is checked on its own, so an event
 * with several flags set runs several branches in order: reset, home, page, login, then signup.
 */
package com.welnetix.structure.navigationview.modules;

import com.welnetix.features.login.events.LoginState;
import com.welnetix.features.login.signup.SignupFragment;
import com.welnetix.state.FeatureFlag;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.SpnConfig;

public class LoginEventModules extends DrawerVariableModules {
    public void onEvent(LoginState state) {
        // Pops the top entry, then finds the signup page id through the root page of the module
        // for the current version and shows a SignupFragment under it. Any exception in this
        // lookup is printed and ignored, and the pop stays queued.
        if(state.getResetStack()){
            try {
                getSupportFragmentManager().popBackStack();
                String authPageValue =  SpnConfig.getInstance().getModule(SpnConfig.getInstance().getVersion()).getMyPageConfig().rootPageId;
                String signupId = SpnConfig.getInstance().getModule(authPageValue).getMyPageConfig().onSignupPageId;
                replaceFragmentWithPageId(new SignupFragment(), signupId);
            }

            catch (Exception ex){
                ex.printStackTrace();
            }
        }

        if(state.getOpenHome()){
            // With more than three entries, say five, two pops are queued, leaving three. With
            // three or fewer, the drawer selects item 0 and the drawer arrow animates closed.
            if(getSupportFragmentManager().getBackStackEntryCount() > 3){
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().popBackStack();
            }
            else {
                drawerFragment.selectItem(0);
                getNavigationController().animateClose();
            }
        }

        if(state.getOpenPage()){
            if(getSupportFragmentManager().getBackStackEntryCount() > 3){
                getSupportFragmentManager().popBackStack();
            }
            else {
                drawerFragment.selectItem(0);
                getNavigationController().animateClose();
            }
        }

        if(state.getOpenLogin()){
            if(getSupportFragmentManager().getBackStackEntryCount() > 3){
                getSupportFragmentManager().popBackStack();
            }
            else {
                drawerFragment.selectItem(0);
                getNavigationController().animateClose();
            }
        }
        if(state.getShowSignup()){
            drawerFragment.selectItem(0);                   //move to index 0
            getNavigationController().animateClose();
        }
    }

    @Override
    public void onEvent(FeatureFlag stage) {
        super.onEvent(stage);
    }

    @Override
    public void onEvent(ToolbarState state) {
        onToolbarAction(state);
    }
}

/*
 * Posts ToolbarState events on the default EventBus to change the toolbar during the login flow.
 * openPage first pops the top fragment from the back stack and then labels the toolbar.
 */
package com.welnetix.features.login.ui;

import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.structure.toolbar.ToolbarState;

import de.greenrobot.event.EventBus;

public class LoginNavigator {

    private LoginModuleVariable module = null;

    public LoginNavigator(LoginModuleVariable m) {
        module = m;
    }

    public void openPage(){
        module.getActivity().getSupportFragmentManager().popBackStack();

        ToolbarState toolbarState = new ToolbarState();
        // The label is the page_id fragment argument, so the module's arguments must be set before
        // openPage is called.
        toolbarState.setLabel(module.getArguments().getString("page_id"));

        EventBus.getDefault().post(toolbarState);
    }

    public void showHome(){

        ToolbarState toolbarState = new ToolbarState();
        toolbarState.setShowBack(true);
        toolbarState.setTintEnabled(true);
        EventBus.getDefault().post(toolbarState);

    }
}

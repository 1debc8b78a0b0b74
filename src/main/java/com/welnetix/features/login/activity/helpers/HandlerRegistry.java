/*
 * Bundles the six helpers that handle the login activity's events and navigation, each built with
 * the same activity. The helpers reach one another by calling activity.getHandlers() again, so
 * each call creates a registry that is used and then discarded.
 */
package com.welnetix.features.login.activity.helpers;

import com.welnetix.features.login.activity.base.LoginBaseActivity;

public class HandlerRegistry {

    private BusEventHandler busHandler;
    private FragmentNavigator fragmentHandler;
    private ToolbarEventHandler toolbarHandler;
    private NavigationEventHandler eventHandler;
    private LoginStateHandler loginHandler;
    private BackStackHandler stackHandler;

    /**
     * Construction only stores the activity in each helper, and none of them reads the activity
     * until a handle method runs. A registry can therefore be built at any point once the activity
     * exists.
     */
    public HandlerRegistry(LoginBaseActivity activity) {
        this.loginHandler = new LoginStateHandler(activity);
        this.fragmentHandler = new FragmentNavigator(activity);
        this.toolbarHandler = new ToolbarEventHandler(activity);
        this.eventHandler = new NavigationEventHandler(activity);
        this.busHandler = new BusEventHandler(activity);
        this.stackHandler = new BackStackHandler(activity);
    }

    public LoginStateHandler getLoginHandler() {
        return loginHandler;
    }

    public FragmentNavigator getFragmentHandler() {
        return fragmentHandler;
    }

    public ToolbarEventHandler getToolbarHandler() {
        return toolbarHandler;
    }

    public NavigationEventHandler getEventHandler() {
        return eventHandler;
    }

    public BusEventHandler getBusHandler() {
        return busHandler;
    }

    public BackStackHandler getStackHandler() {
        return stackHandler;
    }

}

/*
 * Holds the seven login helpers, each built once around the same LoginModuleVariable so they all
 * read and write one shared state. Callers reach a helper only through its getter. Nothing is
 * rebuilt after construction, so any state a helper keeps in its own fields lasts as long as this
 * object.
 */
package com.welnetix.features.login.ui;

import com.welnetix.features.login.modules.LoginModuleVariable;

public class LoginControllers {

    private LoginAnimator animator = null;
    private ForgotPasswordDialog dialog = null;
    private LoginPresenter presenter = null;
    private LoginNavigator navigator = null;
    private LoginPageLoader components = null;
    private LoginLayoutHelper layoutHelper = null;
    private LoginTouchHandler touchHandler = null;

    /**
     * Every helper keeps the same module reference it is given here.
     */
    public LoginControllers(LoginModuleVariable m) {
        dialog = new ForgotPasswordDialog(m);
        presenter = new LoginPresenter(m);
        animator = new LoginAnimator(m);
        navigator = new LoginNavigator(m);
        components = new LoginPageLoader(m);
        layoutHelper = new LoginLayoutHelper(m);
        touchHandler = new LoginTouchHandler(m);
    }

    public LoginLayoutHelper getLayoutHelper() { return layoutHelper; }

    public LoginAnimator getAnimator() {
        return animator;
    }

    public ForgotPasswordDialog getDialog() {
        return dialog;
    }

    public LoginPresenter getPresenter() {
        return presenter;
    }

    public LoginNavigator getNavigator() { return navigator; }

    public LoginPageLoader getComponents() { return components; }

    public LoginTouchHandler getTouchHandler() { return touchHandler; }
}

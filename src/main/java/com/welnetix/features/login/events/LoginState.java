/*
 * Event posted on EventBus to tell the login activity where to navigate; LoginStateHandler reads
 * its flags, which are all false by default. resetStack, showSignup and showCancel have no setters
 * and can only be set through the public fields.
 */
package com.welnetix.features.login.events;

public class LoginState {
    public boolean resetStack = false;
    public boolean openHome = false;
    public boolean openPage = false;
    public boolean openLogin = false;
    public boolean showSignup = false;
    public boolean showCancel = false;

    public boolean getResetStack() {
        return resetStack;
    }

    public void setOpenHome(boolean openHome) {
        this.openHome = openHome;
    }

    public boolean getOpenHome() {
        return openHome;
    }

    public void setOpenPage(boolean openPage) {
        this.openPage = openPage;
    }

    public boolean getOpenPage() {
        return openPage;
    }

    public boolean getShowSignup() {
        return showSignup;
    }

    public void setOpenLogin(boolean openLogin) {
        this.openLogin = openLogin;
    }

    public boolean getOpenLogin() {
        return openLogin;
    }

    public boolean getShowCancel() {
        return showCancel;
    }

}

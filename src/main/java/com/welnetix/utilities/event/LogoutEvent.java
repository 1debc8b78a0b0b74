package com.welnetix.utilities.event;

/**
 * Posted to log the user out; when isLogout is true BaseActivity clears the session and opens
 * the login page.
 */
public class LogoutEvent {

    private boolean logout;

    /**
     * Only true makes BaseActivity clear the session; false carries no logout.
     */
    public LogoutEvent(boolean logout) {
        this.logout = logout;
    }

    public boolean isLogout() {
        return logout;
    }
}

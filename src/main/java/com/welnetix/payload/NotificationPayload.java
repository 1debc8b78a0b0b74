package com.welnetix.payload;

import android.support.v4.app.Fragment;

/**
 * Holds a title, a message and a Fragment icon. Title and message start as empty strings, and only
 * the icon has accessors.
 */
public class NotificationPayload {

	private String title = "";
    private Fragment icon;
	private String message = "";

    public NotificationPayload() {

    }

    public Fragment getIcon() {
        return icon;
    }

    public void setIcon(Fragment icon) {
        this.icon = icon;
    }
}

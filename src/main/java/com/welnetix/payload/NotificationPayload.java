package com.welnetix.payload;

import android.support.v4.b.t;

/**
 * Title and message start empty, not null. Only the icon has accessors.
 */
public class NotificationPayload {

	private String title = "";
    /**
     * The t type is used as it stands.
     */
    private t icon;
	private String message = "";

    public NotificationPayload() {

    }

    public t getIcon() {
        return icon;
    }

    public void setIcon(t icon) {
        this.icon = icon;
    }
}

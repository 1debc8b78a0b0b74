/*
 * A plain holder for a title and a Fragment kept as the icon, each with a getter and setter. The
 * no-argument constructor leaves both null.
 */
package com.welnetix.payload;

import android.support.v4.app.Fragment;

public class NotificationInfo {

    private String title;
    private Fragment icon;

    public NotificationInfo() {

    }

    public Fragment getIcon() {
        return icon;
    }

    public void setIcon(Fragment icon) {
        this.icon = icon;
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }
}

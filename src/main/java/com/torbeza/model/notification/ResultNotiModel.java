/*
 * Holds the notification_list array of NotiListModel entries from a notification response,
 * starting as an empty list.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultNotiModel {

    @SerializedName("notification_list")
    public ArrayList<NotiListModel> notification_list = new ArrayList<>();

    /**
     * Throws IndexOutOfBoundsException for an index below zero or not less than the list size.
     */
    public NotiListModel getNotificationAtIndex(int index) {
        return notification_list.get(index);
    }

    public ArrayList<NotiListModel> getNotification_list() {
        return notification_list;
    }

    public void setNotification_list(ArrayList<NotiListModel> notification_list) {
        this.notification_list = notification_list;
    }
}

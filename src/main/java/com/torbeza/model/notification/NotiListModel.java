/*
 * Gson model of one notification list entry: its id, message, image, target and push timestamp, a
 * nested NotiArgsModel and an opened flag. ResultNotiModel keeps these in notification_list, and
 * each field has both a getter and a setter.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotiListModel {
    @SerializedName("args")
    NotiArgsModel args;

    @SerializedName("id")
    String id;

    @SerializedName("image")
    String image;

    @SerializedName("message")
    String message;

    /**
     * A primitive, so an absent key reads as false rather than null as with the string fields.
     */
    @SerializedName("opened")
    boolean opened;

    @SerializedName("target")
    String target;

    /**
     * The push timestamp stays a raw string and is not parsed here.
     */
    @SerializedName("timestamp_push")
    String timestamp_push;

    public NotiArgsModel getArgs() {
        return args;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getTarget() {
        return target;
    }

    public String getTimestamp_push() {
        return timestamp_push;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setArgs(NotiArgsModel args) {
        this.args = args;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTimestamp_push(String timestamp_push) {
        this.timestamp_push = timestamp_push;
    }
}

/*
 * Gson target for the redeem part of a coupon status. It holds flags for use, cooldown, countdown
 * and text mode, their companion string values, and the confirmation html.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponStatusRedeemModel {

    @SerializedName("is_sendmail")
    public String is_sendmail = "";
    /**
     * The last_used and countdown fields have no default, so they stay null when absent, unlike
     * the other strings, which default to empty text.
     */
    @SerializedName("last_used")
    public String last_used;
    /**
     * Because is_text is a primitive boolean, a missing key leaves it false, like the other flags.
     */
    @SerializedName("is_text")
    public boolean is_text;
    @SerializedName("type")
    public String type = "";
    @SerializedName("cooldown")
    public String cooldown = "";
    @SerializedName("is_cooldown")
    public boolean is_cooldown = false;
    @SerializedName("text")
    public String text = "";
    @SerializedName("countdown")
    public String countdown;
    @SerializedName("is_use")
    public boolean is_use = false;
    @SerializedName("type_display")
    public String type_display = "";
    @SerializedName("is_countdown")
    public boolean is_countdown = false;
    @SerializedName("confirm_html")
    public String confirm_html = "";

    public String getConfirm_html() {
        return confirm_html;
    }

    public String getCooldown() {
        return cooldown;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getIs_sendmail() {
        return is_sendmail;
    }

    public String getLast_used() {
        return last_used;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getType_display() {
        return type_display;
    }

    /**
     * The boolean getters share their field names, so is_cooldown() reads the is_cooldown field.
     */
    public boolean is_cooldown() {
        return is_cooldown;
    }

    public boolean is_countdown() {
        return is_countdown;
    }

    public boolean is_text() {
        return is_text;
    }

    public boolean is_use() {
        return is_use;
    }
}

package com.torbeza.model.coupon;

import com.google.a.a.c_2;

/**
 * Redeem state of a coupon. Flags such as is_use are booleans, while is_sendmail is a String;
 * last_used and countdown stay null when absent.
 */
public class CouponStatusRedeemModel {

    @c_2(a = "is_sendmail")
    public String is_sendmail = "";
    @c_2(a = "last_used")
    public String last_used;
    /**
     * Has no initializer, but a boolean field still defaults to false when the key is missing.
     */
    @c_2(a = "is_text")
    public boolean is_text;
    @c_2(a = "type")
    public String type = "";
    @c_2(a = "cooldown")
    public String cooldown = "";
    @c_2(a = "is_cooldown")
    public boolean is_cooldown = false;
    @c_2(a = "text")
    public String text = "";
    @c_2(a = "countdown")
    public String countdown;
    @c_2(a = "is_use")
    public boolean is_use = false;
    @c_2(a = "type_display")
    public String type_display = "";
    @c_2(a = "is_countdown")
    public boolean is_countdown = false;
    @c_2(a = "confirm_html")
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

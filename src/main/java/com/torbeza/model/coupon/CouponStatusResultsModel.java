package com.torbeza.model.coupon;

import com.google.a.a.c_2;

/**
 * Status of one coupon. is_wallet and is_limit are booleans, while is_wallet_int, is_love_int,
 * is_love and is_used are Strings; callers must read the right type.
 */
public class CouponStatusResultsModel {

    @c_2(a = "is_limit")
    public boolean is_limit;
    @c_2(a = "is_wallet")
    public boolean is_wallet;
    @c_2(a = "status")
    public String status = "";
    /**
     * Stays null when the response has no redeem object; check before reading its fields.
     */
    @c_2(a = "redeem")
    public CouponStatusRedeemModel redeem;
    @c_2(a = "is_wallet_int")
    public String is_wallet_int = "";
    @c_2(a = "type_name")
    public String type_name = "";
    @c_2(a = "is_love")
    public String is_love = "";
    @c_2(a = "love_count")
    public String love_count = "";
    @c_2(a = "status_bar")
    public String status_bar = "";
    @c_2(a = "status_bar_code")
    public String status_bar_code = "";
    @c_2(a = "is_used")
    public String is_used = "";
    @c_2(a = "is_love_int")
    public String is_love_int = "";
    @c_2(a = "status_display")
    public String status_display = "";
    @c_2(a = "type")
    public String type = "";
    @c_2(a = "id")
    public String id = "";
    @c_2(a = "code")
    public String code = "";

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getIs_love() {
        return is_love;
    }

    public String getIs_love_int() {
        return is_love_int;
    }

    public String getIs_used() {
        return is_used;
    }

    /**
     * Uses a get prefix, while is_limit uses is_limit(); both return booleans.
     */
    public boolean getIs_wallet() {
        return is_wallet;
    }

    public String getIs_wallet_int() {
        return is_wallet_int;
    }

    public String getLove_count() {
        return love_count;
    }

    public CouponStatusRedeemModel getRedeem() {
        return redeem;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_bar() {
        return status_bar;
    }

    public String getStatus_bar_code() {
        return status_bar_code;
    }

    public String getStatus_display() {
        return status_display;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean is_limit() {
        return is_limit;
    }
}

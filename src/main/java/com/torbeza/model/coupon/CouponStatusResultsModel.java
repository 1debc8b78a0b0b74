/*
 * Gson target for one coupon's status: wallet, love, limit and used state, status text for
 * display, a type, an id, a code, and a nested redeem block. Two states arrive in two forms each:
 * is_wallet as a boolean and is_wallet_int as a string, and is_love plus is_love_int. Both forms
 * are kept as parsed, and neither is derived from the other.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponStatusResultsModel {

    /**
     * Primitive booleans default to false when their keys are missing.
     */
    @SerializedName("is_limit")
    public boolean is_limit;
    @SerializedName("is_wallet")
    public boolean is_wallet;
    @SerializedName("status")
    public String status = "";
    /**
     * Null when redeem is absent, so callers of getRedeem must handle that case.
     */
    @SerializedName("redeem")
    public CouponStatusRedeemModel redeem;
    @SerializedName("is_wallet_int")
    public String is_wallet_int = "";
    @SerializedName("type_name")
    public String type_name = "";
    @SerializedName("is_love")
    public String is_love = "";
    @SerializedName("love_count")
    public String love_count = "";
    @SerializedName("status_bar")
    public String status_bar = "";
    @SerializedName("status_bar_code")
    public String status_bar_code = "";
    @SerializedName("is_used")
    public String is_used = "";
    @SerializedName("is_love_int")
    public String is_love_int = "";
    @SerializedName("status_display")
    public String status_display = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("code")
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
     * Returns the boolean form; getIs_wallet_int returns the separately parsed string form.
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

    /**
     * Named like the field rather than with a get prefix, matching the flag getters in
     * CouponStatusRedeemModel.
     */
    public boolean is_limit() {
        return is_limit;
    }
}

/*
 * Carries the result of a scan as flat strings. These cover its status texts, display labels,
 * type, id, code, redeem time and two flags. Each flag also has an "_int" twin. It also repeats
 * error_code and error_msg inside the result, separate from the ScannerModel envelope. Every field
 * defaults to "", so a missing key reads as an empty string, not null.
 */
package com.torbeza.model.scanner;

import com.google.gson.annotations.SerializedName;

public class ScannerResultModel {
    @SerializedName("status")
    public String status      = "";

    @SerializedName("status_text")
    public String status_text = "";

    @SerializedName("status_title")
    public String status_title= "";

    /**
     * Both is_love and is_love_int arrive as strings. Callers pick whichever form they compare
     * against.
     */
    @SerializedName("is_love")
    public String is_love= "";

    @SerializedName("is_wallet")
    public String is_wallet= "";

    /**
     * A second error pair at result level. It is checked independently of ScannerModel's own
     * error_code and error_msg.
     */
    @SerializedName("error_msg")
    public String error_msg= "";

    @SerializedName("error_code")
    public String error_code= "";

    @SerializedName("status_bar")
    public String status_bar= "";

    @SerializedName("is_wallet_int")
    public String is_wallet_int= "";

    @SerializedName("status_display")
    public String status_display= "";

    @SerializedName("is_love_int")
    public String is_love_int= "";

    @SerializedName("type_display")
    public String type_display= "";

    @SerializedName("type")
    public String type= "";

    @SerializedName("id")
    public String id= "";

    @SerializedName("code")
    public String code= "";

    /**
     * Kept as the raw JSON text; it is never parsed into a date here.
     */
    @SerializedName("datetime_redeem")
    public String datetime_redeem= "";

    public String getCode() {
        return code;
    }

    public String getDatetime_redeem() {
        return datetime_redeem;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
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

    public String getIs_wallet() {
        return is_wallet;
    }

    public String getIs_wallet_int() {
        return is_wallet_int;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_bar() {
        return status_bar;
    }

    public String getStatus_display() {
        return status_display;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getType() {
        return type;
    }

    public String getType_display() {
        return type_display;
    }
}

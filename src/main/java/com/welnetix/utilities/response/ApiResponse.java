package com.welnetix.utilities.response;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope read only for its outcome: error_code ("0" is success), error_msg,
 * and status (the token-registration reply's result). showError shows error_msg to the user.
 */
public class ApiResponse {

    /**
     * All three fields are strings, so compare the error code with "0", not the number 0. Keys
     * absent from the reply leave their fields null.
     */
    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_msg")
    private String errorMsg;

    @SerializedName("status")
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Shows the server's error message as a short toast; a reply without a message shows nothing.
     */
    public void showError(Context context) {
        // A null context is ignored rather than causing a crash.
        if (context != null && errorMsg != null && errorMsg.length() > 0) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}

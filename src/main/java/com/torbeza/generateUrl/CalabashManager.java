/*
 * Returns the QR list URL, which is the CMSManager prefix followed by "/qr/list/" with no query
 * string, and stores it in the shared static url field.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class CalabashManager {

    static String apiPath;
    static String url;

    static {
        apiPath = "";
        url = "";
    }

    public CalabashManager() {
    }

    public static String getQRList(Context context, String qr_code) {
        apiPath = "/qr/list/";

        url = CMSManager.getInstance().getPrefixUrl(context) + "/qr/list/";
        Log.d("url : ", url);
        return url;
    }

}

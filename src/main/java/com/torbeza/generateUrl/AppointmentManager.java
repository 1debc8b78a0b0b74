/*
 * Builds the URLs for the appointment detail and appointment list endpoints. Each URL joins the
 * CMSManager prefix, a fixed path and a query holding the API key, the session code and the
 * caller's values. Each call overwrites the shared static apiPath and url fields before returning
 * url, so the fields hold only the most recent result.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class AppointmentManager {

    /**
     * Each builder sets this just before formatting, and the static block starts it and url as
     * empty strings.
     */
    static String apiPath;
    static String url;

    static {
        apiPath = "";
        url = "";
    }

    public AppointmentManager() {
    }

    public static String getDetail(Context context, String appointmentIdNo) {
        apiPath = "/appointment/detail/";

        url = String.format("%s%s?key=%s&code=%s&appointment_id=%s"

                , CMSManager.getInstance().getPrefixUrl(context), apiPath
                , CMSManager.getInstance().getKeyAPI(context)
                , CMSManager.getInstance().getSessionCode(context)
                , appointmentIdNo
        );
        Log.d("url : ", apiPath);
        return url;
    }

    /**
     * The two bounds go verbatim into start_lte and start_gte, and String.format writes a null
     * bound as the text "null".
     */
    public static String getList(Context context, String start_lte, String start_gte) {
        apiPath = "/appointment/list/";


        url = String.format("%s%s?key=%s&code=%s&start_lte=%s&start_gte=%s"

                , CMSManager.getInstance().getPrefixUrl(context), apiPath
                , CMSManager.getInstance().getKeyAPI(context)
                , CMSManager.getInstance().getSessionCode(context)
                , start_lte
                , start_gte
        );
        Log.d("url : ", apiPath);
        return url;
    }






}

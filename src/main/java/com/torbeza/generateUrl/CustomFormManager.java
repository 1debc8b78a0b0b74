/*
 * Builds the form endpoint URLs from the CMSManager prefix and API key. getFormSettingUrl and
 * getFormUrl produce the same "/form/" URL for a given layout id, the received-form URL adds the
 * session code, and the signup URL has no query at all. Each method works on its own local string,
 * so calls share nothing.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class CustomFormManager {

    public static String getFormSettingUrl(Context context, String applayout_id) {
        String url = "";

        url = String.format("%s%s?applayout_id=%s&key=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/form/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context));


        Log.d("url : ", url);

        return url;
    }

    public static String getFormUrl(Context context, String applayout_id) {
        String url = "";

        url = String.format("%s%s?applayout_id=%s&key=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/form/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context));


        Log.d("url : ", url);

        return url;
    }

    public static String getSendFormUrl(Context context, String applayout_id) {
        String url = "";

        // Unlike the two "/form/" URLs, this one appends the session code as code, so the result
        // depends on the current session as well as the layout id.
        url = String.format("%s%s?applayout_id=%s&key=%s&code=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/form/received/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getSessionCode(context)
        );


        Log.d("url : ", url);
        return url;
    }

    public static String getSendFormUrlSignup(Context context) {
        String url = "";

        // Only the prefix and the path are joined, so the result is the prefix followed by
        // "/signup2/", with no key or code after it.
        url = String.format("%s%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/signup2/"
        );


        Log.d("url : ", url);
        return url;
    }


}

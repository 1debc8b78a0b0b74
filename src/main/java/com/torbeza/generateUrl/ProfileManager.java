/*
 * Builds the profile URL from the CMSManager prefix and the API key. The code value comes from the
 * caller rather than from CMSManager's session code, and each call reassigns the shared static
 * apiPath before formatting.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class ProfileManager {

    static String apiPath;

    public ProfileManager() {
    }

    public static String getProfileFromCode(Context context, String code) {
        apiPath = "/profile/";

        String url = String.format("%s%s?key=%s&code=%s"
                , CMSManager.getInstance().getPrefixUrl(context), apiPath
                , CMSManager.getInstance().getKeyAPI(context)
                , code
        );
        Log.d("url : ", url);
        return url;
    }
}

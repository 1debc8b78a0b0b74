/*
 * Builds URLs for login, social login, password reset and password change by combining the
 * CMSManager prefix and key with a fixed path. Three of the four builders overwrite the static url
 * field, so it holds only the latest of those results. Only the email is URL-encoded; the session
 * code is inserted as CMSManager returns it.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginCMSManager {

    static String apiPath;
    static String url;

    static {
        apiPath = "";
        url = "";
    }

    public LoginCMSManager() {
    }

    public static String getLoginUrl(Context context) {
        apiPath = "/login2/";

        url = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), apiPath
                , CMSManager.getInstance().getKeyAPI(context)
        );
        Log.d("url : ", url);
        return url;
    }

    public static String getLoginFacebookUrl(Context context) {
        apiPath = "/login/facebook/";

        url = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), apiPath
                , CMSManager.getInstance().getKeyAPI(context)
        );
        Log.d("url : ", url);
        return url;
    }

    public static String getForgetPasswordUrl(Context context, String email) {
        String emailEncode = "";
        try {
            // If encoding fails, emailEncode stays empty and the URL ends with email= and no
            // value.
            emailEncode = URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This local url shadows the static field, so the static value stays as the last other
        // builder left it.
        String url = String.format("%s%s?key=%s&email=%s"
                , CMSManager.getInstance().getPrefixUrl(context)
                , "/forgetpass/"
                , CMSManager.getInstance().getKeyAPI(context)
                , emailEncode
        );

        Log.d("url : ", url);

        return url;
    }

    public static String getChangePasswordUrl(Context context) {
        // Reads the stored session code from CMSManager at call time and places it in the code
        // parameter.
        url = String.format("%s%s?key=%s&code=%s"
                , CMSManager.getInstance().getPrefixUrl(context)
                , "/changepassword/"
                , CMSManager.getInstance().getKeyAPI(context)
                , CMSManager.getInstance().getSessionCode(context)
        );

        // the query carries the session code, so only the endpoint is logged
        Log.d("url : ", CMSManager.getInstance().getPrefixUrl(context) + "/changepassword/");

        return url;
    }











}

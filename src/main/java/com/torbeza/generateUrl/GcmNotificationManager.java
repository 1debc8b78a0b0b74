/*
 * Builds the notification URLs by plain string concatenation: a notification list, an opened-item
 * report and a push token registration. The list and registration URLs add the device's
 * Settings.Secure.ANDROID_ID as device_id, read from the content resolver on every call.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.torbeza.CMSManager;

public class GcmNotificationManager {

    public static String getNotiList(Context context,String applayout_id) {

        String url ="";

        // The token comes from CMSManager's stored GCM token rather than from a parameter, and
        // is_detail=t is always the last parameter.
        url = CMSManager.getInstance().getPrefixUrl(context) + "/notification/?key=" + CMSManager.getInstance().getKeyAPI(context) + "&token=" + CMSManager.getInstance().getGCM_TOKEN(context) + "&device_id=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "&code=" + CMSManager.getInstance().getSessionCode(context) + "&applayout_id=" + applayout_id + "&is_detail=t";
        Log.d("url : ", url);
        return url;
    }
    public static String openedNotiItem(Context context,String item) {
        // Only the key, the session code and the item value are sent, with no device id or layout
        // id.
        String url = CMSManager.getInstance().getPrefixUrl(context) + "/notification/open/?key=" + CMSManager.getInstance().getKeyAPI(context) + "&code=" + CMSManager.getInstance().getSessionCode(context) + "&item=" + item;
        Log.d("url : ", url);
        return url;
    }

    public static String regisToken(Context context,String token) {

        // The token passed in is used here, not the stored one, and CMSManager supplies the
        // latitude and longitude that go out with the registration.
        String  url = CMSManager.getInstance().getPrefixUrl(context) + "/notification/android/regis/?key=" + CMSManager.getInstance().getKeyAPI(context) + "&token=" + token + "&code=" + CMSManager.getInstance().getSessionCode(context) + "&device_id=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "&latitude=" + CMSManager.getInstance().getLatitude(context) + "&longitude=" + CMSManager.getInstance().getLongitude(context);
        Log.d("url : ", url);
        return url;
    }

}

/*
 * Builds the "/status/" URL for a set of items from the key, the item ids as given and the session
 * code. It uses the same path as DetailManager's getStampDetailStatus but without is_collect=t.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class ItemStatusManager {
    public static String getStatusByItemIdUrl(Context context, String itemIDs) {

        String url = String.format("%s%s?key=%s&items=%s&code=%s"
                , CMSManager.getInstance().getPrefixUrl(context), "/status/"
                , CMSManager.getInstance().getKeyAPI(context)
                , itemIDs
                , CMSManager.getInstance().getSessionCode(context)
        );
        Log.d("url : ", url);
        return url;
    }
}

/*
 * Builds the Facebook share URL for one coupon from the CMSManager prefix and API key, passing
 * coupon_id as the item parameter; no session code is included.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class ShareManager {
    public static String getShareFacebook(Context context, String coupon_id) {
        String url = String.format("%s%s?key=%s&item=%s", CMSManager.getInstance().getPrefixUrl(context),
                "/share/facebook/", CMSManager.getInstance().getKeyAPI(context), coupon_id);
        return url;
    }
}

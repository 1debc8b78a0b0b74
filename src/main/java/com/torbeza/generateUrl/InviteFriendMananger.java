/*
 * Builds the invite-friend URLs. The feed URL carries the key, the session code and the layout id
 * as a query, while the save URL is only the prefix plus a path, with no query string.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class InviteFriendMananger {

    public static String invitefeed(Context context, String applayout_id) {
        String url = CMSManager.getInstance().getPrefixUrl(context) + "/invite_friend/?" + "key=" +
                CMSManager.getInstance().getKeyAPI(context) + "&code="
                + CMSManager.getInstance().getSessionCode(context) + "&applayout_id=" + applayout_id;
        Log.d("url: ", url);
        return url;
    }

    public static String invitefeedapply(Context context) {
        // This path uses a hyphen ("/invite-friend/save/"), while invitefeed uses an underscore
        // ("/invite_friend/").
        String url = CMSManager.getInstance().getPrefixUrl(context) + "/invite-friend/save/";
        Log.d("url: ", url);
        return url;
    }
}

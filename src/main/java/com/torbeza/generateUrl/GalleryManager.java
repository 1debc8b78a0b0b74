/*
 * Builds two gallery URLs from the CMSManager prefix and API key: one for the albums of a layout
 * and one for the images of a single gallery.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class GalleryManager {

    public static String getAlbumGalleryUrl(Context context, String applayout_id) {

        String url = String.format("%s%s?key=%s&applayout_id=%s"
                , CMSManager.getInstance().getPrefixUrl(context), "/gallery/"
                , CMSManager.getInstance().getKeyAPI(context)
                , applayout_id
        );
        Log.d("url : ", url);
        return url;
    }

    public static String getGalleryFeed(Context context, String applayout_id, String galery_id) {
        String url = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), "/gallery/image/"
                , CMSManager.getInstance().getKeyAPI(context)
        );
        // The layout and gallery ids are appended in a second step after the key, giving for
        // example "?key=…&applayout_id=1&gallery_id=2". Both values are inserted unescaped.
        url += String.format("&applayout_id=%s&gallery_id=%s", applayout_id, galery_id);
        Log.d("url : ", url);
        return url;
    }


}

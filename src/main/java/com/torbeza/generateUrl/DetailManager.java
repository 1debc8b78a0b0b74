/*
 * Builds URLs for item details, item collect status and content pages from the CMSManager prefix,
 * the API key and, for the status URL, the session code. getDetailItemUrl first folds a list of
 * ids into one comma-separated string, while the other methods take their ids ready-made.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

import java.util.ArrayList;

public class DetailManager {

    public static String getDetailItemUrl(Context context, ArrayList<String> arrList) {

        // comma-separated list of the non-blank item ids
        String itemID = "";
        // Blank or whitespace-only entries are skipped, and a comma is added only once itemID is
        // non-empty, so ["12", " ", "7"] gives "12,7" with no leading or doubled comma. Kept
        // entries are not trimmed. An empty list leaves items empty, and a null entry throws on
        // trim.
        for (String itemEntry : arrList) {
            if (itemEntry.trim().length() > 0) {
                if (itemID.trim().length() > 0) {
                    itemID += String.format(",%s", itemEntry);
                } else {
                    itemID += itemEntry;
                }
            }
        }

        String url = String.format("%s%s?key=%s&items=%s"
                , CMSManager.getInstance().getPrefixUrl(context), "/item3/"
                , CMSManager.getInstance().getKeyAPI(context)
                , itemID);
        Log.d("url : ", url);
        return url;
    }


    public static String getOneDetailItemUrl(Context context, String itemID) {
        // Uses the same "/item3/" path as getDetailItemUrl, but adds is_location=t and takes a
        // single id as-is.
        String url = String.format("%s%s?key=%s&is_location=t&items=%s"
                , CMSManager.getInstance().getPrefixUrl(context), "/item3/"
                , CMSManager.getInstance().getKeyAPI(context)
                , itemID);
        Log.d("url : ", url);
        return url;
    }

    public static String getStampDetailStatus(Context context, String item) {

        // Unlike the "/item3/" URLs, this one includes the session code, and is_collect=t follows
        // the items value.
        String url = String.format("%s%s?key=%s&code=%s&items=%s&is_collect=t"
                , CMSManager.getInstance().getPrefixUrl(context), "/status/"
                , CMSManager.getInstance().getKeyAPI(context)
                , CMSManager.getInstance().getSessionCode(context)
                , item);
        Log.d("url : ", url);


        return url;
    }


    public static String getWapAbout(Context context, String applayout_id, String id) {
        // The id becomes a path segment, so id "5" gives "/content/5/" before the query.
        String api_url = "/content/" + id + "/";
        String url = String.format("%s%s?key=%s&applayout_id=%s"
                , CMSManager.getInstance().getPrefixUrl(context)
                , api_url
                , CMSManager.getInstance().getKeyAPI(context)
                , applayout_id
        );
        Log.d("url : ", url);


        return url;
    }


}

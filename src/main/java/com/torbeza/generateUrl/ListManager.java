/*
 * Builds request URLs for a content service's list, category, widget, nearby, notification,
 * member-card and course endpoints by joining the prefix from CMSManager with a fixed path. The
 * list, category, widget, nearby and notification builders also add the key from the same
 * singleton as the first query parameter. Later parameters follow as name=value pairs in a fixed
 * order. Keywords and options are UTF-8 form-encoded, while ids, categories and coordinates are
 * inserted as given. The static fields are scratch values that each builder touching them
 * rewrites, so they only reflect the last call, and every method logs its URL under the tag url
 * before returning it.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torbeza.CMSManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ListManager {

    /**
     * Encoded form of the options from the last call that had any; only
     * getListWithCategoryAndSearch resets it to empty.
     */
    private static String optionEncode;
    private static String sUrl = "";
    private static String sApiPath = "";
    /**
     * Comma-joined category ids, reset to empty before each join because += would otherwise carry
     * ids over from the previous call.
     */
    private static String CategoryID = "";

    /**
     * Applayout list URL with optional filters. Categories are added whenever the list is
     * non-null, and an empty list gives categories= with no value. Keywords and options are added
     * only when they hold non-whitespace text. brand_id is added whenever it is non-null, even if
     * it is empty.
     */
    public static String getAllListUrl(Context context, String applayout_id, String options, String brand_id, ArrayList<String> categories, String keywords) {

        sApiPath = "/applayout/list/";


        String rUrl = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), sApiPath
                , CMSManager.getInstance().getKeyAPI(context)
        );

        rUrl += String.format("&applayout_id=%s"
                , applayout_id
        );
        //cat
        CategoryID = "";

        if (categories != null) {
            // Example: ["3","7","9"] gives 3,7,9, because no comma is added after the last
            // element.
            for (int i = 0; i < categories.size(); i++) {
                CategoryID += categories.get(i);
                if (i < categories.size() - 1) {
                    CategoryID += ",";
                }
            }

            rUrl += String.format("&categories=%s", CategoryID);
        }

        //keywords
        if (!TextUtils.isEmpty(keywords) && keywords.trim().length() > 0) {
            try {
                // Whitespace-only keywords were skipped above, but the untrimmed text is encoded,
                // so "a b " becomes a+b+.
                rUrl += String.format("&keywords=%s", URLEncoder.encode(keywords, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run; if it did, the parameter would just be left off.
                e.printStackTrace();
            }
        }
        //option
        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                rUrl += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        //brand_id
        if (brand_id != null) {

            rUrl += String.format("&brand_id=%s"
                    , brand_id
            );

        }

        Log.d("url", rUrl);
        return rUrl;
    }

    /**
     * Category endpoint URL carrying only key and applayout_id.
     */
    public static String getCategoryListurl(Context context, String applayout_id) {

        sApiPath = "/category/";

        String rUrl = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), sApiPath
                , CMSManager.getInstance().getKeyAPI(context)
        );

        rUrl += String.format("&applayout_id=%s"
                , applayout_id);

        Log.d("url", rUrl);
        return rUrl;
    }

    public static String getHomeWidgetsDetail(Context context) {
        // Needs nothing but the context; the result is also left in sUrl.
        sUrl = CMSManager.getInstance().getPrefixUrl(context) + "/widget/home/?key=" + CMSManager.getInstance().getKeyAPI(context);
        Log.d("url", sUrl);
        return sUrl;
    }


    /**
     * Same as getAllListUrl without the categories and keywords filters, so the query order is
     * key, applayout_id, options, brand_id.
     */
    public static String getListUrl(Context context, String applayout_id, String options, String brand_id) {

        sApiPath = "/applayout/list/";


        String url = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), sApiPath
                , CMSManager.getInstance().getKeyAPI(context)
        );
        url += String.format("&applayout_id=%s"
                , applayout_id
        );
        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                url += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        if (brand_id != null) {

            url += String.format("&brand_id=%s"
                    , brand_id
            );

        }
        Log.d("url", url);
        return url;
    }

    /**
     * Unlike getAllListUrl, this always appends categories and options, even with empty values,
     * and puts keywords before categories. categories must be non-null because its size is read
     * without a check. Example: [] and a null option give ...&categories=&options=.
     */
    public static String getListWithCategoryAndSearch(Context context, String applayout_id, String option
            , ArrayList<String> categories, String keywords) {

        sApiPath = "/applayout/list/";

        sUrl = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), sApiPath
                , CMSManager.getInstance().getKeyAPI(context)
        );
        sUrl += String.format("&applayout_id=%s"
                , applayout_id
        );


        CategoryID = "";

        for (int i = 0; i < categories.size(); i++) {
            CategoryID += categories.get(i);
            if (i < categories.size() - 1) {
                CategoryID += ",";
            }
        }

        if (!TextUtils.isEmpty(keywords) && keywords.trim().length() > 0) {
            try {
                // Reassigning the parameter changes only this local copy, not the caller's string.
                keywords = URLEncoder.encode(keywords, "UTF-8");
                sUrl += String.format("&keywords=%s", keywords);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        sUrl += String.format("&categories=%s"
                , CategoryID
        );

        // Cleared first so a null option gives an empty value instead of reusing the encoded
        // options from an earlier call.
        optionEncode = "";
        if (option != null) {
            try {
                optionEncode = URLEncoder.encode(option, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        sUrl += String.format("&options=%s"
                , optionEncode
        );
        Log.d("url", sUrl);
        return sUrl;
    }

    public static String getNearbyListUrl(Context context, String applayout_id, String latitude, String longitude, String options) {

        sApiPath = "/nearby/";


        // Latitude and longitude go into the first format call, so they come before applayout_id.
        // Both are inserted exactly as passed.
        String url = String.format("%s%s?key=%s&latitude=%s&longitude=%s"
                , CMSManager.getInstance().getPrefixUrl(context), sApiPath
                , CMSManager.getInstance().getKeyAPI(context)
                , latitude
                , longitude
        );
        url += String.format("&applayout_id=%s"
                , applayout_id
        );
        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                url += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        Log.d("url", url);
        return url;
    }

    /**
     * Notification list URL follows the same key, applayout_id, options pattern as getListUrl.
     */
    public static String getNotificationListUrl(Context context, String applayout_id, String options) {

        sApiPath = "/notification/";


        String url = String.format("%s%s?key=%s"
                , CMSManager.getInstance().getPrefixUrl(context), sApiPath
                , CMSManager.getInstance().getKeyAPI(context)
        );
        url += String.format("&applayout_id=%s"
                , applayout_id
        );
        if (options != null && options.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(options, "UTF-8");
                url += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        Log.d("url", url);
        return url;
    }

    public static String getMemberCardurl(Context context) {
        // The member card URLs have no query string, not even the key the list endpoints add.
        sUrl = CMSManager.getInstance().getPrefixUrl(context) + "/membercard/detail/";
        Log.d("url", sUrl);
        return sUrl;
    }

    public static String getMemberCardHistoryurl(Context context) {
        sUrl = CMSManager.getInstance().getPrefixUrl(context) + "/membercard/point/history/";
        Log.d("url", sUrl);
        return sUrl;
    }

    //--------------------course App --------------------

    public static String getCourseListurl(Context context) {
        // The course endpoints below share the /merchant/ path and, like the member card ones,
        // return the bare path with no query parameters.
        sUrl = CMSManager.getInstance().getPrefixUrl(context) + "/merchant/course/list/";
        Log.d("url", sUrl);
        return sUrl;
    }

    public static String getCourseDetailurl(Context context) {
        sUrl = CMSManager.getInstance().getPrefixUrl(context) + "/merchant/course/detail/";
        Log.d("url", sUrl);
        return sUrl;
    }

    public static String getCategoryCourseListurl(Context context) {
        sUrl = CMSManager.getInstance().getPrefixUrl(context) + "/merchant/category/list/";
        Log.d("url", sUrl);
        return sUrl;
    }

    public static String getMyCourseurl(Context context) {
        sUrl = CMSManager.getInstance().getPrefixUrl(context) + "/merchant/my-course/list/";
        Log.d("url", sUrl);
        return sUrl;
    }

    public static String getMyCourseurlDetail(Context context){
        sUrl = CMSManager.getInstance().getPrefixUrl(context)+ "/merchant/my-course/detail/";
        Log.d("url", sUrl);
        return sUrl ;
    }
}

/*
 * Builds GET URLs for the QR scan endpoint. Each URL joins the CMSManager prefix, the "/qr/scan/"
 * path, the API key and the session code with caller values in one query string. All three methods
 * share this path and these first three parameters, and differ only in the trailing parameters.
 * Caller values are inserted exactly as given through String.format.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class ScannerManager {
    /**
     * Maps action to check_code and qrcode_Data to qr. With prefix P, key K, session S, action "a"
     * and data "d", the result is P/qr/scan/?key=K&code=S&check_code=a&qr=d.
     */
    public static String getQrView(Context context, String action, String qrcode_Data) {
        String url = String
                .format("%s%s?key=%s&code=%s&check_code=%s&qr=%s",
                        CMSManager.getInstance().getPrefixUrl(context), "/qr/scan/",
                        CMSManager.getInstance().getKeyAPI(context),
                        CMSManager.getInstance().getSessionCode(context),
                        action,
                        qrcode_Data);

        return url;
    }

    /**
     * Gives the same URL as getQrView plus an item parameter. Here code fills check_code, check
     * fills qr and feed_id fills item.
     */
    public static String getUseQrCodeFeed(Context context, String code, String check, String feed_id) {
        String url = String
                .format("%s%s?key=%s&code=%s&check_code=%s&qr=%s&item=%s",
                        CMSManager.getInstance().getPrefixUrl(context), "/qr/scan/",
                        CMSManager.getInstance().getKeyAPI(context),
                        CMSManager.getInstance().getSessionCode(context),
                        code,
                        check,
                        feed_id);

        return url;
    }

    public static String getUseQrCodeStampFeed(Context context, String code, String check, String feed_id,
                                               String collect_id, boolean isSkip) {
        String url;

        // When isSkip is true, the is_stamp parameter is left out; when it is false, is_stamp=T is
        // appended. Both branches put collect_id after item, following the order used in
        // getUseQrCodeFeed.
        if (isSkip) {
            url = String
                    .format("%s%s?key=%s&code=%s&check_code=%s&qr=%s&item=%s&collect_id=%s",
                            CMSManager.getInstance().getPrefixUrl(context), "/qr/scan/",
                            CMSManager.getInstance().getKeyAPI(context),
                            CMSManager.getInstance().getSessionCode(context),
                            code,
                            check,
                            feed_id,
                            collect_id);
        } else {
            url = String
                    .format("%s%s?key=%s&code=%s&check_code=%s&qr=%s&item=%s&collect_id=%s&is_stamp=T",
                            CMSManager.getInstance().getPrefixUrl(context), "/qr/scan/",
                            CMSManager.getInstance().getKeyAPI(context),
                            CMSManager.getInstance().getSessionCode(context),
                            code,
                            check,
                            feed_id,
                            collect_id);
        }

        return url;
    }
}

/*
 * Builds wallet-related URLs from the CMSManager prefix, API key and session code. One method
 * points at a wallet action for an item, one at the favorites list with an optional keyword
 * filter, and one at the coupon show-code use endpoint with a millisecond timestamp.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WalletManager {
    /**
     * Holds the most recently encoded keyword from getFavoriteListUrl; because it is static, every
     * caller shares it.
     */
    private static String optionEncode = null;

    public static String getActionWalletByItemIdUrl(Context context, String itemId) {
        String url = String.format("%s%s?key=%s&item=%s&code=%s", CMSManager.getInstance().getPrefixUrl(context),
                "/action/wallet/", CMSManager.getInstance().getKeyAPI(context), itemId,
                CMSManager.getInstance().getSessionCode(context));
        return url;
    }

    public static String getFavoriteListUrl(Context context, String applayout_id, String keyword) {
        String url = String
                .format("%s%s?key=%s&code=%s",
                        CMSManager.getInstance().getPrefixUrl(context),
                        "/wallet/", CMSManager.getInstance().getKeyAPI(context),
                        CMSManager.getInstance().getSessionCode(context));
        url += String.format("&applayout_id=%s", applayout_id);

        // A null or whitespace-only keyword adds no options parameter. Otherwise the untrimmed
        // keyword is UTF-8 form-encoded, so "two words" becomes options=two+words.
        if (keyword != null && keyword.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(keyword, "UTF-8");
                url += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    public static String getUseShowCodeUrl(Context context, String item_id) {
        // The current time in milliseconds goes into timestamp, so calls made in different
        // milliseconds produce different URLs.
        String url = String.format("%s%s?key=%s&item=%s&code=%s&timestamp=%s", CMSManager.getInstance().getPrefixUrl(context),
                "/redeem/coupon/button/use/", CMSManager.getInstance().getKeyAPI(context), item_id,
                CMSManager.getInstance().getSessionCode(context),
                String.valueOf(System.currentTimeMillis()));
        return url;
    }
}

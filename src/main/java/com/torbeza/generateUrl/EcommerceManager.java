/*
 * Builds the commerce endpoint URLs for checkout, orders, cart changes and inventory. Each URL
 * starts from the CMSManager prefix and carries the layout id, the API key and the value of
 * getDeviceID as uid, then adds the values specific to that call. None of the methods keeps state:
 * each formats a fresh local string and logs it before returning it.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.util.Log;

import com.torbeza.CMSManager;

public class EcommerceManager {

    public static String getCheckOutData(Context context, String applayout_id) {
        String url = "";

        // None of these commerce URLs carries a session code, and uid is always filled from
        // getDeviceID.
        url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/mcommerce/checkout/data/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context)
        );


        Log.d("url : ", url);


        return url;
    }

    public static String getCheckOutPolicy(Context context, String applayout_id, String policy_id) {
        String url = "";

        // policy_id is the only extra parameter beyond the common applayout_id, key and uid set
        // used by getCheckOutData.
        url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&policy_id=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/mcommerce/checkout/policy/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                policy_id
        );


        Log.d("url : ", url);


        return url;
    }

    public static String getCheckOutPush(Context context, String applayout_id, String shipping_id, String payment_id, String address_id) {
        String url = "";

        // The shipping and payment ids go under literal index-0 bracket names, so each takes one
        // id: shipping_id "3" and payment_id "9" give shipping[0]=3&payment[0]=9. The address goes
        // in plain as address.
        url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&shipping[0]=%s&payment[0]=%s&address=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/mcommerce/checkout/push/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                shipping_id,
                payment_id,
                address_id
        );


        Log.d("url : ", url);


        return url;
    }

    public static String getOrderList(Context context, String applayout_id) {
        // Uses the same common parameters as getCheckOutData, only on the order list path.
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/mcommerce/order/list/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context)

        );
        Log.d("url : ", url);
        return url;
    }

    public static String getOrderView(Context context, String applayout_id, String order_id) {
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&order_id=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/mcommerce/order/view/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                order_id

        );
        Log.d("url : ", url);
        return url;
    }

    public static String getOrderDetail(Context context, String applayout_id, String order_id) {
        // Uses the same "/mcommerce/order/view/" path and parameters as getOrderView, with key
        // placed before applayout_id and the path written into the format string rather than
        // passed as an argument.
        String url = String.format("%s/mcommerce/order/view/?key=%s&applayout_id=%s&uid=%s&order_id=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                CMSManager.getInstance().getKeyAPI(context),
                applayout_id,
                CMSManager.getInstance().getDeviceID(context),
                order_id
        );
        Log.d("url : ", url);
        return url;
    }

    public static String getMyCartChanges(Context context, String applayout_id, String atom_id, int count, boolean isClear) {
        String url = "";
        // count is formatted with %d, so any int is sent as-is, for example -1 gives count=-1.
        // isClear true sends clear=1 and false sends clear=0.
        url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&atom_id=%s&count=%d&clear=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/mcommerce/cart/item_change/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                atom_id,
                count,
                (isClear) ? "1" : "0"
        );
        Log.d("url : ", url);
        return url;
    }

    public static String getCheckInventory(Context context, String applayout_id, String codes) {
        String url = "";
        // codes goes into atoms unchanged, so any separator between several codes must already be
        // in the string the caller passes.
        url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&atoms=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                "/mcommerce/inventory/",
                applayout_id,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                codes
        );
        Log.d("url : ", url);
        return url;
    }


}

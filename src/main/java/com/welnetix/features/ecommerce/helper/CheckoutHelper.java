/*
 * Stores three checkout choices as strings in SharePreferences under fixed keys, so one checkout
 * step can save a choice and a later step can read it. Every method goes through
 * SharePreferences.getInstance with the caller's context. The helper itself holds no data, and
 * each save replaces the earlier value under its key.
 */
package com.welnetix.features.ecommerce.helper;

import android.content.Context;

import com.torbeza.utilities.SharePreferences;

/**
 * Keeps, in the app's preferences, what the cart's checkout data chose for the later checkout
 * steps: the terms-of-service policy id, the payment method id and the shipping option id.
 */
public class CheckoutHelper {

    /**
     * Stored values live under these keys, so renaming one loses whatever earlier runs saved under
     * the old name.
     */
    private static final String TERMS_OF_SERVICE_KEY = "checkout_terms_of_service";
    private static final String PAYMENT_METHOD_KEY = "checkout_payment_method";
    private static final String SHIPPING_KEY = "checkout_shipping";

    /**
     * Created on the first getInstance call. The object has no fields of its own, so every
     * instance reads and writes the same preferences.
     */
    private static CheckoutHelper instance;

    public static CheckoutHelper getInstance() {
        if (instance == null) {
            instance = new CheckoutHelper();
        }
        return instance;
    }

    public void saveTermsOfService(Context context, String policyId) {
        SharePreferences.getInstance(context).putString(TERMS_OF_SERVICE_KEY, policyId);
    }

    public String getTermsOfService(Context context) {
        return SharePreferences.getInstance(context).getString(TERMS_OF_SERVICE_KEY);
    }

    public void savePaymentMethod(Context context, String methodId) {
        SharePreferences.getInstance(context).putString(PAYMENT_METHOD_KEY, methodId);
    }

    public String getPaymentMethod(Context context) {
        return SharePreferences.getInstance(context).getString(PAYMENT_METHOD_KEY);
    }

    public void saveShipping(Context context, String shippingId) {
        SharePreferences.getInstance(context).putString(SHIPPING_KEY, shippingId);
    }

    public String getShipping(Context context) {
        return SharePreferences.getInstance(context).getString(SHIPPING_KEY);
    }
}

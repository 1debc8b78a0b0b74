/*
 * Stores three analytics values, a view string, an impression string and a timestamp, under fixed
 * keys in the SharePreferences store fetched from the caller's Context on every call. The shared
 * instance keeps no values of its own, so each getter returns whatever the store last received
 * under the matching key from its setter.
 */
package com.welnetix.utilities;

import android.content.Context;

import com.torbeza.utilities.SharePreferences;

public class AnalyticsPrefs {
    private static AnalyticsPrefs instance = null;

    private AnalyticsPrefs() {

    }

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static AnalyticsPrefs getInstance() {
        if (instance == null)
            instance = new AnalyticsPrefs();
        return instance;
    }

    private final String viewKey = "analytics_view";

    public String getView(Context context) {
        return SharePreferences.getInstance(context).getString(viewKey);
    }

    private final String timestampKey = "analytics_timestamp";

    public void setTimestamp(Context context, long value) {
        SharePreferences.getInstance(context).putLong(timestampKey, value);
    }

    public void setView(Context context, String value) {
        SharePreferences.getInstance(context).putString(viewKey, value);
    }

    private final String impressionKey = "analytics_impression";

    public String getImpression(Context context) {
        return SharePreferences.getInstance(context).getString(impressionKey);
    }

    public void setImpression(Context context, String value) {
        SharePreferences.getInstance(context).putString(impressionKey, value);
    }

    public long getTimestamp(Context context) {
        return SharePreferences.getInstance(context).getLong(timestampKey);
    }
}

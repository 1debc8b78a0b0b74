/*
 * Sends Google Analytics screen views and events. Each send builds a new Tracker from the
 * google_analytics_id string resource through GoogleAnalytics.getInstance. Both send methods do
 * nothing when the Context is null, because getTracker then returns null.
 */
package com.welnetix.utilities;

import android.content.Context;

import com.welnetix.dentalplanet.R;

public class AnalyticsTracker {

    public static com.google.android.gms.analytics.Tracker getTracker(Context context) {
        com.google.android.gms.analytics.Tracker tracker = null;
        if (context != null) {
            String gaAppKey = context.getString(R.string.google_analytics_id);
            tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context).newTracker(gaAppKey);
        }
        return tracker;
    }

    public static void sendScreenView(Context context, String screen) {
        com.google.android.gms.analytics.Tracker tracker = getTracker(context);
        if (tracker != null) {
            tracker.setScreenName(screen);
            tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendEvent(Context context, String category, String label, String action) {
        com.google.android.gms.analytics.Tracker tracker = getTracker(context);
        if (tracker != null) {
            // Category, label and action go to the builder as given; note that this method's
            // parameters put label before action.
            tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setLabel(label)
                    .setAction(action)
                    .build());
        }
    }

}

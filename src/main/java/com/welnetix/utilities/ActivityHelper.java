package com.welnetix.utilities;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Common set-up every screen runs in onCreate: the app's layouts are sized from the screen
 * measured once at start (ScreenMetrics), so each activity is kept in portrait.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        // Must run in every onCreate. A screen that skips it can rotate and show layouts sized for
        // portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}

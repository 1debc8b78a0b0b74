/*
 * Asks which apps handle a plain web link, keeps those that also offer the Custom Tabs connection
 * service, and prefers the one the system opens by default.
 */
package com.welnetix.utilities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsService;

import java.util.List;

/**
 * Finds the browser package to use for Custom Tabs: the default browser if it supports them,
 * else the first installed browser that does, else null.
 */
public class CustomTabsPackageFinder {

    public static String findPackageName(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        // Any http URL serves here; only the set of apps that handle web links matters.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));

        ResolveInfo defaultInfo = pm.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;

        String firstSupporting = null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo info : browsers) {
            String packageName = info.activityInfo.packageName;
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(packageName);
            // A browser without the Custom Tabs service is skipped even when it is the default;
            // the default is returned as soon as it is met, otherwise the first supporting package
            // in query order, or null when none supports them.
            if (pm.resolveService(serviceIntent, 0) != null) {
                if (packageName.equals(defaultPackage)) {
                    return packageName;
                }
                if (firstSupporting == null) {
                    firstSupporting = packageName;
                }
            }
        }
        return firstSupporting;
    }
}

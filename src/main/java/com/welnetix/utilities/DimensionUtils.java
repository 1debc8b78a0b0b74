/*
 * Converts dimension resources between pixels and dp. It then stores in ScreenMetrics the content
 * area size, which is the screen height minus the toolbar and tab bar heights.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.util.DisplayMetrics;

import com.welnetix.dentalplanet.R;

import library.com.core23library.display.ScreenMetrics;

public class DimensionUtils {

    public static Integer getDimensionDp(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        float dimenInPixel = context.getResources().getDimension(dp);

        float dpFromPx = dimenInPixel / density;

        // The cast truncates toward zero, so 56.7dp becomes 56.
        return (int) dpFromPx;
    }

    public static void initDimensions(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int tooBarHeight = (int) dpToPx(context, DimensionUtils.getDimensionDp(context, R.dimen.toolbar_height));
        int tabHeight = (int) dpToPx(context, DimensionUtils.getDimensionDp(context, R.dimen.tab_bar_height));
        // Screen height is turned into dp and then back into pixels, and the int cast drops any
        // fraction. For example, 1920px at density 3 gives 640dp and then 1920px.
        int phonePadding = (int) dpToPx(context,((int) (ScreenMetrics.screenHeight / displayMetrics.density)));

        // ScreenMetrics.screenHeight and screenWidth must already be set before this runs.
        ScreenMetrics.contentHeight = phonePadding - (tooBarHeight + tabHeight);
        ScreenMetrics.contentWidth = ScreenMetrics.screenWidth;
    }

    public static float dpToPx(Context context, int dp) {
        return context.getResources().getDisplayMetrics().density * dp;
    }
}

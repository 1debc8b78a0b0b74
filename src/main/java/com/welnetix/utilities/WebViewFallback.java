/*
 * Used as the Custom Tabs fallback, it opens the uri in WebViewActivity, passing the uri as a
 * string extra under KEY_URL.
 */
package com.welnetix.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class WebViewFallback implements CustomTabsHelper.OpenUriFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("KEY_URL", uri.toString());
        activity.startActivity(intent);
    }
}

/*
 * Checks the web-content pages: an HTML page loaded as data, and URL pages. It also checks how
 * their WebViewClient routes tel:, mailto: and web links. ShadowWebView records the last
 * loadDataWithBaseURL and loadUrl calls, and those records are what the waits and assertions read.
 * Started intents are popped one at a time from the shadow activity. The second test removes a
 * page's content from web.json to bring up the error dialog, then uses its retry.
 */
package com.welnetix.webview;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.utilities.WebViewActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewFragmentTest extends AppTestCase {

    /**
     * Looks up the shown WebView on every call, so it follows whichever page is currently open.
     */
    static ShadowWebView webView(FragmentActivity shell) {
        return shadowOf((WebView) shell.findViewById(R.id.webview));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void webContentPagesShowTheirHtmlOrUrlAndSendLinksWhereTheyBelong() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "about_app_page_1", null);
        idleUntil("the about html", () -> webView(shell).getLastLoadDataWithBaseURL() != null);
        assertTrue(webView(shell).getLastLoadDataWithBaseURL().data.contains("About Dental Planet"));
        WebView about = shell.findViewById(R.id.webview);
        // A true result means the client handled the link itself, here by starting a dial intent
        // instead of loading the link in the WebView.
        assertTrue(webView(shell).getWebViewClient().shouldOverrideUrlLoading(about, "tel:+6621234567"));
        Intent dial = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+6621234567", dial.getDataString());
        // a web link leaves the page: a custom tab, or the app's own web view where no browser has them
        assertTrue(webView(shell).getWebViewClient().shouldOverrideUrlLoading(about, "https://www.dentalplanet.test/"));
        Intent web = shadowOf(shell).getNextStartedActivity();
        // At this point no activity in the shadow package manager resolves view intents, so the
        // link goes to WebViewActivity with the address in the KEY_URL extra.
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.dentalplanet.test/", web.getStringExtra("KEY_URL"));
        // a browser with custom tabs: the link opens in its tab, with the share action's icon
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser.test";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
        ServiceInfo tabs = new ServiceInfo();
        tabs.packageName = "com.browser.test";
        tabs.name = "com.browser.test.Tabs";
        shadowOf(app().getPackageManager()).addOrUpdateService(tabs);
        shadowOf(app().getPackageManager()).addIntentFilterForService(new ComponentName(tabs.packageName, tabs.name),
                new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(app()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION); // no warm-up here
        assertTrue(webView(shell).getWebViewClient().shouldOverrideUrlLoading(about, "https://www.dentalplanet.test/"));
        Intent tab = shadowOf(shell).getNextStartedActivity();
        // The tab intent targets the registered browser package and carries the address as its
        // data.
        assertEquals("com.browser.test", tab.getPackage());
        assertEquals("https://www.dentalplanet.test/", tab.getDataString());
        Bundle share = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
        assertNotNull(share);
        assertNotNull(share.getParcelable(CustomTabsIntent.KEY_ICON));

        // Each page id is paired with the address its WebView should load.
        String[][] pages = {{"website_page_1", "https://www.dentalplanet.test/"},
                {"twitter_page_1", "https://twitter.com/dentalplanet"},
                {"youtube_page_1", "https://www.youtube.com/dentalplanet"},
                {"facebook_brand_page_1", "https://www.facebook.com/dentalplanet"}};
        for (String[] page : pages) {
            openPage(shell, page[0], null);
            // Each wait compares against the last loadUrl address, so every page must load its own
            // address after the previous page did.
            idleUntil(page[0], () -> page[1].equals(webView(shell).getLastLoadedUrl()));
        }
        // The last opened page is the facebook one, so its WebView is the one found here.
        WebView facebook = shell.findViewById(R.id.webview);
        assertTrue(webView(shell).getWebViewClient().shouldOverrideUrlLoading(facebook, "mailto:hello@dentalplanet.test"));
        Intent mail = shadowOf(shell).getNextStartedActivity();
        // mailto: links go out as ACTION_VIEW, whereas tel: used ACTION_DIAL.
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:hello@dentalplanet.test", mail.getDataString());
    }

    @Test
    public void webPageWithoutContentOffersRetry() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        com.google.gson.JsonObject content = cms().data.json("web.json").getAsJsonObject("content");
        // Takes content entry "25" out of web.json and keeps it in youtube, so it can be restored.
        // Without it, opening youtube_page_1 brings up the no-content dialog.
        com.google.gson.JsonElement youtube = content.remove("25");
        openPage(shell, "youtube_page_1", null);
        idleUntil("the error", () -> "No content for this page".equals(latestDialogMessage()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // The content is put back before the positive button is pressed, so the retry can load the
        // page.
        content.add("25", youtube);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the page", () -> "https://www.youtube.com/dentalplanet".equals(webView(shell).getLastLoadedUrl()));
    }
}

/*
 * Robolectric tests that start the app, open the brand list and tap a brand row, then read what
 * the screen and the shadowed web views show. Each test waits with idleUntil for content before it
 * acts, and finds rows by their text with rowWith. The first test checks the detail page's tabs,
 * each tab's web content or photo list, and the dial intent that a tel: link starts. The second
 * test removes a brand from the data that cms() serves before tapping it, and expects the
 * not-found message and the empty view.
 */
package com.welnetix.features.brand;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.viewpager.ImagePreviewPagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrandDetailFragmentTest extends AppTestCase {

    /** The list's row that shows the text. */
    static View rowWith(RecyclerView list, String text) {
        // Only rows that the RecyclerView has laid out count as children, so a row scrolled off
        // screen is never found.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any descendant whose text contains the string, ignoring
            // case, so a partial name also matches a row.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // The first matching row wins, even when a later row also matches.
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test here instead of returning null to the caller.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void brandFromTheListShowsItsTabsAndWebPages() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "brand_page_1", null);
        idleUntil("the brands", () -> visibleTexts(shell).containsAll(Arrays.asList("Smile Care", "Bright Floss")));
        RecyclerView list = shell.findViewById(R.id.recycler_view);
        rowWith(list, "Smile Care").performClick();
        // Waits for both the fragment swap and all three tabs, so the tab and child-fragment
        // checks below never run on a page that is only partly built.
        idleUntil("the brand", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BrandDetailFragment
                && ((TabLayout) shell.findViewById(R.id.brand_detail_tabs)).getTabCount() == 3);
        BrandDetailFragment brand = (BrandDetailFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container);
        TabLayout tabs = shell.findViewById(R.id.brand_detail_tabs);
        assertEquals("Facebook", tabs.getTabAt(1).getText().toString());
        assertTrue(visibleTexts(shell).contains("Smile Care"));

        String about = null, facebook = null;
        WebView aboutView = null;
        ImagePreviewPagerFragment photos = null;
        // Only the child fragments the manager holds at this moment are seen. Each web view tab is
        // told apart by how it was last loaded.
        for (Fragment tab : brand.getChildFragmentManager().getFragments()) {
            if (tab instanceof BrandWebviewFragment) {
                ShadowWebView web = shadowOf((WebView) tab.getView().findViewById(R.id.webview));
                // A web view that received HTML through loadDataWithBaseURL is the about tab. The
                // other was given an address with loadUrl.
                if (web.getLastLoadDataWithBaseURL() != null) {
                    about = web.getLastLoadDataWithBaseURL().data;
                    aboutView = tab.getView().findViewById(R.id.webview);
                } else {
                    facebook = web.getLastLoadedUrl();
                }
            } else if (tab instanceof ImagePreviewPagerFragment) {
                photos = (ImagePreviewPagerFragment) tab;
            }
        }
        // Passing about as the message prints the loaded HTML when the expected sentence is
        // missing.
        assertTrue(about, about.contains("Smile Care makes toothpaste."));
        assertEquals("https://www.facebook.com/smilecare", facebook);
        assertEquals(2, photos.getArguments().getStringArrayList("extra_image_preview").size());
        // a phone number in the brand's text opens the dialer
        assertTrue(shadowOf(aboutView).getWebViewClient().shouldOverrideUrlLoading(aboutView, "tel:+6620001111"));
        Intent dial;
        // Skips the other started intents in order. If no ACTION_DIAL intent was started,
        // getNextStartedActivity returns null and the loop ends with a NullPointerException.
        while (!Intent.ACTION_DIAL.equals((dial = shadowOf(shell).getNextStartedActivity()).getAction())) {
            // the shell's permission prompt
        }
        assertEquals("tel:+6620001111", dial.getDataString());
    }

    @Test
    public void brandGoneFromTheServerShowsItsMessageAndNoBrand() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openPage(shell, "brand_page_1", null);
        idleUntil("the brands", () -> visibleTexts(shell).contains("Bright Floss"));
        // Drops the second entry of items/web.json after the list has loaded, so the row is still
        // on screen while the detail request no longer finds the brand.
        cms().data.json("items/web.json").getAsJsonArray("items").remove(1);
        rowWith(shell.findViewById(R.id.recycler_view), "Bright Floss").performClick();
        idleUntil("the message", () -> "Item not found".equals(latestDialogMessage()));
        assertEquals(View.VISIBLE, shell.findViewById(R.id.relative_no_item).getVisibility());
    }
}

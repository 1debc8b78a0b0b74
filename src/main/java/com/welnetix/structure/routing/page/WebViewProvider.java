/*
 * Opens a generic web view fragment for five fixed page ids, covering the about, social and
 * website pages, and passes the component's page id.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.webview.WebViewFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class WebViewProvider implements PageProvider {
    private HashSet<String> pageNames;

    public WebViewProvider() {
        pageNames = new HashSet<>(Arrays.asList("about_app_page", "twitter_page"
                , "website_page", "youtube_page", "facebook_brand_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // Any id outside the five returns null, and matching is exact.
        return pageNames.contains(componentItem.componentId) ? WebViewFragment.newInstance(componentItem.pageId) : null;
    }
}

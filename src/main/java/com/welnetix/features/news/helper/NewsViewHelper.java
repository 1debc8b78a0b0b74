/*
 * Drives the detail screen's visible state. It shows the content, or the no-item view, in place of
 * the loading indicator. loadPage switches the fragment to the item's "news_press_page" config and
 * shows its background image.
 */
package com.welnetix.features.news.helper;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.news.modules.NewsDetailVariableModule;
import com.velvedex.SpnConfig;

public class NewsViewHelper {
    NewsDetailVariableModule fragment;
    public NewsViewHelper(NewsDetailVariableModule fragment) {
        this.fragment = fragment;
    }
    /**
     * A missing model, layout id or config is printed and leaves the banner unchanged, while the
     * config key may already be updated.
     */
    public void loadPage() {
        try {
            fragment.buildConfigKey("news_press_page",fragment.getNewsModel().getNewsList().getApplayout_id());
            fragment.loadPageConfig(fragment.getConfigKey());
            loadBannerImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadBannerImage() {
        // The page config holds a setting id, which SpnConfig resolves to the image URI that
        // ImageLoader shows.
        String s = SpnConfig.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBackgroundImageId);
        ImageLoader.getInstance().displayImage(s,fragment.getBackgroundDetailFragment());
    }
    public void showContent() {
        // Content becomes visible while the no-item and loading views are hidden, the inverse of
        // showNoItem.
        fragment.getNewsDetailLayout().setVisibility(View.VISIBLE);
        fragment.getRelativeNoItem().setVisibility(View.GONE);
        fragment.getLoadingView().setVisibility(View.GONE);
    }
    public void showNoItem() {
        // The loading indicator is hidden; only the no-item view is shown.
        fragment.getRelativeNoItem().setVisibility(View.VISIBLE);
        fragment.getLoadingView().setVisibility(View.GONE);
    }
}

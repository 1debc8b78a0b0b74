/*
 * Turns the HTTP reply for one promotion into what the detail fragment shows. ContentCallback
 * parses the reply into a NewsModel and hands it to the fragment. An error code of "0" leads to
 * the content state, page config, theme colors, tracking and the image, title, brand and HTML
 * description; any other code shows the error message and the empty state. Task id 1002 also
 * drives empty-state or update-event handling on errors and a promo screen view on success. The
 * private helpers read the shared news field, so they only work after onResponse has set it.
 */
package com.welnetix.features.promotion.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.promotion.PromotionDetailFragment;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.HtmlUtils;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.news.NewsModel;

import library.com.core23library.display.ScreenMetrics;

public class PromotionContentLoader {
    private final String tag = "NetworkHelper";

    /**
     * One callback per loader, created in the constructor and handed out by getCallback for the
     * request.
     */
    ContentCallback callback;
    /**
     * Stays null until a reply is parsed, which lets onError tell a failed first load from a
     * failed refresh.
     */
    NewsModel news;
    PromotionDetailFragment promotionFragment;

    public PromotionContentLoader(PromotionDetailFragment fragment) {
        promotionFragment = fragment;
        callback = new ContentCallback();
    }

    public class ContentCallback implements HttpCallback {
        private ContentCallback() {

        }

        @Override
        public void onFailure(HttpResponse response, int taskId, Exception e) {

        }

        @Override
        public void onError(int taskId, HttpResponse response, Exception e) {
            // With no news shown yet, a failed 1002 request leaves only the empty state. If news
            // is already on screen, an update event with false is posted instead. Other task ids
            // are ignored.
            if (news == null && taskId == 1002) {
                promotionFragment.getPresenter().getStateController().showEmptyState();
            } else if (taskId == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }

        }

        @Override
        public void onResponse(int taskId, HttpResponse response, String result) {
            news = GsonProvider.getInstance().getGson().create().fromJson(result, NewsModel.class);
            promotionFragment.setNews(news);
            // The error code is compared as a string, so only exactly "0" counts as success.
            if (news.getError_code().equals("0")) {

                onNewsLoaded(taskId);
            } else {
                showError();
            }

        }
    }

    private void onNewsLoaded(int taskId) {
        promotionFragment.getPresenter().getStateController().showContent();
        // loadPage builds and loads the page config from the news layout id. The config key and
        // page config read below come from it, so it has to run before them.
        promotionFragment.getPresenter().getStateController().loadPage();
        // load theme colors

        TextColorHelper.loadColors(promotionFragment.getConfigKey());

        // assign theme colors to widgets

        promotionFragment.getTitleView().setTextColor(TextColorHelper.getH1Color());
        // The colors come from whatever loadColors loaded for the current config key, so this
        // has to follow that call.
        promotionFragment.getBrandView().setTextColor(TextColorHelper.getH2Color());
        // Tracking only fires when the reply has at least one result.
        if (news.getResults().size() > 0) {
            promotionFragment.trackEvent(promotionFragment, LanguageHelper.getLocalizedName(news.getNewsList().getName()), LanguageHelper.getLocalizedName(news.getNewsList().getDesc()), news.getNewsList().getImageUrl());
        }
        loadContent();

        if (taskId == 1002) {
            createPromoShortcut();

        }

    }

    private void showError() {
        promotionFragment.showAlert(news.getError_msg());
        promotionFragment.getPresenter().getStateController().showEmptyState();
    }

    private void createPromoShortcut() {
        // Analytics errors are printed and dropped so they cannot stop the page from showing.
        try {
            AnalyticsTracker.sendScreenView(ContextHolder.getInstance().getContext(), LanguageHelper.getLocalizedName(news.getNewsList().getName()) + "_promo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadContent() {
        // The image loads asynchronously; ImageLoadListener hides the spinner and sizes the view
        // when loading ends.
        ImageLoader.getInstance().displayImage(news.getNewsList().getImageUrl(), promotionFragment.getImageView(), new ImageLoadListener());

        promotionFragment.getTitleView().setText(LanguageHelper.getLocalizedName(news.getNewsList().getName()));
        promotionFragment.getBrandView().setText(LanguageHelper.getLocalizedName(news.getNewsList().getBrand_name()));

        try {
            // The localized HTML gets the body-color style block appended and its YouTube iframes
            // rewritten. It then loads with the bundled html asset folder as its base, so relative
            // references resolve there. Any exception leaves the description unchanged.
            promotionFragment.getDescriptionView().loadDataWithBaseURL("file:///android_asset/html/",
                    HtmlUtils.replaceYoutubeIframes(LanguageHelper.getLocalizedName(news.getNewsList().getHtml())+(WebViewHelper.buildStyleHtml(promotionFragment.getPageConfig().getMyPageConfig().textColorBody))),
                    "text/html", "UTF-8", null);
        } catch (Exception e) {

        }

    }

    private class ImageLoadListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // Failure, completion and cancellation all hide the spinner, so it never stays visible
            // after loading ends.
            promotionFragment.getLoadingView().setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            promotionFragment.getLoadingView().setVisibility(View.GONE);

            promotionFragment.getImageView().getLayoutParams().width = ScreenMetrics.screenWidth;
            // Keeps the image's aspect ratio at full screen width. A 1080-pixel screen and an
            // 800x600 image give 1080 * 600 / 800 = 810. Multiplying before dividing avoids
            // integer truncation of the ratio.
            int height = ScreenMetrics.screenWidth * loadedImage.getHeight() / loadedImage.getWidth();
            promotionFragment.getImageView().getLayoutParams().height = height;
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            promotionFragment.getLoadingView().setVisibility(View.GONE);
        }
    }

    /**
     * @return the callback
     */
    public ContentCallback getCallback() {
        return callback;
    }


}

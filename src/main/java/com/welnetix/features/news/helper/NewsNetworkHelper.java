/*
 * Handles the detail request's result. onResponse parses the JSON into a NewsModel, stores it here
 * and on the fragment, then either shows the news or shows an error, depending on the model's
 * error code. Showing the news runs loadPage, shows the content, switches the config key to the
 * detail key, binds the title and brand, fills the image pager and web view, and tracks the view.
 * The stored newsModel also steers onError after the first successful parse.
 */
package com.welnetix.features.news.helper;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.news.modules.NewsDetailVariableModule;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.HtmlUtils;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.news.NewsModel;

public class NewsNetworkHelper {



    public final String logTag = "NetworkHelper";
    NewsDetailVariableModule fragment;
    NetworkCallback callback;
    NewsModel newsModel;


    public NewsNetworkHelper(NewsDetailVariableModule fragment) {
        this.fragment = fragment;
        callback = new NetworkCallback();
    }
    /**
     * One instance is created per helper and handed to RequestHelper by
     * NewsDetailFragment.loadDetail.
     */
    public class NetworkCallback implements HttpCallback {

        @Override
        public void onError(int i, HttpResponse httpResponse, Exception e) {
            // Code 1002 with no model parsed yet shows the no-item view. Code 1002 after a model
            // exists posts an update event with false instead. Other codes do nothing.
            if(newsModel == null && i == 1002) {
                fragment.getPresenter().getViewHelper().showNoItem();
            }else{
                if( i == 1002) {EventBusHelper.postUpdateEvent(false);}
            }
        }

        @Override
        public void onResponse(int i, HttpResponse httpResponse, String s) {
            try {
                // Any parse or display exception here is only logged, so the screen keeps whatever
                // it showed before.
                newsModel = GsonProvider.getInstance().getGson().create().fromJson(s,NewsModel.class);
                fragment.setNewsModel(newsModel);
                // Only error code "0" counts as success; any other code leads to showError.
                if(newsModel.getError_code().equals("0")){
                    // the gallery's lists are refilled only with news to show, so an error keeps its pages
                    clearLists();
                    showNews();
                }else{
                    showError();
                }
            } catch (Exception e) {
                Log.e(logTag, e.toString());
            }
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int i, Exception e) {

        }
    }
    public NetworkCallback getCallback(){
        return callback;
    }

    private void showError() {
        // Shows the model's own error message, then replaces the loading indicator with the
        // no-item view.
        fragment.showAlert(newsModel.getError_msg());
        fragment.getPresenter().getViewHelper().showNoItem();
    }

    private void showNews() {
        // loadPage sets the config key to the "news_press_page" key and loads that page config.
        // The next buildConfigKey then switches the key to the detail key, which bindDetails uses
        // for colours, so this order must be kept.
        fragment.getPresenter().getViewHelper().loadPage();
        fragment.getPresenter().getViewHelper().showContent();
        fragment.buildConfigKey("news_press_detail_page",newsModel.getNewsList().getApplayout_id());
        bindDetails();
        loadHtml();
        fragment.trackEvent(
                fragment,
                LanguageHelper.getLocalizedName(newsModel.getNewsList().getName()),
                LanguageHelper.getLocalizedName(newsModel.getNewsList().getDesc()),
                newsModel.getNewsList().getImageUrl()
        );
    }

    private void bindDetails() {
        fragment.getNewsTitleDetail().setText(LanguageHelper.getLocalizedName(newsModel.getNewsList().getName()));
        // The brand view is hidden when the localized brand name is null or empty, and filled
        // otherwise.
        if (!TextUtils.isEmpty(LanguageHelper.getLocalizedName(newsModel.getNewsList().getBrand_name()))) {
            fragment.getNewsBrandnameDetail().setText(LanguageHelper.getLocalizedName(newsModel.getNewsList().getBrand_name()));
        } else {
            fragment.getNewsBrandnameDetail().setVisibility(View.GONE);
        }
        // Loads the text colours for the detail key, which also changes the colours that the list
        // adapters read later.
        TextColorHelper.loadColors(fragment.getConfigKey());
        fragment.getNewsTitleDetail().setTextColor(TextColorHelper.getH1Color());
        fragment.getNewsBrandnameDetail().setTextColor(TextColorHelper.getH2Color());
    }
    private void loadHtml() {
        // The pager is filled before the HTML, so the gallery does not depend on the web view load
        // succeeding.
        fragment.getPresenter().getPagerHelper().init();
        try {
            // The localized HTML gets a style block for the page's body text colour and has its
            // YouTube iframes rewritten. It is then loaded against the app's assets html folder so
            // that relative references resolve there. Errors are swallowed.
            fragment.getWebviewDesciption().loadDataWithBaseURL(
                "file:///android_asset/html/",
                HtmlUtils.replaceYoutubeIframes(LanguageHelper.getLocalizedName(newsModel.getNewsList().getHtml()) + WebViewHelper.buildStyleHtml(fragment.getPageConfig().getMyPageConfig().textColorBody)),
                "text/html",
                "UTF-8",
                null
            );
        } catch (Exception e) {
        }
    }

    /**
     * The pager appends to these lists, so without clearing, a second successful response with 3
     * images would leave 6 preview URLs.
     */
    private void clearLists(){
        fragment.getPreviewUrls().clear();
        fragment.getImageUrls().clear();
    }
}

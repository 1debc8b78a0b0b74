/*
 * Turns an HTTP response for an information item into the detail screen. The callback parses the
 * body with Gson and stores the model both here and on the fragment. It then renders the page, or
 * shows an alert and the no-item layout. Rendering runs in a fixed order, and request code 1002
 * adds an analytics screen view and changes how errors are shown.
 */
package com.welnetix.features.information.helper;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.information.InformationDetailFragment;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.ImageHolder;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.information.InformationModel;

public class NetworkHelper {

    private final String TAG = "NetworkHelper";

    /**
     * Last model that parsed with a readable error code; a later unreadable response leaves it
     * unchanged.
     */
    private InformationModel information;

    private InformationDetailFragment fragment;

    private NetworkCallback callback;

    public NetworkHelper(InformationDetailFragment fragment) {
        this.fragment = fragment;
        this.callback = new NetworkCallback();
    }

    /**
     * Expects information to hold a model with a non-null information list, which onResponse
     * checks before calling it.
     */
    private void renderPage(int requestCode) {
        // Must run first: it loads the page config that loadBackground, the header colors and the
        // HTML text color all read.
        reportPageView();

        fragment.getHelpers().getUiHelper().showDetail();

        loadBackground();
        // Set Information Title
        bindHeader();

        // Set Image Information
        bindImage();

        preloadImage();
        //set html content
        try {
            // Appends a style block built from the configured body text color to the localized
            // HTML; relative URLs resolve under the app's assets html folder. A failure leaves the
            // web view empty and is not logged.
            fragment.getWebView().loadDataWithBaseURL("file:///android_asset/html/", LanguageHelper.getLocalizedName(information
                    .getInformationList().getHtml()) + WebViewHelper.buildStyleHtml(fragment.getPageConfig().getMyPageConfig().textColorBody), "text/html",
                    "UTF-8", null);
        } catch (Exception e) {
        }

        saveOnRequest(requestCode);
    }

    private void showError() {
        fragment.showAlert(information.getError_msg());
        fragment.getHelpers().getUiHelper().showNoItem();

    }

    private void saveOnRequest(int requestCode) {
        if (requestCode == 1002) {
            saveInformationToFile();
        }
    }


    private void loadBackground() {
        fragment.getHelpers().getUiHelper().loadBackground();
    }


    private void bindImage() {
        // With an empty image list, ImageHolder's default image URL is reported instead of the
        // item's image URL; either way the event carries the localized name and the raw HTML's
        // default language.
        if (information.getInformationList().getImage_list().size() > 0) {
            fragment.trackEvent(fragment,
                    LanguageHelper.getLocalizedName(information.getInformationList()
                            .getName()), information.getInformationList().getRaw_html()
                            .getDefault_language(), information.getInformationList()
                            .getImageUrl().getUrl());
        } else {
            fragment.trackEvent(fragment,
                    LanguageHelper.getLocalizedName(information.getInformationList()
                            .getName()), information.getInformationList().getRaw_html()
                            .getDefault_language(),
                    ImageHolder.getDefaultImageUrl(ContextHolder.getInstance().getContext()));
        }
    }

    private void preloadImage() {
        if (information.getInformationList().getImage_list().size() > 0) {
           ImageLoader.getInstance().displayImage(information.getInformationList().getImageUrl().getUrl(),fragment.getImageView());
        }
    }

    private void saveInformationToFile() {
        // Sends a screen view named after the localized item name plus an _info suffix, so a name
        // of Cleaning becomes Cleaning_info.
        AnalyticsTracker.sendScreenView(ContextHolder.getInstance().getContext(),
                LanguageHelper.getLocalizedName(information.getInformationList().getName()) + "_info");
    }

    private void reportPageView() {
        try {
            // The config key joins the page type with the applayout id from the fragment's model,
            // which onResponse set just before rendering; errors are logged and later steps still
            // run.
            fragment.buildConfigKey("information_detail_page",
                    fragment.getInformationModel().getInformationList().getApplayout_id());
            fragment.loadPageConfig(fragment.getConfigKey());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void bindHeader() {
        fragment.getTitleView().setText(LanguageHelper.getLocalizedName(information.getInformationList().getName()));
        // A null or empty brand name hides the brand view rather than showing blank text.
        if (!TextUtils.isEmpty(information.getInformationList().getBrand_name())) {
            fragment.getBrandNameView().setText(information.getInformationList().getBrand_name());
            fragment.getBrandNameView().setVisibility(View.VISIBLE);
        } else {
            fragment.getBrandNameView().setVisibility(View.GONE);
        }
        // Change text color by configuration
        TextColorHelper.loadColors(fragment.getConfigKey());
        // Both colors come from values loaded from the layout config just above, so loadColors
        // must run first.
        fragment.getTitleView().setTextColor(TextColorHelper.getH1Color());
        fragment.getBrandNameView().setTextColor(TextColorHelper.getH2Color());
    }

    public NetworkCallback getCallback() {
        return callback;
    }

    /**
     * Only the enclosing helper can create it, and getCallback hands out that single instance.
     */
    public class NetworkCallback implements HttpCallback {
        private NetworkCallback() {
        }

        @Override
        public void onResponse(int requestCode, HttpResponse http_response, String content) {
            InformationModel parsed = null;
            try {
                // Malformed JSON is logged and leaves parsed null, which the next check treats as
                // unreadable.
                parsed = GsonProvider.getInstance().getGson().create()
                        .fromJson(content, InformationModel.class);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
            // A missing error code, or success code 0 with no information list, counts as
            // unreadable; a non-zero code with no list still reaches showError.
            if (parsed == null || parsed.getError_code() == null
                    || (parsed.getError_code().equals("0") && parsed.getInformationList() == null)) {
                //Unreadable response, no item layout
                fragment.getHelpers().getUiHelper().showNoItem();
                return;
            }
            information = parsed;
            fragment.setInformationModel(information);
            if (information.getError_code().equals("0")) {
                renderPage(requestCode);
            } else {
                //Show error, no item layout
                showError();
            }
        }

        @Override
        public void onFailure(HttpResponse http_response, int requestCode, Exception exception) {

        }

        @Override
        public void onError(int requestCode, HttpResponse httpResponse, Exception e) {
            // For 1002, a failure before any model arrived shows the no-item layout, and once a
            // model exists the screen stays and an update event with false is posted. Other
            // request codes are ignored.
            if (information == null && requestCode == 1002) {
                fragment.getHelpers().getUiHelper().showNoItem();
            } else if (requestCode == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
        }
    }
}

/*
 * Turns the coupon detail and scan responses into UI changes on the owning fragment.
 * DetailResponseListener parses the JSON into the coupon field; an error code of "0" leads to
 * onCouponLoaded, which hands the model to the fragment, loads the page config and then renders
 * the title, brand, HTML description, image and analytics. ScanResponseListener parses a redeem
 * result and shows either its message or the server error. ImageLoadCallback passes image results
 * on to the display handler. Network errors from both requests go to the display handler's
 * handleResultCode with the request id.
 */
package com.welnetix.features.coupon.detail;

import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.response.ApiResponse;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.HtmlUtils;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.coupon.CouponModel;
import com.torbeza.model.scanner.ScannerModel;

public class CouponDetailPresenter{

    CouponDetailFragment fragment;
    /**
     * Set only by the detail response, so renderCoupon, showCouponHeader and recordCouponName need
     * a parsed response first.
     */
    CouponModel coupon;
    /**
     * Used only when logging trackDetailPage failures.
     */
    private final String logTag = "NetworkHelper";

    DetailResponseListener detailCallback;
    ScanResponseListener scanCallback;
    ImageLoadCallback imageCallback;

    public CouponDetailPresenter(CouponDetailFragment fragment) {
        this.fragment = fragment;
        detailCallback = new DetailResponseListener();
        scanCallback = new ScanResponseListener();
        imageCallback = new ImageLoadCallback();
    }

    public class DetailResponseListener implements HttpCallback {

        @Override
        public void onResponse(int id, HttpResponse response, String string) {
            try {
                coupon = GsonProvider.getInstance().getGson().create().fromJson(string, CouponModel.class);
                // The code is compared as a string: "0" renders the coupon, and any other value
                // shows the server message and swaps the detail layout for the no-item view.
                if (coupon.getError_code().equals("0")) {
                    onCouponLoaded();
                } else {
                    fragment.showAlert(coupon.getError_msg());
                    fragment.getCouponDetailLayout().setVisibility(View.GONE);
                    fragment.getRelativeNoItem().setVisibility(View.VISIBLE);
                }
            } catch (JsonSyntaxException parseError) {
                // Malformed JSON is only logged, and the views keep whatever they showed before.
                Log.e("exception", "" + parseError);
            }
        }

        @Override
        public void onError(int id, HttpResponse response, Exception exception) {
            // Passes the request id, not an HTTP status, to the display handler.
            fragment.getPresenter().getDisplayHandler().handleResultCode(id);
        }

        @Override
        public void onFailure(HttpResponse response, int retryCount, Exception exception) {}
    }

    /**
     * The order matters: the fragment must hold the coupon and the page config must be loaded
     * before rendering, because fillCouponViews reads both back through the fragment.
     */
    private void onCouponLoaded() {
        fragment.setCoupon(coupon);
        trackDetailPage();
        renderCoupon();
    }

    private void trackDetailPage() {
        try{
            // Builds the config key from "coupon_detail_page" and the layout id, then loads the
            // page config for that key; failures are only logged and rendering still goes ahead.
            fragment.buildConfigKey("coupon_detail_page",coupon.getCouponList().getApplayout_id());
            fragment.loadPageConfig(fragment.getConfigKey());
        }catch (Exception e){
            Log.e(logTag,e.toString());
        }
    }

    public class ScanResponseListener implements HttpCallback{

        @Override
        public void onResponse(int id, HttpResponse response, String string) {
            ScannerModel redeem = GsonProvider.getInstance().getGson().create().fromJson(string, ScannerModel.class);
            // On success the message shown comes from the nested results, not from a top-level
            // field.
            if (redeem.getError_code().equals("0")) {
                fragment.showAlert(redeem.getResults().getError_msg());
            } else {
                // For a non-zero code the same body is parsed a second time as an ApiResponse,
                // which shows its own error on the host activity.
                GsonProvider.getInstance().getGson().create().fromJson(string, ApiResponse.class).showError(fragment.getHostActivity());
            }
        }

        @Override
        public void onError(int id, HttpResponse response, Exception exception) {
            fragment.getPresenter().getDisplayHandler().handleResultCode(id);
        }

        @Override
        public void onFailure(HttpResponse response, int retryCount, Exception exception) {}
    }

    private void fillCouponViews() {
        // Reads through fragment.getCoupon(), so onCouponLoaded must call setCoupon before this
        // runs.
        fragment.getTitleView().setText(LanguageHelper.getLocalizedName(fragment.getCoupon().getCouponList().getName()));
        fragment.getBrandnameView().setText(fragment.getCoupon().getCouponList().getBrand_name());
        // Any exception while building or loading the HTML, such as a missing page config, is
        // dropped; the title and brand still get their colors below. The base URL makes relative
        // resources resolve against the app's asset html folder.
        try {
            // coupon html followed by the page style markup
            fragment.getDescriptionView().loadDataWithBaseURL("file:///android_asset/html/",
                     HtmlUtils.replaceYoutubeIframes(LanguageHelper.getLocalizedName(fragment.getCoupon().getCouponList().getHtml())+ WebViewHelper.buildStyleHtml(fragment.getPageConfig().getMyPageConfig().textColorBody)), "text/html", "utf-8", null);
        } catch (Exception e) {
        }

        // Text colours must be loaded for this key before the getters below supply the text colors.
        TextColorHelper.loadColors(fragment.getConfigKey());
        fragment.getTitleView().setTextColor(TextColorHelper.getH1Color());
        fragment.getBrandnameView().setTextColor(TextColorHelper.getH2Color());
    }
    
    private void showCouponHeader(){
        // The description is passed as plain text, because Html.fromHtml(...).toString() strips
        // the tags.
        fragment.trackEvent(fragment, LanguageHelper.getLocalizedName(coupon.getCouponList().getName()), Html.fromHtml(LanguageHelper.getLocalizedName(coupon.getCouponList().getDesc())).toString(), coupon.getCouponList().getImageListUrl());
    }

    private void recordCouponName(){
        // The screen name is the localized name plus "_coupon", so "Spring Sale" becomes "Spring
        // Sale_coupon".
        AnalyticsTracker.sendScreenView(ContextHolder.getInstance().getContext(), LanguageHelper.getLocalizedName(coupon.getCouponList().getName()) + "_coupon");
    }

    public void renderCoupon() {
        // Hides the no-item and loading views before filling content, so a retry after an error
        // view clears that view.
        fragment.getRelativeNoItem().setVisibility(View.GONE);
        fragment.getLoadingView().setVisibility(View.GONE);
        showCouponHeader();
        fillCouponViews();
        // The image listener is fetched through the fragment's presenter, so its callbacks go to
        // whichever detail presenter that holder owns.
        ImageLoader.getInstance().displayImage(coupon.getCouponList().getImageListUrl(), fragment.getImageView(), fragment.getPresenter().getDetailPresenter().getImageCallback());
        fragment.getPresenter().getDisplayHandler().loadCouponContent();
        recordCouponName();
    }

    public ScanResponseListener getScanCallback() {
        return scanCallback;
    }

    public DetailResponseListener getDetailCallback() {
        return detailCallback;
    }

    /**
     * A cancelled load and a failed load both go to onCouponImageClick with the view, a started
     * load is ignored, and only completion hands the bitmap to onImageLoaded.
     */
    public class ImageLoadCallback implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            fragment.getPresenter().getDisplayHandler().onCouponImageClick(view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            fragment.getPresenter().getDisplayHandler().onCouponImageClick(view);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            fragment.getPresenter().getDisplayHandler().onImageLoaded(view,bitmap);
        }
    }

    public ImageLoadCallback getImageCallback() {
        return imageCallback;
    }
}

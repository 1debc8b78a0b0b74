/*
 * A coupon fragment base that holds the detail screen's views, the loaded coupon, the stored
 * cooldown, the use-button image URLs and the last request. It exposes them through getters and
 * setters for the controllers and scan module. The generated injector fills the annotated view
 * fields on inject and nulls them on reset. The getters therefore return null outside that span.
 */
package com.welnetix.features.coupon.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.detail.CouponControllerHolder;
import com.torbeza.model.coupon.CouponModel;

public class CouponVariableBaseModule extends CouponFragment {

    /**
     * Filled by the generated view injector from the id in the annotation.
     */
    @InjectView(R.id.title_coupon_detail)
    protected TextView mTitleCouponDetail;
    @InjectView(R.id.brandname_detail)
    protected TextView mBrandnameDetail;
    @InjectView(R.id.description_coupon_detail)
    protected WebView mDescriptionCouponDetail;
    @InjectView(R.id.image_coupon_detail)
    protected ImageView mImageCouponDetail;
    @InjectView(R.id.image_use_button)
    protected ImageView mImageUseButton;
    @InjectView(R.id.loadingview)
    protected ProgressBar mLoadingView;
    @InjectView(R.id.cooldown_txt)
    protected TextView mCooldownTxt;
    @InjectView(R.id.warning_txt)
    protected TextView mWarningTxt;
    @InjectView(R.id.coupon_detail_layout)
    protected LinearLayout mCouponDetailLayout;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;
    @InjectView(R.id.background_detail_fragment)
    protected ImageView mBackgroundDetailFragment;

    /**
     * Gives access to the display handler, scan handler and detail presenter callbacks used by the
     * cooldown controller and the QR module.
     */
    protected CouponControllerHolder presenter;
    protected com.welnetix.state.ScreenState imageLoader;
    protected CouponModel coupon;
    /**
     * Remaining cooldown in milliseconds. Zero or less counts as none stored, so refreshCooldown
     * then computes it from last_used. handleIntent sets it from seconds times 1000.
     */
    protected long cooldownMillis;

    protected final String className = getClass().getName();

    /**
     * Active and disabled use-button image URLs. The cooldown controller loads the disabled one
     * when it blocks the button.
     */
    protected String useButtonUrl, useButtonDisabledUrl;
    /**
     * The QR module assigns the request it submits here.
     */
    protected com.c.b.request.HttpResponse request;
    protected View rootView;

    protected com.scanner.library.qr.fragment.QrScanFragment scanner;

    public ProgressBar getLoadingView() {
        return mLoadingView;
    }

    public TextView getCooldownTxt() {
        return mCooldownTxt;
    }

    public TextView getWarningTxt() {
        return mWarningTxt;
    }

    public LinearLayout getCouponDetailLayout(){
        return mCouponDetailLayout;
    };

    public RelativeLayout getRelativeNoItem(){
        return mRelativeNoItem;
    };

    public ImageView getBackgroundDetailFragment(){
        return mBackgroundDetailFragment;
    }

    public String getUseButtonUrl() {
        return useButtonUrl;
    }

    public String getUseButtonDisabledUrl() {
        return useButtonDisabledUrl;
    }

    public CouponModel getCoupon() {
        return coupon;
    }

    public long getCooldownMillis() {
        return cooldownMillis;
    }

    public CouponControllerHolder getPresenter() {
        return presenter;
    }

    /**
     * Stores the value as given, negative included. The cooldown controller treats zero or less as
     * no cooldown.
     */
    public void setCooldownMillis(long cooldownMillis) {
        this.cooldownMillis = cooldownMillis;
    }

    public void setRequest(com.c.b.request.HttpResponse request) {
        this.request = request;
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    /**
     * Stores the use-button image URL.
     */
    public void setUseButtonUrl(String useButtonUrl) {
        this.useButtonUrl = useButtonUrl;
    }

    /**
     * Read back by getUseButtonDisabledUrl when the button is disabled.
     */
    public void setUseButtonDisabledUrl(String useButtonDisabledUrl) {
        this.useButtonDisabledUrl = useButtonDisabledUrl;
    }

    public com.c.b.request.HttpResponse getRequest() {
        return request;
    }

    public TextView getTitleView(){
        return mTitleCouponDetail;
    }

    public TextView getBrandnameView(){
        return mBrandnameDetail;
    }

    public WebView getDescriptionView(){
        return mDescriptionCouponDetail;
    }

    public ImageView getImageView(){
        return mImageCouponDetail;
    }

    public ImageView getUseButton() {
        return mImageUseButton;
    }
}

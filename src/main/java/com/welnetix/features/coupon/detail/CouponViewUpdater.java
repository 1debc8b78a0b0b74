/*
 * Updates the coupon detail fragment's views. It restores the enabled use button, shows the
 * redeemed state, reacts to result code 1002 and loads the configured images. loadCouponContent
 * stores the active and disabled button URLs on the fragment. resetViews and showRedeemState read
 * them back, so they show configured images only after loadCouponContent has run.
 */
package com.welnetix.features.coupon.detail;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.utilities.EventBusHelper;
import com.velvedex.SpnConfig;

public class CouponViewUpdater {
    private final String tag = this.getClass().getSimpleName();
    private CouponDetailFragment detailView;
    public CouponViewUpdater(CouponDetailFragment couponDetailFragment) {
        this.detailView = couponDetailFragment;
    }

    /**
     * Hides the cooldown and warning texts, reloads the active button image and re-enables the
     * button.
     */
    public void resetViews() {
        detailView.getCooldownTxt().setVisibility(View.GONE);
        detailView.getWarningTxt().setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(detailView.getUseButtonUrl(), detailView.getUseButton(), detailView.getPresenter().getDetailPresenter().getImageCallback());
        detailView.getUseButton().setEnabled(true);
    }

    /**
     * Only code 1002 has an effect. When a coupon is already loaded, it posts an update event with
     * false instead of switching views.
     */
    public void handleResultCode(int code) {
        // result code 1002 without a loaded coupon switches to the no-item view
        if(detailView.getCoupon() == null && code == 1002){
            detailView.getCouponDetailLayout().setVisibility(View.GONE);
            detailView.getRelativeNoItem().setVisibility(View.VISIBLE);
            detailView.getLoadingView().setVisibility(View.GONE);
        } else if (code == 1002) {
            EventBusHelper.postUpdateEvent(false);
        }
    }

    /**
     * Hides the loading spinner only when the clicked view equals the coupon image.
     */
    public void onCouponImageClick(View v) {
        if(v.equals(detailView.getImageView())) {
            detailView.getLoadingView().setVisibility(View.GONE);
        }
    }

    public void onImageLoaded(View imageView, Bitmap loadedImage) {
        if(imageView == detailView.getImageView()){
        }
    }

    /**
     * Reads the fragment's status model, which must be non-null here. The warning text is shown
     * only when the redeem status flags text.
     */
    public void showRedeemState() {
        ImageLoader.getInstance().displayImage(detailView.getUseButtonDisabledUrl(), detailView.getUseButton(), detailView.getPresenter().getDetailPresenter().getImageCallback());
        detailView.getUseButton().setEnabled(false);
        if(detailView.getStatusModel().getCouponStatus().getRedeem().is_text()){
            detailView.getWarningTxt().setVisibility(View.VISIBLE);
            detailView.getWarningTxt().setText(detailView.getStatusModel().getCouponStatus().getRedeem().getText());
        } else {
            detailView.getWarningTxt().setVisibility(View.GONE);
        }
    }

    /**
     * Resolves three image ids from the page config into URLs through the settings lookup. Any
     * exception is logged and skips the remaining steps, and URLs already stored stay set.
     */
    public void loadCouponContent(){
        try {
            String useButtonUrl = SpnConfig.getInstance().getSetting(
                    detailView.getPageConfig().getMyPageConfig().useButtonActiveImageId);
            String useButtonDisabledUrl = SpnConfig.getInstance().getSetting(
                    detailView.getPageConfig().getMyPageConfig().useButtonInactiveImageId);

            // resetViews later loads the use-button URL stored here.
            detailView.setUseButtonUrl(useButtonUrl);
            // showRedeemState loads this disabled image.
            detailView.setUseButtonDisabledUrl(useButtonDisabledUrl);

            String backgroundDetailUrl = SpnConfig.getInstance().getSetting(
                    detailView.getPageConfig().getMyPageConfig().pageBackgroundImageId);

            ImageLoader.getInstance().displayImage(backgroundDetailUrl, detailView.getBackgroundDetailFragment(), detailView.getPresenter().getDetailPresenter().getImageCallback());
            // The button image loads without the detail presenter's callback, unlike the
            // background.
            ImageLoader.getInstance().displayImage(useButtonUrl, detailView.getUseButton());
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }
}

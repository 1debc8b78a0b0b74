/*
 * Binds each of the module's eleven view fields to the view with its id under source, and clears
 * them all on reset.
 */
package com.welnetix.features.coupon.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class CouponVariableBaseModule$$ViewInjector<T extends CouponVariableBaseModule> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required. findRequiredView throws when the id is absent, naming the field in
   * the message, and castView reports a view of the wrong type. The layout behind source must
   * therefore hold all eleven ids.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mTitleCouponDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_coupon_detail, "field 'mTitleCouponDetail'"), R.id.title_coupon_detail, "field 'mTitleCouponDetail'");
    target.mBrandnameDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.brandname_detail, "field 'mBrandnameDetail'"), R.id.brandname_detail, "field 'mBrandnameDetail'");
    target.mDescriptionCouponDetail = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.description_coupon_detail, "field 'mDescriptionCouponDetail'"), R.id.description_coupon_detail, "field 'mDescriptionCouponDetail'");
    target.mImageCouponDetail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_coupon_detail, "field 'mImageCouponDetail'"), R.id.image_coupon_detail, "field 'mImageCouponDetail'");
    // This use button is the one the cooldown controller disables and reloads with the disabled
    // image.
    target.mImageUseButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_use_button, "field 'mImageUseButton'"), R.id.image_use_button, "field 'mImageUseButton'");
    target.mLoadingView = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    // This is the view the countdown controller makes visible and writes the remaining time into.
    target.mCooldownTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cooldown_txt, "field 'mCooldownTxt'"), R.id.cooldown_txt, "field 'mCooldownTxt'");
    target.mWarningTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.warning_txt, "field 'mWarningTxt'"), R.id.warning_txt, "field 'mWarningTxt'");
    target.mCouponDetailLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.coupon_detail_layout, "field 'mCouponDetailLayout'"), R.id.coupon_detail_layout, "field 'mCouponDetailLayout'");
    target.mRelativeNoItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'"), R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mBackgroundDetailFragment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'"), R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
  }

  /**
   * Sets every bound field to null, so the module holds no views after reset until inject runs
   * again.
   */
  @Override public void reset(T target) {
    target.mTitleCouponDetail = null;
    target.mBrandnameDetail = null;
    target.mDescriptionCouponDetail = null;
    target.mImageCouponDetail = null;
    target.mImageUseButton = null;
    target.mLoadingView = null;
    target.mCooldownTxt = null;
    target.mWarningTxt = null;
    target.mCouponDetailLayout = null;
    target.mRelativeNoItem = null;
    target.mBackgroundDetailFragment = null;
  }
}

/*
 * Fills the eight view fields of a PromotionVariableModule from a view source and clears them
 * again. inject looks up each layout id through the finder as a required view, casts it to the
 * field's declared type and stores it on the target. reset sets the same eight fields back to
 * null. Each description string names the field it belongs to, so a missing view can be reported
 * by field name.
 */
package com.welnetix.features.promotion.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class PromotionVariableModule$$ViewInjector<T extends PromotionVariableModule> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is independent, but an id absent from the source makes findRequiredView throw
    // before the remaining fields are set.
    target.mPromotionTitleDetail = finder.castView((View) finder.findRequiredView(source, R.id.promotion_title_detail, "field 'mPromotionTitleDetail'"), R.id.promotion_title_detail, "field 'mPromotionTitleDetail'");
    target.mPromotionBrandnameDetail = finder.castView((View) finder.findRequiredView(source, R.id.promotion_brandname_detail, "field 'mPromotionBrandnameDetail'"), R.id.promotion_brandname_detail, "field 'mPromotionBrandnameDetail'");
    target.mPromotionDetailLayout = finder.castView((View) finder.findRequiredView(source, R.id.promotion_detail_layout, "field 'mPromotionDetailLayout'"), R.id.promotion_detail_layout, "field 'mPromotionDetailLayout'");
    target.mPromotionImage = finder.castView((View) finder.findRequiredView(source, R.id.promotion_image, "field 'mPromotionImage'"), R.id.promotion_image, "field 'mPromotionImage'");
    // The WebView field is bound to the description id, not to a webview id.
    target.mPromotionWebview = finder.castView((View) finder.findRequiredView(source, R.id.promotion_description_detail, "field 'mPromotionWebview'"), R.id.promotion_description_detail, "field 'mPromotionWebview'");
    target.mLoadingView = finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    target.mRelativeNoItem = finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'"), R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mBackgroundDetailFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'"), R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
  }

  @Override
  public void reset(T target) {
    // Clears exactly the fields inject set, so the module keeps no view references after its views
    // are released.
    target.mPromotionTitleDetail = null;
    target.mPromotionBrandnameDetail = null;
    target.mPromotionDetailLayout = null;
    target.mPromotionImage = null;
    target.mPromotionWebview = null;
    target.mLoadingView = null;
    target.mRelativeNoItem = null;
    target.mBackgroundDetailFragment = null;
  }
}

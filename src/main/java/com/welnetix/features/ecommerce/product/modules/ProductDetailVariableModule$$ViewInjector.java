/*
 * Binds twenty-one view fields of a ProductDetailVariableModule to views found by id in a given
 * source, and clears them again. Injection looks up each id through the ButterKnife finder, casts
 * the view to the field's declared type and stores it on the target. The reset method sets every
 * one of the same fields back to null. The target holds live views only between a call to inject
 * and the next call to reset.
 */
package com.welnetix.features.ecommerce.product.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * The type bound lets the injector write the target's protected fields directly, because it is in
 * the same package as the target.
 */
public class ProductDetailVariableModule$$ViewInjector<T extends ProductDetailVariableModule> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required. With ButterKnife's Finder, a missing id fails the injection with an
   * error that names the field from the quoted description string. A view of the wrong type fails
   * in castView with the same description. Fields assigned before the failing one keep their new
   * values, since nothing is rolled back.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for each lookup. Each pair of lines finds one view and then
    // assigns it, so the order of the pairs only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.product_viewpager, "field 'mProductViewpager'");
    target.mProductViewpager = finder.castView(view, R.id.product_viewpager, "field 'mProductViewpager'");
    view = finder.findRequiredView(source, R.id.txt_paging, "field 'mTxtPaging'");
    target.mTxtPaging = finder.castView(view, R.id.txt_paging, "field 'mTxtPaging'");
    view = finder.findRequiredView(source, R.id.title_name_txt, "field 'mNameTitle'");
    target.mNameTitle = finder.castView(view, R.id.title_name_txt, "field 'mNameTitle'");
    view = finder.findRequiredView(source, R.id.brand_name_txt, "field 'mBrandNameTitle'");
    target.mBrandNameTitle = finder.castView(view, R.id.brand_name_txt, "field 'mBrandNameTitle'");
    view = finder.findRequiredView(source, R.id.old_price, "field 'mOldPrice'");
    target.mOldPrice = finder.castView(view, R.id.old_price, "field 'mOldPrice'");
    view = finder.findRequiredView(source, R.id.new_price, "field 'mNewPrice'");
    target.mNewPrice = finder.castView(view, R.id.new_price, "field 'mNewPrice'");
    view = finder.findRequiredView(source, R.id.inventory_stock, "field 'mInventoryStock'");
    target.mInventoryStock = finder.castView(view, R.id.inventory_stock, "field 'mInventoryStock'");
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.arrow_left, "field 'mArrowLeft'");
    // The arrow fields are declared as plain View, so the found view is stored without castView
    // and any view type is accepted for these two ids.
    target.mArrowLeft = view;
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'mArrowRight'");
    target.mArrowRight = view;
    view = finder.findRequiredView(source, R.id.relative_amount, "field 'mRelativeAmount'");
    target.mRelativeAmount = finder.castView(view, R.id.relative_amount, "field 'mRelativeAmount'");
    view = finder.findRequiredView(source, R.id.linear_variant, "field 'mLinearVariant'");
    target.mLinearVariant = finder.castView(view, R.id.linear_variant, "field 'mLinearVariant'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.total_price_unit, "field 'mTotalPriceUnit'");
    target.mTotalPriceUnit = finder.castView(view, R.id.total_price_unit, "field 'mTotalPriceUnit'");
    view = finder.findRequiredView(source, R.id.bt_add_to_cart, "field 'mBtAddToCart'");
    target.mBtAddToCart = finder.castView(view, R.id.bt_add_to_cart, "field 'mBtAddToCart'");
    view = finder.findRequiredView(source, R.id.product_webview_detail, "field 'mProductWebviewDetail'");
    target.mProductWebviewDetail = finder.castView(view, R.id.product_webview_detail, "field 'mProductWebviewDetail'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mProgressBarLoading'");
    target.mProgressBarLoading = finder.castView(view, R.id.loadingview, "field 'mProgressBarLoading'");
    view = finder.findRequiredView(source, R.id.background_fragment, "field 'mBackgroundFragment'");
    target.mBackgroundFragment = finder.castView(view, R.id.background_fragment, "field 'mBackgroundFragment'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'");
    target.relativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'relativeNoItem'");
    view = finder.findRequiredView(source, R.id.relative_price, "field 'relativePrice'");
    target.relativePrice = finder.castView(view, R.id.relative_price, "field 'relativePrice'");
    view = finder.findRequiredView(source, R.id.linear_product_indicator, "field 'linear_product_indicator'");
    target.linear_product_indicator = finder.castView(view, R.id.linear_product_indicator, "field 'linear_product_indicator'");
  }

  /**
   * Drops the target's references to all the views that inject set, so the fragment no longer
   * holds the view hierarchy. Afterwards each view getter returns null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mProductViewpager = null;
    target.mTxtPaging = null;
    target.mNameTitle = null;
    target.mBrandNameTitle = null;
    target.mOldPrice = null;
    target.mNewPrice = null;
    target.mInventoryStock = null;
    target.mAmount = null;
    target.mArrowLeft = null;
    target.mArrowRight = null;
    target.mRelativeAmount = null;
    target.mLinearVariant = null;
    target.mTotalPrice = null;
    target.mTotalPriceUnit = null;
    target.mBtAddToCart = null;
    target.mProductWebviewDetail = null;
    target.mProgressBarLoading = null;
    target.mBackgroundFragment = null;
    target.relativeNoItem = null;
    target.relativePrice = null;
    target.linear_product_indicator = null;
  }
}

/*
 * Fills the seven view fields of a brand detail module from a layout root, and clears them again.
 * For each field, inject has the Finder look up the view by id, and that lookup throws with the
 * field description if the view is absent. The view is then cast to the field's type. reset sets
 * the same seven fields to null, so the module no longer holds those views.
 */
package com.welnetix.features.brand.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * Binds the brand detail page's views by id (ButterKnife's injector for BrandDetailVariableModule).
 */
public class BrandDetailVariableModule$$ViewInjector<T extends BrandDetailVariableModule> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls passes the id and the field description twice: once for the lookup and
    // once for the cast. This way both a missing view and a wrong type can be reported by field
    // name.
    view = finder.findRequiredView(source, R.id.brand_detail_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.brand_detail_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.brand_detail_header_image, "field 'brandDetailHeaderImage'");
    target.brandDetailHeaderImage = finder.castView(view, R.id.brand_detail_header_image, "field 'brandDetailHeaderImage'");
    view = finder.findRequiredView(source, R.id.brand_detail_header_brand_name, "field 'brandDetailHeaderBrandName'");
    target.brandDetailHeaderBrandName = finder.castView(view, R.id.brand_detail_header_brand_name, "field 'brandDetailHeaderBrandName'");
    view = finder.findRequiredView(source, R.id.brand_detail_tabs, "field 'pagerTabStrip'");
    target.pagerTabStrip = finder.castView(view, R.id.brand_detail_tabs, "field 'pagerTabStrip'");
    view = finder.findRequiredView(source, R.id.brand_detail_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.brand_detail_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.brand_detail_progressbar, "field 'progressBarImage'");
    target.progressBarImage = finder.castView(view, R.id.brand_detail_progressbar, "field 'progressBarImage'");
  }

  /**
   * reset must cover every field that inject sets. A field added to inject but left out here keeps
   * its old view after reset.
   */
  @Override public void reset(T target) {
    target.mContent = null;
    target.brandDetailHeaderImage = null;
    target.brandDetailHeaderBrandName = null;
    target.pagerTabStrip = null;
    target.viewPager = null;
    target.mRelativeNoItem = null;
    target.progressBarImage = null;
  }
}

/*
 * Binds the six view fields of StoreDetailBaseVariable from a layout source and clears them again.
 * inject finds each view by resource id through the ButterKnife Finder: the location name and
 * brand name texts, the description scroll view, the map frame, the description web view and the
 * background image. Each view is cast to its field's type, and a required lookup fails if the id
 * is absent. reset nulls the same six fields so no views are retained after teardown.
 */
package com.welnetix.features.store.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class StoreDetailBaseVariable$$ViewInjector<T extends StoreDetailBaseVariable> implements ButterKnife.Injector<T> {
  /**
   * Each quoted field name is only used in the error raised for a missing or wrongly typed view.
   * The six bindings do not depend on each other.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_name, "field 'locationNameTextView'");
    target.locationNameTextView = finder.castView(view, R.id.location_name, "field 'locationNameTextView'");
    view = finder.findRequiredView(source, R.id.brand_name, "field 'brandNameTextView'");
    target.brandNameTextView = finder.castView(view, R.id.brand_name, "field 'brandNameTextView'");
    view = finder.findRequiredView(source, R.id.brand_branch_scrollview, "field 'branchDescriptionScrollview'");
    target.branchDescriptionScrollview = finder.castView(view, R.id.brand_branch_scrollview, "field 'branchDescriptionScrollview'");
    view = finder.findRequiredView(source, R.id.frame_map, "field 'frame_map'");
    target.frame_map = finder.castView(view, R.id.frame_map, "field 'frame_map'");
    view = finder.findRequiredView(source, R.id.detail_web_desc, "field 'descriptionWebview'");
    target.descriptionWebview = finder.castView(view, R.id.detail_web_desc, "field 'descriptionWebview'");
    view = finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    target.mBackgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
  }

  /**
   * Mirrors inject field for field. A view added to StoreDetailBaseVariable must be bound above
   * and cleared here.
   */
  @Override public void reset(final T target) {
    target.locationNameTextView = null;
    target.brandNameTextView = null;
    target.branchDescriptionScrollview = null;
    target.frame_map = null;
    target.descriptionWebview = null;
    target.mBackgroundDetailFragment = null;
  }
}

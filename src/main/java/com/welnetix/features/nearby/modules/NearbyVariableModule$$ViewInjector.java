/*
 * Binds the six view fields of a NearbyVariableModule from its layout and clears them again.
 * inject looks up each id with findRequiredView, which fails when the view is missing, and
 * castView converts it to the field's declared type. The quoted field name labels any error. reset
 * sets every field back to null, after which the mListLoading check in loadNearbyList stops new
 * requests.
 */
package com.welnetix.features.nearby.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class NearbyVariableModule$$ViewInjector<T extends NearbyVariableModule>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'BackgroundListFragment'");
    target.BackgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'BackgroundListFragment'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'expandableRecyclerview'");
    target.expandableRecyclerview = finder.castView(view, R.id.recycler_view, "field 'expandableRecyclerview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'mListLoading'");
    target.mListLoading = finder.castView(view, R.id.list_loading, "field 'mListLoading'");
    view = finder.findRequiredView(source, R.id.request_location_service, "field 'mLocationService'");
    target.mLocationService = finder.castView(view, R.id.request_location_service, "field 'mLocationService'");
  }

  /**
   * Each field set in inject is nulled here, so the host's getters return null until the next
   * inject.
   */
  @Override public void reset(T target) {
    target.BackgroundListFragment = null;
    target.mRelativeNoItem = null;
    target.expandableRecyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.mListLoading = null;
    target.mLocationService = null;
  }
}

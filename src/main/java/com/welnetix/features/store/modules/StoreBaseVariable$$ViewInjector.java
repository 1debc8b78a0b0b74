/*
 * Binds the four view fields of StoreBaseVariable from a layout source and clears them again.
 * inject looks up each view by resource id through the ButterKnife Finder and casts it to the
 * field's declared type. A required lookup fails if the id is missing from the layout. reset sets
 * the same four fields back to null, so the fragment holds no view references after teardown.
 */
package com.welnetix.features.store.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class StoreBaseVariable$$ViewInjector<T extends StoreBaseVariable> implements ButterKnife.Injector<T> {
  /**
   * The quoted field name passed with each lookup is only used to report which field a missing or
   * mistyped view belongs to. The four bindings are independent, so their order carries no
   * meaning.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
  }

  @Override public void reset(final T target) {
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.backgroundListFragment = null;
    target.mRelativeNoItem = null;
  }
}

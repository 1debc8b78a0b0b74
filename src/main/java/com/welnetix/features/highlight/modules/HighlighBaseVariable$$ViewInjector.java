/*
 * ButterKnife injector that binds the fragment's five view fields to layout views by id, and
 * clears them again on reset.
 */
package com.welnetix.features.highlight.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class HighlighBaseVariable$$ViewInjector<T extends HighlighBaseVariable> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source, quoting the field name in its
   * message. castView then casts to the field's declared type, so a view of the wrong type also
   * fails here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
    target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.recyclerContainer, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerContainer, "field 'mRecyclerView'");
  }

  /**
   * Nulls every bound field so the fragment holds no views after reset.
   */
  @Override public void reset(T target) {
    target.backgroundListFragment = null;
    target.swipeRefreshLayout = null;
    target.listLoading = null;
    target.mRelativeNoItem = null;
    target.mRecyclerView = null;
  }
}

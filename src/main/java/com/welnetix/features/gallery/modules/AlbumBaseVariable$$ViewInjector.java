/*
 * Binds the five views of an AlbumBaseVariable from a layout source and clears them again. inject
 * looks up each id with findRequiredView, which fails with the quoted field description if the
 * view is absent. It then casts each view to its field's type. reset sets all five fields back to
 * null, so the fragment keeps no views once its layout is gone.
 */
package com.welnetix.features.gallery.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class AlbumBaseVariable$$ViewInjector<T extends com.welnetix.features.gallery.modules.AlbumBaseVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'mListViewProgressBar'");
    target.mListViewProgressBar = finder.castView(view, R.id.list_loading, "field 'mListViewProgressBar'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // Here the background_list_fragment view goes into mBackgroundListFragment, which is the field
    // getBackgroundView returns.
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackgroundListFragment'");
    target.mBackgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'mBackgroundListFragment'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mListViewProgressBar = null;
    target.mRelativeNoItem = null;
    target.mSwipeRefreshLayout = null;
    target.mBackgroundListFragment = null;
  }
}

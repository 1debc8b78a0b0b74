/*
 * Binds the five views of a GalleryBaseVariable from a layout source and clears them again. inject
 * finds each id with findRequiredView, which fails with the quoted field description when the view
 * is missing, then casts it to the field's type. reset sets all five fields to null, so no views
 * are kept once the layout is gone.
 */
package com.welnetix.features.gallery.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class GalleryBaseVariable$$ViewInjector<T extends com.welnetix.features.gallery.modules.GalleryBaseVariable> implements ButterKnife.Injector<T> {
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
    // Here the background_list_fragment view goes into mBackground, which is the field
    // getBackgroundView returns.
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background_list_fragment, "field 'mBackground'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mListViewProgressBar = null;
    target.mRelativeNoItem = null;
    target.mSwipeRefreshLayout = null;
    target.mBackground = null;
  }
}

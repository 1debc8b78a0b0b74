/*
 * Binds the six views of a list-module fragment through ButterKnife's Injector. inject looks each
 * id up in the source, casts the view to the target field's type and stores it. reset clears the
 * same fields so the fragment stops holding its views. inject has to run before the fragment
 * touches these fields, which stay null until then.
 */
package com.welnetix.shoppening_list.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class SPNListModuleVariable$$ViewInjector<T extends com.welnetix.shoppening_list.modules.SPNListModuleVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is a label that ButterKnife uses in its error message when a required
    // id is missing from the source.
    view = finder.findRequiredView(source, R.id.list_framelayout, "field 'listFrameLayout'");
    target.listFrameLayout = finder.castView(view, R.id.list_framelayout, "field 'listFrameLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'mListViewProgressBar'");
    target.mListViewProgressBar = finder.castView(view, R.id.list_loading, "field 'mListViewProgressBar'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.background_list_fragment, "field 'mBackground'");
  }

  @Override public void reset(T target) {
    target.listFrameLayout = null;
    target.mRecyclerView = null;
    target.mListViewProgressBar = null;
    target.mRelativeNoItem = null;
    target.mSwipeRefreshLayout = null;
    target.mBackground = null;
  }
}

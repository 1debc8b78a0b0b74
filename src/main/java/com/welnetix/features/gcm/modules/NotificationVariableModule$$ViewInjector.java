/*
 * Binds the five @InjectView fields of a NotificationVariableModule to views found by id in a
 * source, and clears them again on reset.
 */
package com.welnetix.features.gcm.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class NotificationVariableModule$$ViewInjector<T extends NotificationVariableModule> implements ButterKnife.Injector<T>{
  /**
   * findRequiredView throws if the id is absent from source, and the quoted field name appears in
   * its message. castView then casts the view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressbar_notification, "field 'mProgressBar'"), R.id.progressbar_notification, "field 'mProgressBar'");
    target.mNoItemRelative = finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'mNoItemRelative'"), R.id.relative_no_item, "field 'mNoItemRelative'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.backgroundListFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'"), R.id.background_list_fragment, "field 'backgroundListFragment'");
  }

  /**
   * Nulls each reference bound in inject, so the target keeps no views after they are released.
   * Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mProgressBar = null;
    target.mNoItemRelative = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.backgroundListFragment = null;
  }
}

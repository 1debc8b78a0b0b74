/*
 * Fills the two loading-screen fields of LoadConfigActivity. inject looks up each view by id in
 * the source and casts it into the target's field. reset sets both fields back to null.
 */
package com.welnetix.configuration;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class LoadConfigActivity$$ViewInjector<T extends com.welnetix.configuration.LoadConfigActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // used in its error text.
    view = finder.findRequiredView(source, R.id.loading_progress_bar, "field 'loadingProgressBar'");
    target.loadingProgressBar = finder.castView(view, R.id.loading_progress_bar, "field 'loadingProgressBar'");
    view = finder.findRequiredView(source, R.id.loading_descript_text, "field 'loadinDescriptText'");
    target.loadinDescriptText = finder.castView(view, R.id.loading_descript_text, "field 'loadinDescriptText'");
  }

  @Override public void reset(T target) {
    target.loadingProgressBar = null;
    target.loadinDescriptText = null;
  }
}

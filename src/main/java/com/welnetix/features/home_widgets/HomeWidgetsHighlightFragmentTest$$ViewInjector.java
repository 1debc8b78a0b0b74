/*
 * Binds the InfiniteIndicator carousel of HomeWidgetsHighlightFragmentTest to its
 * infiniteAnimCircle field on inject, with an error naming the field if the view is absent or not
 * an InfiniteIndicator, and nulls the field on reset.
 */
package com.welnetix.features.home_widgets;

import android.view.View;

import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.InfiniteIndicator;

import com.welnetix.dentalplanet.R;

public class HomeWidgetsHighlightFragmentTest$$ViewInjector<T extends HomeWidgetsHighlightFragmentTest> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.infinite_anim_circle, "field 'infiniteAnimCircle'");
    target.infiniteAnimCircle = (InfiniteIndicator) finder.castView(view, R.id.infinite_anim_circle, "field 'infiniteAnimCircle'");
  }

  @Override public void reset(T target) {
    target.infiniteAnimCircle = null;
  }
}

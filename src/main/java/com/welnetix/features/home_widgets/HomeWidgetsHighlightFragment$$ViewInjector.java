/*
 * Binds the auto-scrolling pager of HomeWidgetsHighlightFragment to its pagerHighlight field on
 * inject, failing with the quoted field name if the id is absent or of another type, and nulls the
 * field on reset.
 */
package com.welnetix.features.home_widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.viewpager.AutoScrollViewPager;

public class HomeWidgetsHighlightFragment$$ViewInjector<T extends HomeWidgetsHighlightFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_highlight, "field 'pagerHighlight'");
    target.pagerHighlight = (AutoScrollViewPager) finder.castView(view, R.id.pager_highlight, "field 'pagerHighlight'");
  }

  @Override public void reset(T target) {
    target.pagerHighlight = null;
  }
}

/*
 * Binds the four views that HomeWidgetsFragment works with: the container that receives widget
 * fragments, the scroll view around it, the coming-soon panel and the background image. inject
 * looks each one up by id, casts it and assigns it, and reset clears all four to null so the
 * fragment stops holding the old views.
 */
package com.welnetix.features.home_widgets;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class HomeWidgetsFragment$$ViewInjector<T extends HomeWidgetsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here with the quoted
    // field name rather than later through a null field.
    view = finder.findRequiredView(source, R.id.linear_layout_home_widgets, "field 'linearLayoutHomeWidgets'");
    target.linearLayoutHomeWidgets = (LinearLayout) finder.castView(view, R.id.linear_layout_home_widgets, "field 'linearLayoutHomeWidgets'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = (NestedScrollView) finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.coming_soon, "field 'comingSoon'");
    target.comingSoon = (LinearLayout) finder.castView(view, R.id.coming_soon, "field 'comingSoon'");
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = (ImageView) finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
  }

  @Override public void reset(T target) {
    target.linearLayoutHomeWidgets = null;
    target.nestedScrollView = null;
    target.comingSoon = null;
    target.backgroundListFragment = null;
  }
}

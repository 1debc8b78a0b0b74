/*
 * Binds SideListFragment's recyclerView and imageBackground fields to the recycler_view and
 * bg_image views inside the given source, casting each to its field type; findRequiredView fails
 * if either view is absent.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class SideListFragment$$ViewInjector<T extends com.welnetix.features.menu.menustyle.style_list.side_list.SideListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
  }

  /**
   * Nulls both fields so the fragment drops its view references.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.imageBackground = null;
  }
}

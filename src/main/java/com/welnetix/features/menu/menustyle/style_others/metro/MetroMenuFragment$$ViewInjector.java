/*
 * Binds only MetroMenuFragment's imageBackground field to the bg_image view inside the given
 * source, failing if that view is absent; reset clears it. The fragment finds its grid view by
 * itself.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class MetroMenuFragment$$ViewInjector<T extends com.welnetix.features.menu.menustyle.style_others.metro.MetroMenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
  }

  @Override public void reset(T target) {
    target.imageBackground = null;
  }
}

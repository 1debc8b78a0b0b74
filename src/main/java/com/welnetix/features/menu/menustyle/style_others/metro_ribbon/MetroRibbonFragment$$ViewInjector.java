/*
 * Binds MetroRibbonFragment's three view fields. inject finds each required view by id in the
 * source, casts it to the field's type and assigns it. reset sets the same fields back to null.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class MetroRibbonFragment$$ViewInjector<T extends MetroRibbonFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error ButterKnife raises when the id is not found.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.image_logo, "field 'imageLogo'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.imageLogo = null;
    target.imageBackground = null;
  }
}

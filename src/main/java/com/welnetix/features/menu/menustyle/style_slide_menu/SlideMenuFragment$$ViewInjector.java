/*
 * Connects SlideMenuFragment's seven view fields to its layout. inject looks up each required view
 * by id in the source, casts it to the field's declared type and assigns it. A missing id or a
 * wrong view type fails at once, with the quoted field name in the message. reset clears the same
 * fields to null.
 */
package com.welnetix.features.menu.menustyle.style_slide_menu;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class SlideMenuFragment$$ViewInjector<T extends SlideMenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_pager, "field 'menuPager'");
    target.menuPager = finder.castView(view, R.id.menu_pager, "field 'menuPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.image_logo, "field 'imageLogo'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.bg_image, "field 'imageBackground'");
    view = finder.findRequiredView(source, R.id.image_control, "field 'imageControl'");
    target.imageControl = finder.castView(view, R.id.image_control, "field 'imageControl'");
    view = finder.findRequiredView(source, R.id.pager_highlight, "field 'pager_highlight'");
    target.pager_highlight = finder.castView(view, R.id.pager_highlight, "field 'pager_highlight'");
    // The field name differs from the id: indicator_viewpager_highlight fills circle_viewpager.
    view = finder.findRequiredView(source, R.id.indicator_viewpager_highlight, "field 'circle_viewpager'");
    target.circle_viewpager = finder.castView(view, R.id.indicator_viewpager_highlight, "field 'circle_viewpager'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView. After it, every one of
   * these fields stays null until the next inject.
   */
  @Override public void reset(T target) {
    target.menuPager = null;
    target.indicator = null;
    target.imageLogo = null;
    target.imageBackground = null;
    target.imageControl = null;
    target.pager_highlight = null;
    target.circle_viewpager = null;
  }
}

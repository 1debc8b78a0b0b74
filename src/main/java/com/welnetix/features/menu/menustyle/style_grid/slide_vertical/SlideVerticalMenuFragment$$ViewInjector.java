/*
 * Copies views from an inflated slide-vertical menu layout into the fragment's package-private
 * fields, and clears them again. inject looks up each required id in the source and casts it to
 * the declared field type. reset nulls the same eight fields, so the fragment stops holding the
 * old hierarchy once its view is destroyed.
 */
package com.welnetix.features.menu.menustyle.style_grid.slide_vertical;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class SlideVerticalMenuFragment$$ViewInjector<T extends SlideVerticalMenuFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message that names the field when the id is absent from
        // the layout. castView then converts the result to the field's declared type, here
        // RecyclerViewWidget.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");

        // lineView is declared as a plain View, so no cast step is needed.
        target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");

        target.contentView = finder.castView((View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'"), R.id.content_view, "field 'contentView'");

        target.imageBackground = finder.castView((View) finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'"), R.id.bg_image, "field 'imageBackground'");
        target.imageLogo = finder.castView((View) finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'"), R.id.image_logo, "field 'imageLogo'");
        target.imageControl = finder.castView((View) finder.findRequiredView(source, R.id.image_control, "field 'imageControl'"), R.id.image_control, "field 'imageControl'");

        target.pager_highlight = finder.castView((View) finder.findRequiredView(source, R.id.pager_highlight, "field 'pager_highlight'"), R.id.pager_highlight, "field 'pager_highlight'");
        target.circle_viewpager = finder.castView((View) finder.findRequiredView(source, R.id.indicator_viewpager_highlight, "field 'circle_viewpager'"), R.id.indicator_viewpager_highlight, "field 'circle_viewpager'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject sets. A later inject on a kept root view fills
        // them again.
        target.recyclerView = null;
        target.lineView = null;
        target.contentView = null;

        target.imageBackground = null;
        target.imageLogo = null;
        target.imageControl = null;
        target.pager_highlight = null;
        target.circle_viewpager = null;
    }
}

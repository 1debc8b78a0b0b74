/*
 * Copies the views with ids recycler_view and bg_image from an inflated layout into a
 * GridAndSimpleBoxMenuFragment's recyclerView and imageBackground fields, casting each to the
 * field's type, so the fragment can use them.
 */
package com.welnetix.features.menu.menustyle.style_grid.simple_box;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.RecyclerViewWidget;

public class GridAndSimpleBoxMenuFragment$$ViewInjector<T extends GridAndSimpleBoxMenuFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerViewWidget) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.imageBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'"), R.id.bg_image, "field 'imageBackground'");
    }

    /**
     * Called from the fragment's onDestroyView; the fields stay null until the next inject.
     */
    @Override public void reset(T target) {
        target.recyclerView = null;
        target.imageBackground = null;
    }
}

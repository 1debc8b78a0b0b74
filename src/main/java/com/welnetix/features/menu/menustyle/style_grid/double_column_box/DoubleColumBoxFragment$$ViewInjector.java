/*
 * Copies the views with ids recycler_view and bg_image from an inflated layout into a
 * DoubleColumBoxFragment's recyclerView and imageBackground fields, casting each to the field's
 * type, so the fragment can use them after inflation.
 */
package com.welnetix.features.menu.menustyle.style_grid.double_column_box;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.RecyclerViewWidget;

public class DoubleColumBoxFragment$$ViewInjector<T extends DoubleColumBoxFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerViewWidget) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.imageBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'"), R.id.bg_image, "field 'imageBackground'");
    }

    /**
     * Undoes inject: both fields stay null until inject runs again on a view.
     */
    @Override public void reset(T target) {
        target.recyclerView = null;
        target.imageBackground = null;
    }
}

/*
 * Copies the flat-list layout's recycler view, logo and background image into FlatListFragment's
 * fields. reset sets those same three fields back to null.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class FlatListFragment$$ViewInjector<T extends FlatListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Fails with a message naming the field if flat_recyclerview is absent, then casts the
        // view to RecyclerViewWidget.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.flat_recyclerview, "field 'recyclerView'"), R.id.flat_recyclerview, "field 'recyclerView'");
        target.imageLogo = finder.castView((View) finder.findRequiredView(source, R.id.image_logo, "field 'imageLogo'"), R.id.image_logo, "field 'imageLogo'");
        target.imageBackground = finder.castView((View) finder.findRequiredView(source, R.id.bg_image, "field 'imageBackground'"), R.id.bg_image, "field 'imageBackground'");
    }

    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.imageLogo = null;
        target.imageBackground = null;
    }
}

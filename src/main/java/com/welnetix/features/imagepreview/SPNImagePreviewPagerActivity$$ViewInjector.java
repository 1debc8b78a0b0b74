/*
 * Binds the pager activity's three view fields (the ViewPager, the save button and the page
 * counter) by looking up each required view by id and casting it to the field's type. reset sets
 * all three back to null.
 */
package com.welnetix.features.imagepreview;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class SPNImagePreviewPagerActivity$$ViewInjector<T extends com.welnetix.features.imagepreview.SPNImagePreviewPagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when this view is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.sample_preview_viewpager, "field 'mPagerView'");
    target.mPagerView = finder.castView(view, R.id.sample_preview_viewpager, "field 'mPagerView'");
    view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage'");
    target.saveImage = finder.castView(view, R.id.save_image, "field 'saveImage'");
    view = finder.findRequiredView(source, R.id.image_number_picture, "field 'imageNumberPicture'");
    target.imageNumberPicture = finder.castView(view, R.id.image_number_picture, "field 'imageNumberPicture'");
  }

  @Override public void reset(T target) {
    target.mPagerView = null;
    target.saveImage = null;
    target.imageNumberPicture = null;
  }
}

/*
 * Binds the preview activity's view fields to its layout and clears them again. inject looks up
 * each required view by id in the source and casts it into the matching field of the target. reset
 * sets the same four fields back to null.
 */
package com.welnetix.features.imagepreview;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class SPNImagePreviewActivity$$ViewInjector<T extends com.welnetix.features.imagepreview.SPNImagePreviewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description passed to findRequiredView names the field in the error raised when
    // the view is missing. The found view is then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.sample_scale_image, "field 'sampleScaleImage'");
    target.sampleScaleImage = finder.castView(view, R.id.sample_scale_image, "field 'sampleScaleImage'");
    view = finder.findRequiredView(source, R.id.image_preview_progressbar, "field 'imagePreviewProgressbar'");
    target.imagePreviewProgressbar = finder.castView(view, R.id.image_preview_progressbar, "field 'imagePreviewProgressbar'");
    view = finder.findRequiredView(source, R.id.title_preview_text, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title_preview_text, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage'");
    target.saveImage = finder.castView(view, R.id.save_image, "field 'saveImage'");
  }

  /**
   * Nulling the fields drops the references to the views. The activity's image listener checks
   * sampleScaleImage and imagePreviewProgressbar for null before it uses them.
   */
  @Override public void reset(T target) {
    target.sampleScaleImage = null;
    target.imagePreviewProgressbar = null;
    target.textTitle = null;
    target.saveImage = null;
  }
}

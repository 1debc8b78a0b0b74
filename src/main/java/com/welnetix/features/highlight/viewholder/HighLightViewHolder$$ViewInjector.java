/*
 * Binds the three views of a highlight list item to a HighLightViewHolder: inject finds each view
 * by id in the source, casts it to the field's type and stores it, and reset sets all three fields
 * back to null.
 */
package com.welnetix.features.highlight.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class HighLightViewHolder$$ViewInjector<T extends HighLightViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type raises an error whose message uses the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.highlight_title_text, "field 'mTitle'");
    target.mTitle = (TextViewPlus) finder.castView(view, R.id.highlight_title_text, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.highlight_img, "field 'mImg'");
    target.mImg = (ImageView) finder.castView(view, R.id.highlight_img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.highlight_frame_item, "field 'mFrameItem'");
    target.mFrameItem = (FrameLayout) finder.castView(view, R.id.highlight_frame_item, "field 'mFrameItem'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mImg = null;
    target.mFrameItem = null;
  }
}

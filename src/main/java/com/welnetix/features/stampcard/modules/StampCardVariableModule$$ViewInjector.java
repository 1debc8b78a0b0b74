/*
 * Binds the seven view fields of StampCardVariableModule to their layout ids and clears them
 * again. ButterKnife runs inject after a layout is inflated and reset when the views are released.
 * Each field is looked up with findRequiredView and then cast to the field's declared type, so the
 * layout must contain every id listed here.
 */
package com.welnetix.features.stampcard.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * T is bound to StampCardVariableModule, so subclasses such as the QR module get the same
 * bindings.
 */
public class StampCardVariableModule$$ViewInjector<T extends StampCardVariableModule> implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each lookup names the target field, so a failure message
   * points to it. findRequiredView fails instead of returning null when the id is absent from
   * source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stampcard_action, "field 'stampcardAction'");
    target.stampcardAction = finder.castView(view, R.id.stampcard_action, "field 'stampcardAction'");
    view = finder.findRequiredView(source, R.id.text_card, "field 'textCard'");
    target.textCard = finder.castView(view, R.id.text_card, "field 'textCard'");
    view = finder.findRequiredView(source, R.id.webview_stamp, "field 'webviewStamp'");
    target.webviewStamp = finder.castView(view, R.id.webview_stamp, "field 'webviewStamp'");
    view = finder.findRequiredView(source, R.id.name_stamp_detail, "field 'nameStampDetail'");
    target.nameStampDetail = finder.castView(view, R.id.name_stamp_detail, "field 'nameStampDetail'");
    view = finder.findRequiredView(source, R.id.text_sub_stamp_detail, "field 'textSubStampDetail'");
    target.textSubStampDetail = finder.castView(view, R.id.text_sub_stamp_detail, "field 'textSubStampDetail'");
    view = finder.findRequiredView(source, R.id.progress_control, "field 'progressControl'");
    target.progressControl = finder.castView(view, R.id.progress_control, "field 'progressControl'");
    // The background field is bound to background_stampcard_detail, not to an id matching its own
    // name.
    view = finder.findRequiredView(source, R.id.background_stampcard_detail, "field 'background'");
    target.background = finder.castView(view, R.id.background_stampcard_detail, "field 'background'");
  }

  /**
   * Nulling every field drops references to the old view tree, so the views can be collected after
   * the fragment's view is destroyed.
   */
  @Override public void reset(T target) {
    target.stampcardAction = null;
    target.textCard = null;
    target.webviewStamp = null;
    target.nameStampDetail = null;
    target.textSubStampDetail = null;
    target.progressControl = null;
    target.background = null;
  }
}

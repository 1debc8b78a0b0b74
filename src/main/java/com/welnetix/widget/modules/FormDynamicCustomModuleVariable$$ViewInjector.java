/*
 * Binds the eight view fields of the form base class to their views in the layout and clears them
 * again. ButterKnife calls inject with the root view, and each field is looked up by resource ID
 * and cast to its declared type. Reset sets all eight fields back to null.
 */
package com.welnetix.widget.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class FormDynamicCustomModuleVariable$$ViewInjector<T extends FormDynamicCustomModuleVariable> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the ID is missing from the layout, and the quoted field name
   * appears in that error; castView fails if the view is not of the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_custom_title, "field 'formCustomTitle'");
    target.formCustomTitle = (TextViewPlus) finder.castView(view, R.id.form_custom_title, "field 'formCustomTitle'");
    view = finder.findRequiredView(source, R.id.form_webview, "field 'formWebview'");
    target.formWebview = (WebView) finder.castView(view, R.id.form_webview, "field 'formWebview'");
    view = finder.findRequiredView(source, R.id.form_dynamic_control, "field 'formDynamicControl'");
    target.formDynamicControl = (LinearLayout) finder.castView(view, R.id.form_dynamic_control, "field 'formDynamicControl'");
    view = finder.findRequiredView(source, R.id.scroll_form_custom_control, "field 'scrollFormCustomControl'");
    target.scrollFormCustomControl = (ScrollView) finder.castView(view, R.id.scroll_form_custom_control, "field 'scrollFormCustomControl'");
    view = finder.findRequiredView(source, R.id.dynamic_relative_control, "field 'dynamicRelativeControl'");
    target.dynamicRelativeControl = (RelativeLayout) finder.castView(view, R.id.dynamic_relative_control, "field 'dynamicRelativeControl'");
    view = finder.findRequiredView(source, R.id.submit_title, "field 'submitTitle'");
    target.submitTitle = (TextViewPlus) finder.castView(view, R.id.submit_title, "field 'submitTitle'");
    view = finder.findRequiredView(source, R.id.form_custom_submit_btn, "field 'formCustomSubmitBtn'");
    target.formCustomSubmitBtn = (RelativeLayout) finder.castView(view, R.id.form_custom_submit_btn, "field 'formCustomSubmitBtn'");
    view = finder.findRequiredView(source, R.id.background_image, "field 'backgroundImage'");
    target.backgroundImage = (ImageView) finder.castView(view, R.id.background_image, "field 'backgroundImage'");
  }

  /**
   * Clears the same eight fields that inject sets, so views are no longer referenced once the
   * binding is reset.
   */
  @Override public void reset(T target) {
    target.formCustomTitle = null;
    target.formWebview = null;
    target.formDynamicControl = null;
    target.scrollFormCustomControl = null;
    target.dynamicRelativeControl = null;
    target.submitTitle = null;
    target.formCustomSubmitBtn = null;
    target.backgroundImage = null;
  }
}

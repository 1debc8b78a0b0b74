/*
 * Binds the detail layout's views into a CourseDetailVariableModule's fields through ButterKnife
 * and clears them again. inject looks up each of the six ids as a required view, so a layout
 * lacking any of them fails when binding. reset sets the same six fields back to null.
 */
package com.welnetix.features.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class CourseDetailVariableModule$$ViewInjector<T extends CourseDetailVariableModule> implements ButterKnife.Injector<T>
{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
      // Each lookup passes a field description for the message raised when the view is missing,
      // and castView gives the view the field's type.
      target.backgroundFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_fragment, "field 'backgroundFragment'"), R.id.background_fragment, "field 'backgroundFragment'");
        target.btAddToCart = finder.castView((View) finder.findRequiredView(source, R.id.bt_add_to_cart, "field 'btAddToCart'"), R.id.bt_add_to_cart, "field 'btAddToCart'");
        target.courseDetailName = finder.castView((View) finder.findRequiredView(source, R.id.course_detail_name, "field 'courseDetailName'"), R.id.course_detail_name, "field 'courseDetailName'");
        target.courseWebviewDetail = finder.castView((View) finder.findRequiredView(source, R.id.course_webview_detail, "field 'courseWebviewDetail'"), R.id.course_webview_detail, "field 'courseWebviewDetail'");
        target.relativeNoItem = finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'"), R.id.relative_no_item, "field 'relativeNoItem'");
        target.loadingview = finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'"), R.id.loadingview, "field 'loadingview'");
    }

    @Override public void reset(T target)
    {
        target.backgroundFragment = null;
        target.btAddToCart = null;
        target.courseDetailName = null;
        target.courseWebviewDetail = null;
        target.relativeNoItem = null;
        target.loadingview = null;
    }
}

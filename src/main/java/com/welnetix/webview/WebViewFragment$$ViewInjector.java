/*
 * Binds four views of a WebViewFragment to its package-visible fields and clears them again.
 * inject looks up each view by id in the source, casts it to the field's type and assigns it.
 * reset sets the same four fields back to null.
 */
package com.welnetix.webview;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class WebViewFragment$$ViewInjector<T extends WebViewFragment> implements ButterKnife.Injector<T> {
  /**
   * The quoted field names only label the error that findRequiredView or castView raises when an
   * id is absent or a view has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_webview_fragment, "field 'mBackgroundContent'");
    target.mBackgroundContent = (ImageView) finder.castView(view, R.id.background_webview_fragment, "field 'mBackgroundContent'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (WebView) finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = (RelativeLayout) finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.content_progressbar, "field 'mProgressBar'");
    target.mProgressBar = (ContentLoadingProgressBar) finder.castView(view, R.id.content_progressbar, "field 'mProgressBar'");
  }

  /**
   * Undoes inject field by field, so any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mBackgroundContent = null;
    target.mWebview = null;
    target.mRelativeNoItem = null;
    target.mProgressBar = null;
  }
}

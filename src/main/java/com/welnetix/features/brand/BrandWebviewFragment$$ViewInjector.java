/*
 * Binds the four views of a BrandWebviewFragment from an inflated layout. inject looks up each id
 * as a required view, casts it to the field's type and assigns it. reset sets every field back to
 * null.
 */
package com.welnetix.features.brand;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class BrandWebviewFragment$$ViewInjector<T extends BrandWebviewFragment> implements ButterKnife.Injector<T> {
     @Override
     public void inject(ButterKnife.Finder finder, final T target, Object source) {
          // A missing id makes findRequiredView fail, with the quoted field name in its message,
          // before any later field is bound.
          target.relativeNoItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'"), R.id.relative_no_item, "field 'relativeNoItem'");
          target.mBackgroundContent = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.background_webview_fragment, "field 'mBackgroundContent'"), R.id.background_webview_fragment, "field 'mBackgroundContent'");
          target.mWebview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebview'"), R.id.webview, "field 'mWebview'");
          target.pgBar = (ContentLoadingProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.content_progressbar, "field 'pgBar'"), R.id.content_progressbar, "field 'pgBar'");
     }

     @Override
     public void reset(T target) {
          // Run through ButterKnife.reset; the fields then stay null until the next inject.
          target.relativeNoItem = null;
          target.mBackgroundContent = null;
          target.mWebview = null;
          target.pgBar = null;
     }
}

/*
 * Binds the nine view fields of a NewsDetailVariableModule target to views found by id in a
 * source, and clears them again in reset. Each field is looked up with findRequiredView, which
 * takes a description naming the field for its error message, and castView then converts the view
 * to the field's declared type. inject must run before the target reads any of these fields, and
 * after reset they are all null.
 */
package com.welnetix.features.news.modules;

import android.view.View;

import com.welnetix.dentalplanet.R;

// Generated code from Butter Knife. Do not modify!
public class NewsDetailVariableModule$$ViewInjector<T extends com.welnetix.features.news.modules.NewsDetailVariableModule> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.news_title_detail, "field 'mNewsTitleDetail'");
    target.mNewsTitleDetail = finder.castView(view, R.id.news_title_detail, "field 'mNewsTitleDetail'");
    view = finder.findRequiredView(source, R.id.news_brandname_detail, "field 'mNewsBrandnameDetail'");
    target.mNewsBrandnameDetail = finder.castView(view, R.id.news_brandname_detail, "field 'mNewsBrandnameDetail'");
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'mNewsDetailLayout'");
    target.mNewsDetailLayout = finder.castView(view, R.id.detail_layout, "field 'mNewsDetailLayout'");
    view = finder.findRequiredView(source, R.id.news_gallery, "field 'mNewsGallery'");
    target.mNewsGallery = finder.castView(view, R.id.news_gallery, "field 'mNewsGallery'");
    view = finder.findRequiredView(source, R.id.txt_paging, "field 'mPagingtxt'");
    target.mPagingtxt = finder.castView(view, R.id.txt_paging, "field 'mPagingtxt'");
    view = finder.findRequiredView(source, R.id.news_detail, "field 'mWebviewDesciption'");
    target.mWebviewDesciption = finder.castView(view, R.id.news_detail, "field 'mWebviewDesciption'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field 'mRelativeNoItem'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
    target.mBackgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field 'mBackgroundDetailFragment'");
  }

  @Override public void reset(T target) {
    // Every field that inject set is nulled here, so the target stops referring to views from the
    // old hierarchy.
    target.mNewsTitleDetail = null;
    target.mNewsBrandnameDetail = null;
    target.mNewsDetailLayout = null;
    target.mNewsGallery = null;
    target.mPagingtxt = null;
    target.mWebviewDesciption = null;
    target.mRelativeNoItem = null;
    target.mLoadingView = null;
    target.mBackgroundDetailFragment = null;
  }
}

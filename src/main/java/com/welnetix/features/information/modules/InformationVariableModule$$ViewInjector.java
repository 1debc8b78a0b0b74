/*
 * Binds the information screen's eight views from a root by resource id, and clears them again on
 * reset. Each lookup is required. The quoted field name is what the lookup reports if that id is
 * absent, and the cast fits the found view to the field's type.
 */
package com.welnetix.features.information.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * Writes straight into the target's protected fields, which Java allows because this class shares
 * the target's package.
 */
public class InformationVariableModule$$ViewInjector<T extends InformationVariableModule> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One reused variable holds each found view only until it is cast and assigned.
        View view;
        view = finder.findRequiredView(source, R.id.information_title_detail, "field \'mInformationTitleDetail\'");
        target.mInformationTitleDetail = finder.castView(view, R.id.information_title_detail, "field \'mInformationTitleDetail\'");
        view = finder.findRequiredView(source, R.id.information_brandname_detail, "field \'mInformationBrandnameDetail\'");
        target.mInformationBrandnameDetail = finder.castView(view, R.id.information_brandname_detail, "field \'mInformationBrandnameDetail\'");
        view = finder.findRequiredView(source, R.id.infor_html_detail, "field \'mWebview\'");
        target.mWebview = finder.castView(view, R.id.infor_html_detail, "field \'mWebview\'");
        view = finder.findRequiredView(source, R.id.background_detail_fragment, "field \'backgroundDetailFragment\'");
        target.backgroundDetailFragment = finder.castView(view, R.id.background_detail_fragment, "field \'backgroundDetailFragment\'");
        view = finder.findRequiredView(source, R.id.relative_no_item, "field \'mRelativeNoItem\'");
        target.mRelativeNoItem = finder.castView(view, R.id.relative_no_item, "field \'mRelativeNoItem\'");
        view = finder.findRequiredView(source, R.id.information_detail_layout, "field \'mInformationDetailLayout\'");
        target.mInformationDetailLayout = finder.castView(view, R.id.information_detail_layout, "field \'mInformationDetailLayout\'");
        view = finder.findRequiredView(source, R.id.image_information, "field \'mImageviewInformation\'");
        target.mImageviewInformation = finder.castView(view, R.id.image_information, "field \'mImageviewInformation\'");
        view = finder.findRequiredView(source, R.id.loadingview, "field \'mLoadingView\'");
        target.mLoadingView = finder.castView(view, R.id.loadingview, "field \'mLoadingView\'");
    }

    @Override
    public void reset(T target) {
        target.mInformationTitleDetail = null;
        target.mInformationBrandnameDetail = null;
        target.mWebview = null;
        target.backgroundDetailFragment = null;
        target.mRelativeNoItem = null;
        target.mInformationDetailLayout = null;
        target.mImageviewInformation = null;
        target.mLoadingView = null;
    }
}

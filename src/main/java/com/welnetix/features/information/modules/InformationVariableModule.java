/*
 * Holds the views, model and helpers of an information detail screen and exposes them through
 * getters, so helpers can change the screen without touching fields directly. The annotated view
 * fields are filled by view injection.
 */
package com.welnetix.features.information.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.information.helper.InformationHelpers;
import com.torbeza.model.information.InformationModel;

public class InformationVariableModule extends CouponFragment {
    /**
     * Each id here must match the one the injector looks up; the field stays null until injection
     * runs and again after reset.
     */
    @InjectView(R.id.information_title_detail)
    protected TextView mInformationTitleDetail;
    @InjectView(R.id.information_brandname_detail)
    protected TextView mInformationBrandnameDetail;
    @InjectView(R.id.infor_html_detail)
    protected WebView mWebview;
    @InjectView(R.id.background_detail_fragment)
    protected ImageView backgroundDetailFragment;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;
    @InjectView(R.id.information_detail_layout)
    protected LinearLayout mInformationDetailLayout;
    @InjectView(R.id.image_information)
    protected ImageView mImageviewInformation;
    @InjectView(R.id.loadingview)
    protected ProgressBar mLoadingView;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Holds the latest parsed response; it is read back when the page config key is built.
     */
    protected InformationModel informationModel;
    protected InformationHelpers helpers;

    protected View rootView;


    public WebView getWebView() {
        return mWebview;
    }

    public TextView getBrandNameView() {
        return mInformationBrandnameDetail;
    }

    public TextView getTitleView() {
        return mInformationTitleDetail;
    }

    public InformationHelpers getHelpers() {
        return helpers;
    }

    /**
     * Replaces any earlier model outright.
     */
    public void setInformationModel(InformationModel informationModel) {
        this.informationModel = informationModel;
    }

    public InformationModel getInformationModel() {
        return  informationModel;
    }


    public ProgressBar getLoadingView()
    {
        return mLoadingView;
    }

    public ImageView getImageView()
    {
        return mImageviewInformation;
    }

    public LinearLayout getDetailLayout()
    {
        return mInformationDetailLayout;
    }

    public RelativeLayout getNoItemLayout()
    {
        return mRelativeNoItem;
    }

    public ImageView getBackgroundImage()
    {
        return backgroundDetailFragment;
    }

}

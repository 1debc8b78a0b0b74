/*
 * Holds the views and data of the promotion detail screen on top of CouponFragment. The annotated
 * view fields are filled by the matching view injector. The getters expose them so
 * PromotionStateController and PromotionContentLoader can toggle and fill the screen without
 * reaching into fields. The news field is written through setNews when a reply is parsed and read
 * back through getNews when the page config is built.
 */
package com.welnetix.features.promotion.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.promotion.presenter.PromotionPresenter;
import com.torbeza.model.news.NewsModel;

import library.com.core23library.utilities.TextViewPlus;

/**
 * PromotionVariableModule
 * Handles the Variables needed to be used in Promotion Detail Fragment Class
 */
public class PromotionVariableModule extends CouponFragment {
    /**
     * Takes the runtime class's simple name, so a subclass gets its own name here.
     */
    protected final String tag = this.getClass().getSimpleName();
    @InjectView(R.id.promotion_title_detail)
    protected TextViewPlus mPromotionTitleDetail;
    @InjectView(R.id.promotion_brandname_detail)
    protected TextViewPlus mPromotionBrandnameDetail;
    @InjectView(R.id.promotion_detail_layout)
    protected LinearLayout mPromotionDetailLayout;
    @InjectView(R.id.promotion_image)
    protected ImageView mPromotionImage;
    /**
     * Shows the promotion's HTML description, which the content loader loads.
     */
    @InjectView(R.id.promotion_description_detail)
    protected WebView mPromotionWebview;
    @InjectView(R.id.loadingview)
    protected ProgressBar mLoadingView;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;
    @InjectView(R.id.background_detail_fragment)
    protected ImageView mBackgroundDetailFragment;
    /**
     * Returned by getPresenter. The loader's callbacks reach the state controller through it, so
     * it must be set before a reply arrives.
     */
    protected PromotionPresenter presenter;
    /**
     * Null until the first reply is parsed; loadPage reads its layout id.
     */
    protected NewsModel news;
    protected View rootView;

    public ImageView getBackgroundView() {
        return mBackgroundDetailFragment;
    }

    public NewsModel getNews() {
        return news;
    }

    public PromotionPresenter getPresenter() {
        return presenter;
    }


    public void setNews(NewsModel news) {
        this.news = news;
    }

    public TextViewPlus getTitleView() {
        return mPromotionTitleDetail;
    }

    public TextViewPlus getBrandView() {
        return mPromotionBrandnameDetail;
    }

    public LinearLayout getDetailLayout() {
        return mPromotionDetailLayout;
    }

    public ImageView getImageView() {
        return mPromotionImage;
    }

    public WebView getDescriptionView() {
        return mPromotionWebview;
    }

    public ProgressBar getLoadingView() {
        return mLoadingView;
    }

    public RelativeLayout getNoItemView() {
        return mRelativeNoItem;
    }
}

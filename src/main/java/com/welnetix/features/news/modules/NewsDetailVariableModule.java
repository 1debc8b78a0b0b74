/*
 * Holds the state and view references shared by a news detail fragment. The generated injector
 * fills the nine annotated view fields when ButterKnife injection runs on this fragment. The
 * getters expose those views together with the image URL lists, the news model and the presenter.
 * Only the news model has a setter. Both lists start empty here and are returned by reference, so
 * a caller can change them in place.
 */
package com.welnetix.features.news.modules;

import android.support.v4.view.ViewPager;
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
import com.welnetix.features.news.helper.NewsComponents;
import com.torbeza.model.news.NewsModel;

import java.util.ArrayList;

public class NewsDetailVariableModule extends CouponFragment {

    /**
     * Takes the simple name of the runtime class, so each subclass gets its own tag.
     */
    protected final String tag = this.getClass().getSimpleName();

    protected View rootView;
    protected ArrayList<String> imageUrls = new ArrayList<>();
    protected ArrayList<String> previewUrls = new ArrayList<>();
    protected NewsModel newsModel;
    protected NewsComponents presenter;

    /**
     * These fields are protected rather than private because the generated injector in this
     * package assigns them directly.
     */
    @InjectView(R.id.news_title_detail)
    protected TextView mNewsTitleDetail;

    @InjectView(R.id.news_brandname_detail)
    protected TextView mNewsBrandnameDetail;

    @InjectView(R.id.detail_layout)
    protected LinearLayout mNewsDetailLayout;

    @InjectView(R.id.news_gallery)
    protected ViewPager mNewsGallery;

    @InjectView(R.id.txt_paging)
    protected TextView mPagingtxt;

    @InjectView(R.id.news_detail)
    protected WebView mWebviewDesciption;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.loading_view)
    protected ProgressBar mLoadingView;

    @InjectView(R.id.background_detail_fragment)
    protected ImageView mBackgroundDetailFragment;


    //Getter and Setter
    public RelativeLayout getRelativeNoItem() {
        return mRelativeNoItem;
    }

    public ProgressBar getLoadingView() {
        return mLoadingView;
    }

    public ImageView getBackgroundDetailFragment() {
        return mBackgroundDetailFragment;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public ArrayList<String> getPreviewUrls() {
        return previewUrls;
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    /**
     * Nothing in this class assigns presenter, so it stays null until a subclass sets it.
     */
    public NewsComponents getPresenter() {
        return presenter;
    }

    public void setNewsModel(NewsModel newsModel) {
        this.newsModel = newsModel;
    }

    public TextView getNewsTitleDetail() {
        return mNewsTitleDetail;
    }

    public TextView getNewsBrandnameDetail() {
        return mNewsBrandnameDetail;
    }

    public LinearLayout getNewsDetailLayout() {
        return mNewsDetailLayout;
    }

    public ViewPager getNewsGallery() {
        return mNewsGallery;
    }

    public TextView getPagingtxt() {
        return mPagingtxt;
    }

    public WebView getWebviewDesciption() {
        return mWebviewDesciption;
    }
}

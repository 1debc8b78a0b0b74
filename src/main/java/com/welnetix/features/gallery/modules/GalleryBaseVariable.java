/*
 * Holds the state the gallery helpers share: the bound views, the parsed image model, its grid
 * adapter, a presenter and the grid settings. Its view injector fills the annotated view fields.
 * GalleryListController and GalleryUiHelper read and write all of this through the getters and
 * setters.
 */
package com.welnetix.features.gallery.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.gallery.adapter.ImageGridAdapter;
import com.welnetix.features.gallery.helpers.GalleryFeedPresenter;
import com.torbeza.model.gallery.GalleryImageModel;

public class GalleryBaseVariable extends BaseFragment {

    @InjectView(R.id.background_list_fragment)
    protected ImageView mBackground;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.list_loading)
    protected ProgressBar mListViewProgressBar;

    @InjectView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected View rootView;

    /**
     * getTitle does not read this field; it returns the inherited configKey.
     */
    protected String title;

    /** The album's applayout id ("detail_applayout_id"), which the feed request sends. */
    protected String pageName;

    /**
     * Null until the first response, and replaced on every reply. The controller's failure and
     * error callbacks test it for null to decide whether to show the empty state.
     */
    protected GalleryImageModel galleryModel;

    /**
     * Typed as ImageGridAdapter so the controller can pass a new model into it with
     * setGalleryModel instead of building a new adapter.
     */
    protected ImageGridAdapter adapter;

    protected GalleryFeedPresenter presenter;

    /**
     * A fixed string, unlike the album variant's tag, which uses the class name.
     */
    protected final String logTag = "GalleryListFragment";

    /**
     * The grid span used by GalleryUiHelper.setupGridLayout. GridLayoutManager needs this to be at
     * least 1.
     */
    protected int columnCount = 3;

    public void setAdapter(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void setGalleryModel(GalleryImageModel gm) {
        this.galleryModel = gm;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ProgressBar getProgressBar() {
        return mListViewProgressBar;
    }

    public RelativeLayout getNoItemView() {
        return mRelativeNoItem;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ImageView getBackgroundView() {
        return mBackground;
    }

    public GalleryImageModel getGalleryModel() {
        return galleryModel;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public ImageGridAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    public String getTitle() {
        return configKey;
    }

    public GalleryFeedPresenter getPresenter() {
        return presenter;
    }

}

/*
 * Holds the state the album helpers share: the bound views, the parsed album list, its adapter and
 * the helper bundle. Its view injector fills the annotated view fields. AlbumListController and
 * AlbumUiHelper keep only a reference to this fragment and reach everything through its getters
 * and setters.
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
import com.welnetix.features.gallery.helpers.AlbumHelpers;
import com.torbeza.model.gallery.GalleryListModel;

public class AlbumBaseVariable extends BaseFragment {

    @InjectView(R.id.list_loading)
    protected ProgressBar mListViewProgressBar;

    @InjectView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.background_list_fragment)
    protected ImageView mBackgroundListFragment;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected View rootView;

    /**
     * Null until the first response. AlbumListController replaces it on every reply and checks it
     * for null on error code 1002.
     */
    protected GalleryListModel albumList;

    /**
     * AlbumListController stores a new AlbumListAdapter here on every non-empty reply.
     */
    protected RecyclerView.Adapter adapter;

    protected AlbumHelpers albumHelpers;

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    protected final String logTag = this.getClass().getSimpleName();

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setAlbumList(GalleryListModel albumList) {
        this.albumList = albumList;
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
        return mBackgroundListFragment;
    }

    public GalleryListModel getAlbumList() {
        return albumList;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the inherited configKey.
     */
    public String getTitle() {
        return configKey;
    }

    public AlbumHelpers getHelpers() {
        return albumHelpers;
    }

}

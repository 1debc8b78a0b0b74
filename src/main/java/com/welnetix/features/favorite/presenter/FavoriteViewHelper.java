/*
 * Performs view work for the fragment. It sets up the RecyclerView, loads page config and the
 * header background, switches between the content and empty states, and builds the adapter from
 * the fragment's current model.
 */
package com.welnetix.features.favorite.presenter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.favorite.FavoriteFragment;
import com.welnetix.features.favorite.adapter.FavoriteAdapter;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.LineDividerDecoration;
import com.velvedex.SpnConfig;

public class FavoriteViewHelper {

    private final String TAG = "DrawerArrowHelper";
    FavoriteFragment fragment;

    public FavoriteViewHelper(FavoriteFragment fragment) {
        this.fragment = fragment;
    }


    private void loadHeaderImage() {
        String url = SpnConfig.getInstance().getSetting(this.fragment.getPageConfig().getMyPageConfig().pageBackgroundImageId);
        ImageLoader.getInstance().displayImage(url, this.fragment.getBackgroundListFragment());
    }

    /**
     * Called once from initViews; each further call would add another divider decoration.
     */
    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());
        this.fragment.getRecyclerView().addItemDecoration(new LineDividerDecoration(ContextHolder.getInstance().getContext()));
        this.fragment.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        this.fragment.getRecyclerView().setLayoutManager(layoutManager);
    }

    public void loadFavorites(String configKey) {
        // A failure in the config load or the header image is logged and swallowed, so the rest of
        // initViews still runs.
        try {
            this.fragment.loadPageConfig(configKey);
            loadHeaderImage();
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * The content and empty states each show only one of the list container and the no-item
     * layout, and both hide the loading view.
     */
    public void showContentState() {
        this.fragment.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        this.fragment.getRelativeNoItem().setVisibility(View.GONE);
        this.fragment.getListLoading().setVisibility(View.GONE);
    }


    public void showEmptyState() {
        this.fragment.getSwipeRefreshLayout().setVisibility(View.GONE);
        this.fragment.getRelativeNoItem().setVisibility(View.VISIBLE);
        this.fragment.getListLoading().setVisibility(View.GONE);
    }

    public void attachAdapter() {
        // Reads the fragment's model, so it must run after setFavoriteModel; the fetch callback
        // ensures this order.
        FavoriteAdapter adapter = new FavoriteAdapter(this.fragment.getFavoriteModel() , this.fragment.getConfigKey());
        this.fragment.setAdapter(adapter);
    }
}

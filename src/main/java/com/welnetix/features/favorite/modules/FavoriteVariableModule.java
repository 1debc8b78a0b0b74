/*
 * A base fragment for the favorites feature that holds the list screen's injected views, its
 * adapter, presenter and model, and shared flags for subclasses. A long press on a list item
 * reaches it through the adapter's listener interface and is forwarded to the presenter's delete
 * controller. The login click listener reacts only to the login text view and opens the login
 * screen. The getters expose the views and state to helper classes.
 */
package com.welnetix.features.favorite.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.favorite.adapter.FavoriteAdapter;
import com.welnetix.features.favorite.presenter.FavoriteComponents;
import com.torbeza.model.wallet.FavoriteModel;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Implementing the adapter's long-click interface lets this fragment be passed as the listener, so
 * deletion is driven from here rather than from the adapter.
 */
public class FavoriteVariableModule extends BaseFragment implements FavoriteAdapter.OnItemLongClickListener{
    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout relativeNoItem;

    @InjectView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.list_loading)
    protected ProgressBar listLoading;

    @InjectView(R.id.login_favorite)
    protected TextViewPlus loginFavorite;
    @InjectView(R.id.login_menu_layout)
    protected RelativeLayout loginMenuLayout;

    /**
     * These three are plain fields set from outside or by subclasses; only adapter and
     * favoriteModel have setters in this class.
     */
    protected View headerView;
    protected FavoriteAdapter adapter;
    protected FavoriteComponents presenter;

    protected FavoriteModel favoriteModel;
    /**
     * getClass() runs on the concrete instance at construction, so a subclass gets its own simple
     * name here, not this class's name.
     */
    protected final String className = getClass().getSimpleName();

    protected boolean isLoading = false,isLoginShown = false;

    protected String pageTitle, pageId;

    /**
     * The position is the adapter index reported by the listener. It is handed on unchanged, so it
     * must still match the adapter's data when the delete dialog acts on it.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        // presenter is dereferenced without a check, so it must be assigned before the adapter can
        // deliver a long click.
        presenter.getDeleteController().showDeleteDialog(position);
    }

    public void setAdapter(FavoriteAdapter adapter) {
        this.adapter = adapter;
    }

    public void setFavoriteModel(FavoriteModel favoriteModel) {
        this.favoriteModel = favoriteModel;
    }
    public FavoriteComponents getPresenter() {
        return presenter;
    }

    //region Login View
    View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Comparing against loginFavorite lets one listener instance be attached to several
            // views while only the login text view opens the login screen; clicks on any other
            // view are ignored.
            if(v.equals(loginFavorite)){
                openLoginScreen();
            }
        }
    };
    //endregion

    //region Getter & Setter
    public ImageView getBackgroundListFragment() {
        return backgroundListFragment;
    }

    public RelativeLayout getRelativeNoItem() {
        return relativeNoItem;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public ProgressBar getListLoading() {
        return listLoading;
    }

    public RelativeLayout getLoginMenuLayout() {
        return loginMenuLayout;
    }

    public FavoriteModel getFavoriteModel() {
        return favoriteModel;
    }

    public FavoriteAdapter getAdapter() {
        return adapter;
    }

    //endregion
}

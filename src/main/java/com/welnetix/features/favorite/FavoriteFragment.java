/*
 * Shows the signed-in user's favorites in a swipe-to-refresh list, or asks the user to log in
 * first. onCreate builds the FavoriteComponents helpers. onCreateView inflates and caches the view
 * once and runs initViews on that first pass. refreshContent then either starts a fetch through
 * loadFavoriteList or shows the login dialog. It runs from setUserVisibleHint, from onResume while
 * isLoading is set, or from onActivityCreated when the back stack is non-empty. The response goes
 * to FavoriteListLoader's fetch callback, which fills the list or shows the empty state.
 */
package com.welnetix.features.favorite;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.favorite.presenter.FavoriteComponents;
import com.welnetix.features.favorite.modules.FavoriteVariableModule;
import com.welnetix.global_helper.EntityFieldsConfig;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.WalletManager;

public class FavoriteFragment extends FavoriteVariableModule {

    /**
     * Reads back the key that newInstance stored under "page_id". initViews then passes it to
     * loadFavorites.
     */
    private void readArguments() {
        this.configKey = getArguments().getString("page_id");
    }

    private void trackScreen() {
        AnalyticsTracker.sendScreenView(getContext(), getPageId() + "_favorite");
    }

    /**
     * The toolbar title is reset only when at least one back-stack entry exists. The login check
     * then picks between fetching the list and showing the login dialog.
     */
    private void refreshContent() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        }
        if (CMSManager.getInstance().isLogin(getContext())) {
            showLoadingState();
            showFavoriteList();
        } else {
            showLoginRequired();
        }
    }

    private void showFavoriteList() {
        getPresenter().getViewHelper().showContentState();
        loadFavoriteList();

    }

    private void showLoginRequired() {
        // pageTitle is cleared before the login prompt appears.
        pageTitle = null;
        showConfirmDialog(getContext().getResources().getString(R.string.require_login));
    }


    /**
     * A swipe sends the same request as the first load, so the same fetch callback handles both.
     */
    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadFavoriteList();
                    }
                }
        );
    }

    /**
     * The key is stored under "page_id", the same name readArguments reads, so the two must stay
     * in step.
     */
    public static FavoriteFragment newInstance(String key) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters here. configKey must be read before loadFavorites uses it, and the
     * RecyclerView needs its layout manager before updateList attaches an adapter.
     */
    private void initViews() {
        readArguments();
        getPresenter().getViewHelper().setupRecyclerView();
        getPresenter().getViewHelper().loadFavorites(configKey);
        setupRefresh();
        trackScreen();
        loginFavorite.setOnClickListener(loginFavoriteClickListener);
    }

    @Override
    public void showConfirmDialog(String stringC) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setMessage(stringC);
        builder.setPositiveButton(getHostActivity().getResources().getString(
                R.string.ok_popup_dialog),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openLoginScreen();
                    }
                }
        );
        builder.setNegativeButton(getHostActivity().getResources().getString(
                R.string.cancel_popup_dialog),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showEmptyState();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Acts only when the clicked view is loginFavorite, even if this listener is attached to other
     * views.
     */
    View.OnClickListener loginFavoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(loginFavorite)) {
                openLoginScreen();
            }
        }
    };

    /**
     * Uses getPageName(), not configKey; both the initial load and swipe-to-refresh come through here,
     * and the fetch callback stops the refresh spinner.
     */
    public void loadFavoriteList() {
        String url = WalletManager.getFavoriteListUrl(getContext(), getPageName(), EntityFieldsConfig.typeEntityFields);
        RequestHelper.sendCachedRequest(getContext(), getPresenter().getFavoriteLoader().getFetchCallback(),
                url, true, getClass(), 0, "none");
    }

    /**
     * Registers this fragment as the adapter's long-press listener. updateList calls it right
     * after setting a new adapter on the RecyclerView.
     */
    public void refreshAdapter() {
        if (recyclerView.getAdapter() != null) {
            adapter.setItemListener(this);
        }
    }

    /**
     * Hides both the list and the loading view and shows the login menu, so the user can still
     * reach login after declining the dialog.
     */
    public void showEmptyState() {
        getListLoading().setVisibility(View.GONE);
        getSwipeRefreshLayout().setVisibility(View.GONE);
        getLoginMenuLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a back-stack entry, no refresh happens here; it waits for setUserVisibleHint or
        // onResume.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            refreshContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new FavoriteComponents(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is reused when the view is recreated. ButterKnife only rebinds fields
        // to it, so initViews runs once and the divider decoration is not added twice.
        if (headerView == null) {
            this.headerView = inflater.inflate(com.welnetix.dentalplanet.R.layout.list_fragment, container, false);
            ButterKnife.inject(this, this.headerView);
            initViews();
        } else {
            ButterKnife.inject(this, this.headerView);
        }
        return this.headerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoading is true only after the fragment was last made visible, so a resume reloads
        // only a visible page.
        if (isLoading)
            refreshContent();
    }

    /**
     * Shows the swipe container and hides both the loading view and the login menu.
     */
    public void showLoadingState() {
        getListLoading().setVisibility(View.GONE);
        getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        getLoginMenuLayout().setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the view exists. In that case only the flag is set, and
        // onResume does the refresh later.
        if (isVisibleToUser) {
            if (getView() != null)
                refreshContent();
            isLoading = true;

        } else {
            isLoading = false;

        }
    }


}

/*
 * Controls what the list screen shows. It chooses and attaches an adapter for the loaded data,
 * switches between content, empty and loading states, and reacts to request errors, with
 * ListCallbackHandler calling these methods after each response. Every input (list model,
 * locations, layout style, page config) is read from the fragment, so the callbacks must store the
 * model or locations on the fragment before refresh is called.
 */
package com.welnetix.shoppening_list.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.state2.ContextHolder;
import com.welnetix.features.brand.adapter.BrandBranchAdapter;
import com.welnetix.features.brand.adapter.BrandDefaultAdapter;
import com.welnetix.features.brand.adapter.BrandGridAdapter;
import com.welnetix.features.brand.adapter.BrandListRightAdapter;
import com.welnetix.features.coupon.adapter.ShoppeningGridAdapter;
import com.welnetix.features.coupon.adapter.ShoppeningLeftAdapter;
import com.welnetix.features.coupon.adapter.ShoppeningRightAdapter;
import com.welnetix.features.ecommerce.adapter.ProductAdapter;
import com.welnetix.features.stampcard.adapter.StampCardListAdapter;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.shoppening_list.adapters.AdapterFactory;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EventBusHelper;
import com.velvedex.SpnConfig;

public class ListViewController {
    private ShoppeningListFragment fragment;
    RecyclerView.Adapter adapter = null;

    public ListViewController(ShoppeningListFragment fragment) {
        this.fragment = fragment;
    }

    // assigns a tag to the list's recycler view for further reference
    private void tagRecyclerView(RecyclerView.Adapter adapter) {
        if (adapter instanceof ShoppeningRightAdapter) {
            fragment.getRecyclerView().setTag("coupon_list");
        } else if (adapter instanceof ShoppeningLeftAdapter) {
            fragment.getRecyclerView().setTag("coupon_list");
        } else if (adapter instanceof ShoppeningGridAdapter) {
            fragment.getRecyclerView().setTag("coupon_grid");
        }
    }

    // sets the right adapter for the list's recycler view
    private void setupAdapter() {

        // The factory is tried first. If it returns an adapter, the screen state is dispatched and
        // the component-specific branches below are skipped.
        adapter = AdapterFactory.getInstance().createAdapter(fragment.getHostActivity(), fragment.getPageId(), fragment.getListModel(), fragment.getLayoutStyle(), fragment.getConfigKey(), fragment.getPageConfig());

        if (adapter != null) {
            fragment.getModuleConfig().getEventDispatcher().dispatch();
        }
        else if (fragment.getPageConfig().getComponentId().equals("brand_page")) {
            if (fragment.getLayoutStyle().contains("_style_list_right"))
                adapter = new BrandListRightAdapter(fragment.getListModel(), fragment.getConfigKey());
            else if (fragment.getLayoutStyle().contains("brand_page_style_default"))
                adapter = new BrandDefaultAdapter(fragment.getListModel(), fragment.getConfigKey());
            else if (fragment.getLayoutStyle().contains("_style_grid"))
                adapter = new BrandGridAdapter(fragment.getListModel(), fragment.getConfigKey());

            AnalyticsTracker.sendScreenView(ContextHolder.getInstance().getContext(), fragment.getPageId() + "_brand");
        } else if (fragment.getPageConfig().getComponentId().equals("brand_branch_list_page")) {
            // This adapter is built from the locations stored by BrandCallback, not from the list
            // model.
            adapter = new BrandBranchAdapter(fragment.getHostActivity(), fragment.getLocations(), fragment.getPageName(), fragment.getConfigKey());
        } else if (fragment.getPageConfig().getComponentId().equals("stamp_card_page")) {
            adapter = new StampCardListAdapter(fragment.getHostActivity(), fragment.getListModel(), fragment.getConfigKey());
            fragment.getRecyclerView().setTag("stampcard_list");
        } else if (fragment.getLayoutStyle().contains("_style_list")) {
            adapter = new ProductAdapter(fragment.getListModel(), fragment.getConfigKey());
            AnalyticsTracker.sendScreenView(fragment.getHostActivity(), fragment.getPageId() + "_product");
        }

        // The left and right coupon adapters share "coupon_list" and the coupon grid gets
        // "coupon_grid". Other adapters, and null, leave the tag unchanged, such as
        // "stampcard_list" set above.
        tagRecyclerView(adapter);
        fragment.setAdapter(adapter);
    }

    // show the list's recycler view with data
    public void showContent() {
        fragment.getRecyclerView().setVisibility(View.VISIBLE);
        fragment.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        fragment.getNoItemView().setVisibility(View.GONE);
    }

    // handles a failed list request
    public void handleError(int error) {
        // Error 1002 before any list has loaded shows the empty state. Error 1002 after a list has
        // loaded posts an update event with false and keeps the shown list. Any other code only
        // stops the swipe indicator.
        if(fragment.getListModel() == null && error==1002){
            showEmptyState();
        }else if (error==1002) {
            EventBusHelper.postUpdateEvent(false);
        }
        fragment.getSwipeRefreshLayout().setRefreshing(false);
    }

    // when there are no items ready for the user
    public void showEmptyState() {
        fragment.getRecyclerView().setVisibility(View.GONE);
        fragment.getNoItemView().setVisibility(View.VISIBLE);
        fragment.getListProgressBar().setVisibility(View.GONE);
    }

    // hide the loading animation
    public void hideLoading() {
        fragment.getListProgressBar().setVisibility(View.GONE);
        fragment.getSwipeRefreshLayout().setRefreshing(false);
    }

    // rebuilds the adapter and attaches it to the recycler view
    public void refresh() {
        setupAdapter();
        // fragment.getAdapter() returns the adapter setupAdapter has just stored, which may be
        // null.
        fragment.getRecyclerView().setAdapter(fragment.getAdapter());
    }

    // loads the page background image
    public void fetchData() {
        // The background image id is looked up as a SpnConfig setting, and the resulting value is
        // loaded into the background view by Universal Image Loader.
        String imageName = SpnConfig.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBackgroundImageId);
        ImageLoader.getInstance().displayImage(imageName, fragment.getBackground());
    }
}

/*
 * Holds the nearby fragment's shared state: the injected views, the coordinates, the controller
 * bundle, the adapter chain, and the Play services client and request. The controllers keep only
 * the fragment reference and read or replace this state through the getters and setters. As a
 * result, a setter call made by one helper is seen by the others.
 */
package com.welnetix.features.nearby.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.nearby.adapter.NearbyAdapter;
import com.welnetix.features.nearby.controllers.NearbyControllers;

import library.com.core23library.utilities.TextViewPlus;

public class NearbyVariableModule extends BaseFragment
{
    /**
     * Uses the runtime class, so a NearbyLocationModule instance gets "NearbyLocationModule".
     */
    protected final String tag = getClass().getSimpleName();

    @InjectView(R.id.background_list_fragment)
    protected ImageView BackgroundListFragment;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;
    @InjectView(R.id.recycler_view)
    protected RecyclerView expandableRecyclerview;
    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.list_loading)
    protected ProgressBar mListLoading;
    @InjectView(R.id.request_location_service)
    protected TextViewPlus mLocationService;

    /**
     * Set only by onLocationChanged, and null until the first fix.
     */
    protected String latitude;
    protected String longitude;
    protected boolean locationStarted = false;
    /**
     * Must be assigned before any reply or event arrives, since the loader and event handlers call
     * getController().
     */
    public NearbyControllers controller;
    /**
     * Null until the first successful non-empty load. The list loader uses null to decide whether
     * to build the adapter chain.
     */
    protected NearbyAdapter nearbyAdapter;
    /**
     * Created by restoreState, and wraps nearbyAdapter to provide group expansion.
     */
    protected RecyclerViewExpandableItemManager expandableManager;
    /**
     * The wrapped adapter that the recycler view actually holds. Change notifications go here, not
     * to nearbyAdapter.
     */
    protected RecyclerView.Adapter recyclerAdapter;
    protected View rootView;
    /**
     * Null until checkLocationAvailability creates a high-accuracy request.
     */
    protected LocationRequest locationRequest;
    /**
     * Set and connected by buildGoogleApiClient. All fused location and settings calls use it.
     */
    protected GoogleApiClient googleApiClient;

    public void setRecyclerAdapter(RecyclerView.Adapter recyclerAdapter) {
        this.recyclerAdapter = recyclerAdapter;
    }

    public void setExpandableManager(RecyclerViewExpandableItemManager expandableManager) {
        this.expandableManager = expandableManager;
    }

    public void setNearbyAdapter(NearbyAdapter nearbyAdapter) {
        this.nearbyAdapter = nearbyAdapter;
    }

    public NearbyControllers getController() {
        return controller;
    }

    public ImageView getBackgroundImage() {
        return BackgroundListFragment;
    }

    public RelativeLayout getNoItemView() {
        return mRelativeNoItem;
    }

    public RecyclerView getRecyclerView() {
        return expandableRecyclerview;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ProgressBar getLoadingBar() {
        return mListLoading;
    }

    public NearbyAdapter getNearbyAdapter() {
        return nearbyAdapter;
    }

    public RecyclerView.Adapter getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public RecyclerViewExpandableItemManager getExpandableManager() {
        return expandableManager;
    }
}

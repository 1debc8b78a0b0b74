/*
 * Switches the fragment's loading bar, empty view and swipe-refresh container between display
 * states, and sets up the recycler view, pull-to-refresh, the background image and the screen view
 * event. Each show or hide method sets all three views, so whichever state method is called last
 * decides what is visible. restoreState creates the expandable manager, so it must run before the
 * list loader first builds the adapter chain.
 */
package com.welnetix.features.nearby.controllers;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.nearby.NearbyFragment;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LineDividerDecoration;
import com.velvedex.SpnConfig;

/**
 * This class is used ,
 * to manage the fragment states
 * to manage the fragment view .
 */
public class NearbyViewController
{
    NearbyFragment host;

    public NearbyViewController(NearbyFragment hostSection)
    {
        host = hostSection;
    }

    public void loadBackground()
    {
        // Any exception from the config lookup or the image load is printed, and the background is
        // left as it was.
        try
        {
            ImageLoader.getInstance()
                    .displayImage(SpnConfig.getInstance().getSetting(host.getPageConfig().getMyPageConfig().pageBackgroundImageId),
                            host.getBackgroundImage());
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    public void restoreState(Bundle savedInstanceState)
    {
        // A null bundle, as on a first creation, gives a null state, so the manager starts with no
        // saved expansion.
        Parcelable ParcelableState = savedInstanceState != null ? savedInstanceState.
                getParcelable("RecyclerViewExpandableItemManager") : null;

        host.setExpandableManager(new RecyclerViewExpandableItemManager(ParcelableState));
    }

    public void showLoading()
    {
        host.getLoadingBar().setVisibility(View.VISIBLE);
        host.getNoItemView().setVisibility(View.GONE);
        host.getSwipeRefreshLayout().setVisibility(View.GONE);
    }

    public void showList()
    {
        host.getLoadingBar().setVisibility(View.GONE);
        host.getNoItemView().setVisibility(View.GONE);
        host.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    /**
     * The refresh container stays visible along with the empty view, unlike hideAll and
     * showLoading.
     */
    public void showNoItems()
    {
        host.getLoadingBar().setVisibility(View.GONE);
        host.getNoItemView().setVisibility(View.VISIBLE);
        host.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    public void hideAll()
    {
        host.getLoadingBar().setVisibility(View.GONE);
        host.getNoItemView().setVisibility(View.GONE);
        host.getSwipeRefreshLayout().setVisibility(View.GONE);
    }

    public void setupRecyclerView()
    {
        // Uses the context from ContextHolder rather than the fragment's own context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());

        host.getRecyclerView().addItemDecoration(new LineDividerDecoration(ContextHolder.getInstance().getContext()));
        host.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        host.getRecyclerView().setLayoutManager(layoutManager);
    }

    public void setupRefresh()
    {
        // A pull gesture reloads through the host's loadNearbyList, which reuses the last known
        // coordinates.
        host.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                host.loadNearbyList();
            }
        });
    }

    public void trackScreen() {
        // The screen name is the page id with "_nearby" appended; for example, a page id of 12
        // gives "12_nearby".
        AnalyticsTracker.sendScreenView(ContextHolder.getInstance().getContext(), host.getPageId() + "_nearby");
    }
}

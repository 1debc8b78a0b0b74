/*
 * Drives the notification screen's views through the fragment's getters. Each show method makes
 * exactly one of the progress bar, list and empty view visible. refreshList picks the empty view
 * or the list from the current notifications, creating the adapter on the first non-empty load and
 * reusing it afterwards. setupRecyclerView supplies the layout manager the RecyclerView needs to
 * lay out rows. setupRefreshListener sends each pull-to-refresh to loadNotifications(true).
 */
package com.welnetix.features.gcm.notification;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.state2.ContextHolder;
import com.welnetix.features.gcm.NotificationListFragment;
import com.welnetix.features.gcm.adapter.NotificationListAdapter;
import com.velvedex.SpnConfig;

public class NotificationUiHelper {

    NotificationListFragment fragment;
    private final String tag = "UIHelper_NOTIFICATION";

    public NotificationUiHelper(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    public void refreshList() {
        // getNotifications() must be non-null here. An empty list shows the empty view and leaves
        // any existing adapter holding its old items.
        if (fragment.getNotifications().size() == 0) {
            showEmptyView();
        } else {
            showList();
            if (fragment.getAdapter() == null) {
                // On the first load the fragment becomes the click listener, so a tapped row
                // reaches its onItemClick with the row position.
                fragment.setAdapter(new NotificationListAdapter(fragment.getNotifications(), fragment.getConfigKey()));
                fragment.getAdapter().setOnItemClickListener(fragment);
                fragment.getRecyclerView().setAdapter(fragment.getAdapter());
            } else {
                // Later loads pass the new list to the same adapter and redraw all rows.
                fragment.getAdapter().setItems(fragment.getNotifications());
                fragment.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void setupRecyclerView() {
        final DividerItemDecoration dividerLineDecoration;
        dividerLineDecoration = new DividerItemDecoration(ContextHolder.getInstance().getContext(), LinearLayoutManager.VERTICAL);
        fragment.getRecyclerView().addItemDecoration(dividerLineDecoration);
        // Item changes never resize the RecyclerView, so it can skip measuring itself again when
        // the adapter changes.
        fragment.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());
        fragment.getRecyclerView().setLayoutManager(layoutManager);
    }

    public void setupRefreshListener() {
        fragment.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fragment.loadNotifications(true);
            }
        });
    }

    public void loadBackgroundImage() {
        try {
            // The page's background image id is resolved through SpnConfig settings. Any failure,
            // such as a missing page config, is only logged, and the background image stays as it
            // was.
            String bgImageUrl = SpnConfig.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(bgImageUrl, fragment.getBackgroundImage());
        } catch (Exception ex) {
            Log.e(tag, ex.toString());
        }
    }

    public void showProgress() {
        fragment.getProgressBar().setVisibility(View.VISIBLE);
        fragment.getRecyclerView().setVisibility(View.GONE);
        fragment.getNoItemView().setVisibility(View.GONE);
    }

    public void showList() {
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.getRecyclerView().setVisibility(View.VISIBLE);
        fragment.getNoItemView().setVisibility(View.GONE);
    }

    public void showEmptyView() {
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.getRecyclerView().setVisibility(View.GONE);
        fragment.getNoItemView().setVisibility(View.VISIBLE);
    }
}

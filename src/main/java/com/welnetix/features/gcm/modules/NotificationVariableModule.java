/*
 * Fragment base that holds the notification screen's shared state: five injected views, the
 * notification list, the adapter and a components bundle. It has no behaviour of its own.
 * NotificationItemModule, the loader and the UI helper read and replace this state through the
 * getters and setters below.
 */
package com.welnetix.features.gcm.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.gcm.adapter.NotificationListAdapter;
import com.welnetix.features.gcm.notification.NotificationComponents;
import com.torbeza.model.notification.NotiListModel;

import java.util.ArrayList;

public class NotificationVariableModule extends BaseFragment {
    /**
     * getClass() returns the runtime class, so an instance of a subclass gets the subclass's
     * simple name.
     */
    protected final String className = getClass().getSimpleName();

    /**
     * Injected views are null until the injector runs and become null again after its reset.
     */
    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;

    @InjectView(R.id.progressbar_notification)
    protected ProgressBar mProgressBar;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mNoItemRelative;

    @InjectView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected View rootView;
    /**
     * setNotifications stores the caller's reference, and onItemClick indexes into this list by
     * adapter position.
     */
    protected ArrayList<NotiListModel> notifications;
    /**
     * Package-private, and null until the UI helper's refreshList creates the adapter on the first
     * non-empty load.
     */
    NotificationListAdapter adapter;

    /**
     * Not assigned in this class, so getComponents returns null until a subclass sets it.
     */
    protected NotificationComponents components;

    public NotificationVariableModule() {
    }

    public void setAdapter(NotificationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setNotifications(ArrayList<NotiListModel> notifications) {
        this.notifications = notifications;
    }

    public NotificationComponents getComponents() {
        return components;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public RelativeLayout getNoItemView() {
        return mNoItemRelative;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public NotificationListAdapter getAdapter() {
        return adapter;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ImageView getBackgroundImage() {
        return backgroundListFragment;
    }

    public ArrayList<NotiListModel> getNotifications() {
        return notifications;
    }
}

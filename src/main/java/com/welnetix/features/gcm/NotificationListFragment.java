package com.welnetix.features.gcm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.gcm.modules.NotificationItemModule;
import com.welnetix.features.gcm.notification.NotificationComponents;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.generateUrl.GcmNotificationManager;

/**
 * The notification page (notification_page): lists the notifications of its applayout from
 * /notification/, with pull-to-refresh; a tap opens the notification's target and reports it opened
 * (NotificationItemModule).
 */
public class NotificationListFragment extends NotificationItemModule {

    /**
     * The key is stored as "page_id", which onCreate reads to load the page config.
     */
    public static NotificationListFragment newInstance(String key) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config and components are set up once per fragment in onCreate. A recreated view in
        // onCreateView reuses them rather than rebuilding them.
        configKey = getArguments().getString("page_id");
        loadPageConfig(configKey);
        components = new NotificationComponents(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.inject(this, rootView);
        // a new view gets a new list view, so the adapter is built again for it
        setAdapter(null);
        getComponents().getUiHelper().setupRecyclerView();
        getComponents().getUiHelper().setupRefreshListener();
        getComponents().getUiHelper().loadBackgroundImage();
        getComponents().getUiHelper().showProgress();
        // false marks a first load, so the cached list may show before the network result.
        loadNotifications(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is set on every resume, not only on creation. The step is skipped when no
        // page config is loaded.
        if (getPageConfig() != null) {
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        }
    }

    /**
     * Asks for the page's notifications; a refresh goes to the network, the first load may show
     * the cached list first.
     */
    public void loadNotifications(boolean refresh) {
        String url = GcmNotificationManager.getNotiList(getContext(), getPageName());
        // The cache flag is the inverse of refresh: true for the first load, false for
        // pull-to-refresh.
        RequestHelper.sendCachedRequest(getContext(), getComponents().getLoader().getListCallback(),
                url, !refresh, getClass(), 0, "none");
    }
}

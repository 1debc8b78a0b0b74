/*
 * A fragment that loads and shows the images of one gallery album as a grid. newInstance stores
 * only the page id. readArguments also reads a page name and a title under other keys, and these
 * are passed with getPageName() and title to build the feed URL. The view is inflated once, and
 * that first pass sets up the page, grid, config, feed request and tracking. A swipe refresh
 * repeats the same request, and onDestroyView cancels pending tasks tagged with this class.
 */
package com.welnetix.features.gallery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.gallery.helpers.GalleryFeedPresenter;
import com.welnetix.features.gallery.modules.GalleryBaseVariable;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.generateUrl.GalleryManager;

/**
 * Loads the image feed of a gallery album from the CMS.
 */
public class GalleryFeedFragment extends GalleryBaseVariable {

    //INITIAL PAGE SETUP ////////
    public static GalleryFeedFragment newInstance(String pageID) {
        GalleryFeedFragment fragment = new GalleryFeedFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read before processResponse because it uses configKey; the swipe refresh
     * listener is attached after the presenter's view helper has processed the page.
     */
    private void setUpPage() {
        readArguments();
        getPresenter().getViewHelper().processResponse(configKey);
        initSwipeRefresh();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // newInstance puts only "page_id" into the bundle, so a fragment made through it gets null
        // from getString for the other two keys.
        if (args != null) {
            pageName = args.getString("detail_applayout_id");
            title = args.getString("is_gallery_detail_item");
            configKey = args.getString("page_id");
        }
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGalleryFeed();
            }
        });
    }
    //ENDOF INITIAL PAGE SETUP ////////


    // PAGE HANDLER ////////
    private void loadGalleryFeed() {
        // The feed URL is built from the page name and the album title read from the arguments,
        // and the request is tagged with this class so onDestroyView can cancel it.
        String URL = GalleryManager.getGalleryFeed(getContext(), getPageName(), title);
        RequestHelper.sendCachedRequest(getContext(), getPresenter().getDataHandler().getCallback(), URL, true, getClass(), 0, "none");
    }


    private void trackAlbumView() {
        try {
            // The screen name is the page id plus "_albumname_gallery"; any failure while sending
            // it is printed and does not stop the page from loading.
            AnalyticsTracker.sendScreenView(getContext(), getPageId() + "_albumname_gallery");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void popDetailFragment() {
        try {
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //LIFE CYCLE ////////
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar title is restored every time the activity is created, with no back stack
        // check, unlike the album list fragment.
        popDetailFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate because setUpPage and loadGalleryFeed read its view
        // helper and data handler inside onCreateView.
        presenter = new GalleryFeedPresenter(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads. A later call returns the kept rootView as is,
        // without injecting views or sending requests.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            setUpPage();
            getPresenter().getViewHelper().setupGridLayout();
            loadPageConfig(configKey);
            loadGalleryFeed();
            trackAlbumView();
        }
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.core.net.task.TaskManager.getInstance(getContext()).cancelTasks(getClass());
    }
    //ENDOF LIFE CYCLE ////////
}

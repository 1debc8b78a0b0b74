/*
 * A fragment that shows a list of gallery albums for the page id given to newInstance. The view is
 * inflated once and kept in rootView. On that first pass, setUpPage reads the page id into
 * configKey, prepares the recycler view and swipe refresh, and hands configKey to the UI helper.
 * After that the page config is loaded, the album list request is sent and a screen view is
 * tracked. Requests are tagged with this class, and onDestroyView cancels them by that same class.
 */
package com.welnetix.features.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.gallery.helpers.AlbumHelpers;
import com.welnetix.features.gallery.modules.AlbumBaseVariable;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.generateUrl.GalleryManager;

/**
 * Gallery List, fetches the list of gallery albums.
 */
public class AlbumGalleryFragment extends AlbumBaseVariable {

   // CONSTRUCTOR and PAGE SETUP ////////
    public static AlbumGalleryFragment newInstance(String pageID) {
        AlbumGalleryFragment fragment = new AlbumGalleryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * readArguments must run first, because processResponse here and loadPageConfig later in
     * onCreateView both read configKey.
     */
    private void setUpPage() {
        readArguments();
        getHelpers().getAlbumUiHelper().setupRecyclerView();
        initSwipeRefresh();
        getHelpers().getAlbumUiHelper().processResponse(configKey);
    }
    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments configKey keeps its previous value, so the helpers below receive
        // whatever was set before.
        if (args != null) {
            configKey = args.getString("page_id");
        }
    }
    private void initSwipeRefresh() {
        // A pull to refresh sends the same album list request as the first load, so both go
        // through one callback.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                openAlbumGallery();
            }
        });
    }
    //    //END OF CONSTRUCTOR and PAGE SETUP////////

    private void openAlbumGallery() {
        //opens a Gallery of albums
        final String name = getPageName();
        String URL = GalleryManager.getAlbumGalleryUrl(getContext(), name);
        // Passing getClass() as the request's tag ties it to the cancelTasks(getClass()) call in
        // onDestroyView, which stops responses from arriving after the view is gone.
        RequestHelper.sendCachedRequest(getContext(), getHelpers().getAlbumListController().getCallback(), URL, true, getClass(), 0, "none");
    }
    private void trackPageView() {
        // The screen name is the page id with "_gallery" appended, for example "news" becomes
        // "news_gallery".
        AnalyticsTracker.sendScreenView(getContext(), getPageId() + "_gallery");
    }

    //LIFE CYCLE ////////
    public void popDetailFragment() {
        // Any failure while restoring the toolbar, for example a missing page config, is logged
        // under logTag and otherwise ignored.
        try {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With a back stack (opened from a menu) the page restores its toolbar; popping the
        // whole stack here would remove this page itself.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            popDetailFragment();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are built in onCreate, before onCreateView, because setUpPage and the swipe
        // refresh listener call getHelpers().
        albumHelpers = new AlbumHelpers(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is built and loaded only once per fragment instance; when the fragment comes
        // back from the back stack, the kept rootView is re-injected so the view fields point at
        // it again, and nothing is reloaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            setUpPage();
            loadPageConfig(configKey);
            openAlbumGallery();
            trackPageView();
        } else {
            ButterKnife.inject(this, rootView);
        }
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final Context context = getContext();
        com.core.net.task.TaskManager.getInstance(context).cancelTasks(getClass());
    }
    //ENDOF LIFE CYCLE ////////
}

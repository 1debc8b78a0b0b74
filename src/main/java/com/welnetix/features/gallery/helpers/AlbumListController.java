/*
 * Turns the JSON reply of an album-list request into screen state on the shared AlbumBaseVariable.
 * The HTTP layer calls the inner callback. onResponse parses the body with Gson into a
 * GalleryListModel and stores it on the fragment. When error_code is "0", it rebuilds the adapter
 * and switches the empty view and spinner. The failure and error paths only change the spinner and
 * the empty view. Every callback path ends by stopping the swipe-to-refresh animation.
 */
package com.welnetix.features.gallery.helpers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.gallery.adapter.AlbumListAdapter;
import com.welnetix.features.gallery.modules.AlbumBaseVariable;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.model.gallery.GalleryListModel;

public class AlbumListController {

    private AlbumBaseVariable baseVariable = null;

    private AlbumListCallback callback = null;

    public AlbumListController(AlbumBaseVariable baseVariable) {
        this.baseVariable = baseVariable;
        this.callback = new AlbumListCallback();
    }

    /**
     * A non-empty list gets a brand-new adapter on every call rather than an update of the old
     * one. An empty list shows the empty view instead. The spinner is hidden only once the
     * RecyclerView reports an adapter.
     */
    private void updateAlbumList() {
        if (baseVariable.getAlbumList().getGalleryList().size() > 0) {
            setupAlbumAdapter();
            setBackgroundTag();
            baseVariable.getNoItemView().setVisibility(LinearLayout.GONE);
            baseVariable.getRecyclerView().setAdapter(baseVariable.getAdapter());
            if (baseVariable.getRecyclerView().getAdapter() != null) {
                baseVariable.getProgressBar().setVisibility(View.GONE);
            }
        } else {
            baseVariable.getNoItemView().setVisibility(LinearLayout.VISIBLE);
            baseVariable.getProgressBar().setVisibility(ProgressBar.GONE);
        }
    }

    private void setupAlbumAdapter() {
        baseVariable.setAdapter(new AlbumListAdapter(baseVariable.getAlbumList(),
                baseVariable.getPageName(), baseVariable.getTitle()));
    }

    /**
     * Puts a tag built by ListIdJoiner from the current album list on the background view, and
     * does so again on every non-empty reply.
     */
    private void setBackgroundTag() {
        baseVariable.getBackgroundView().setTag(ListIdJoiner.joinGalleryListIds(baseVariable.getAlbumList()));
    }

    public AlbumListCallback getCallback() {
        return callback;
    }

    public class AlbumListCallback implements HttpCallback {

        private AlbumListCallback() {
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int i, Exception e) {
            baseVariable.getProgressBar().setVisibility(ProgressBar.GONE);
            baseVariable.getRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onError(int i, HttpResponse httpResponse, Exception e) {
            // Error code 1002 with no album list yet shows the empty view. With a list already
            // loaded, it posts an update event with false and leaves the list alone. Other codes
            // change only the refresh indicator.
            if (baseVariable.getAlbumList() == null && i == 1002) {
                baseVariable.getNoItemView().setVisibility(RelativeLayout.VISIBLE);
                baseVariable.getProgressBar().setVisibility(ProgressBar.GONE);
            } else if (i == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
            baseVariable.getRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onResponse(int i, HttpResponse httpResponse, String s) {
            baseVariable.setAlbumList(GsonProvider.getInstance().getGson()
                    .create().fromJson(s, GalleryListModel.class));
            // For any other error_code, the views are left as they were, even though albumList
            // already holds the new model.
            if (baseVariable.getAlbumList().getError_code().equals("0")) {
                updateAlbumList();
            }
            baseVariable.getRefreshLayout().setRefreshing(false);
        }
    }

}

/*
 * Turns the JSON reply of a gallery image request into screen state on the shared
 * GalleryBaseVariable. onResponse parses the body with Gson into a GalleryImageModel, then either
 * fills the grid or shows the empty state. onFailure and onError show the empty state only when no
 * model exists yet. An existing adapter is reused and refreshed rather than replaced. Every
 * callback ends by stopping the refresh indicator.
 */
package com.welnetix.features.gallery.helpers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.gallery.adapter.ImageGridAdapter;
import com.welnetix.features.gallery.modules.GalleryBaseVariable;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.model.gallery.GalleryImageModel;

public class GalleryListController {

    private GalleryBaseVariable baseVariable = null;

    private GalleryListCallback callback = null;

    public GalleryListController(GalleryBaseVariable baseVariable) {
        this.baseVariable = baseVariable;
        this.callback = new GalleryListCallback();
    }

    private void showNoItemState() {
        baseVariable.getNoItemView().setVisibility(RelativeLayout.VISIBLE);
        baseVariable.getProgressBar().setVisibility(ProgressBar.GONE);
    }

    /**
     * Example: a first reply with 5 images finds no adapter, so it hides the spinner and creates
     * an ImageGridAdapter. A later refresh reply passes the new model to that same adapter and
     * calls notifyDataSetChanged. A reply with zero images takes the hideGalleryList path instead.
     */
    private void updateGalleryList() {
        if (baseVariable.getGalleryModel().getResults().getImage_list().size() > 0) {
            setBackgroundTag();
            baseVariable.getRefreshLayout().setVisibility(RelativeLayout.VISIBLE);
            baseVariable.getNoItemView().setVisibility(RelativeLayout.GONE);
            if (baseVariable.getRecyclerView().getAdapter() == null) {
                baseVariable.getProgressBar().setVisibility(View.GONE);
                baseVariable.setAdapter(new ImageGridAdapter(baseVariable.getGalleryModel(), baseVariable.getTitle()));
                baseVariable.getRecyclerView().setAdapter(baseVariable.getAdapter());
            } else {
                baseVariable.getAdapter().setGalleryModel(baseVariable.getGalleryModel());
                baseVariable.getRecyclerView().getAdapter().notifyDataSetChanged();
            }
        } else {
            hideGalleryList();
        }
    }

    /**
     * Hides the refresh layout as well, so pull-to-refresh cannot be reached while the empty view
     * shows.
     */
    private void hideGalleryList() {
        baseVariable.getProgressBar().setVisibility(View.GONE);
        baseVariable.getRefreshLayout().setVisibility(RelativeLayout.GONE);
        baseVariable.getNoItemView().setVisibility(RelativeLayout.VISIBLE);
    }

    private void setBackgroundTag() {
        baseVariable.getBackgroundView().setTag(ListIdJoiner.joinGalleryImageIds(baseVariable.getGalleryModel()));
    }

    public GalleryListCallback getCallback() {
        return callback;
    }

    public class GalleryListCallback implements HttpCallback {

        private GalleryListCallback() {
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int i, Exception e) {
            // A failed refresh keeps a grid that is already loaded on screen. Only a first load,
            // with no model yet, falls back to the empty state.
            if (baseVariable.getGalleryModel() == null) {
                showNoItemState();
            }
            baseVariable.getRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onError(int i, HttpResponse httpResponse, Exception e) {
            // Error code 1002 shows the empty state when nothing is loaded. Otherwise it posts an
            // update event with false.
            if (baseVariable.getGalleryModel() == null && i == 1002) {
                showNoItemState();
            } else if (i == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
            baseVariable.getRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onResponse(int i, HttpResponse httpResponse, String s) {
            baseVariable.setGalleryModel(GsonProvider.getInstance().getGson()
                    .create().fromJson(s, GalleryImageModel.class));
            // error_code is compared ignoring case. Any other value shows the empty view even when
            // a grid is already displayed.
            if (baseVariable.getGalleryModel().getError_code().equalsIgnoreCase("0")) {
                updateGalleryList();
            } else {
                showNoItemState();
            }
            baseVariable.getRefreshLayout().setRefreshing(false);
        }
    }

}

/*
 * Sets up a gallery page. It loads page config from a response string and shows the configured
 * background image. It also gives the RecyclerView a grid layout.
 */
package com.welnetix.features.gallery.helpers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.gallery.modules.GalleryBaseVariable;
import com.velvedex.SpnConfig;

public class GalleryUiHelper {

    private GalleryBaseVariable baseVariable = null;

    public GalleryUiHelper(GalleryBaseVariable baseVariable) {
        this.baseVariable = baseVariable;
    }

    /**
     * The URL comes from SpnConfig settings, keyed by the page config's background image id.
     * Universal Image Loader shows the image in the background view.
     */
    public void loadBackgroundImage() {
        final String imageURL = SpnConfig.getInstance().getSetting(baseVariable.getPageConfig().getMyPageConfig().pageBackgroundImageId);
        ImageLoader.getInstance().displayImage(imageURL, baseVariable.getBackgroundView());
    }

    public void processResponse(String response) {
        // Exceptions are logged under the tag GalleryUIHelper and swallowed. If loadPageConfig
        // throws, no image is requested.
        try {
            baseVariable.loadPageConfig(response);
            loadBackgroundImage();
        } catch (Exception e) {
            Log.e("GalleryUIHelper", e.toString());
        }
    }

    /**
     * The RecyclerView must already be bound, since it is used with no null check. The span count
     * comes from getColumnCount.
     */
    public void setupGridLayout() {
        GridLayoutManager gridManager = new GridLayoutManager(baseVariable.getContext(),
                baseVariable.getColumnCount());
        baseVariable.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        baseVariable.getRecyclerView().setLayoutManager(gridManager);
    }

}

/*
 * Sets up an album page. It loads page config from a response string, then shows the configured
 * background image. It also gives the RecyclerView a vertical list layout.
 */
package com.welnetix.features.gallery.helpers;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.gallery.modules.AlbumBaseVariable;
import com.velvedex.SpnConfig;

public class AlbumUiHelper {

    private AlbumBaseVariable baseVariable = null;

    public AlbumUiHelper(AlbumBaseVariable baseVariable) {
        this.baseVariable = baseVariable;
    }

    /**
     * The URL comes from SpnConfig settings, keyed by the page config's background image id.
     * Universal Image Loader fetches the image and shows it in the background view.
     */
    public void loadBackgroundImage() {
        final String imageURL = SpnConfig.getInstance().getSetting(baseVariable.getPageConfig().getMyPageConfig().pageBackgroundImageId);
        ImageLoader.getInstance().displayImage(imageURL, baseVariable.getBackgroundView());
    }

    public void processResponse(String response) {
        // Exceptions are printed and swallowed. If loadPageConfig throws, no image is requested.
        try {
            baseVariable.loadPageConfig(response);
            loadBackgroundImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips setup when the view is not bound.
     */
    public void setupRecyclerView() {
        if (baseVariable.getRecyclerView() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(baseVariable.getContext());
            baseVariable.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            baseVariable.getRecyclerView().setLayoutManager(layoutManager);
        }
    }

}

package com.welnetix.features.gallery.helpers;

import com.welnetix.features.gallery.modules.GalleryBaseVariable;

/**
 * Bundles the two image feed helpers (view and list data) so both are built once per gallery
 * feed fragment and share the same GalleryBaseVariable state, like AlbumHelpers for the albums.
 */
public class GalleryFeedPresenter {

    private GalleryUiHelper viewHelper = null;
    private GalleryListController dataHandler = null;

    /**
     * Both helpers get the same baseVariable. They are built once here and never replaced, so the
     * getters always return these two.
     */
    public GalleryFeedPresenter(GalleryBaseVariable baseVariable) {
        viewHelper = new GalleryUiHelper(baseVariable);
        dataHandler = new GalleryListController(baseVariable);
    }

    public GalleryUiHelper getViewHelper() {
        return viewHelper;
    }

    public GalleryListController getDataHandler() {
        return dataHandler;
    }
}

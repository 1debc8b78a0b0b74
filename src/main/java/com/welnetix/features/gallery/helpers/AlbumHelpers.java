/*
 * Builds the UI helper and the list controller for an album screen from one shared
 * AlbumBaseVariable and hands both out, so both work on the same views and album data.
 */
package com.welnetix.features.gallery.helpers;

import com.welnetix.features.gallery.modules.AlbumBaseVariable;

public class AlbumHelpers {

    private AlbumUiHelper albumUiHelper = null;
    private AlbumListController albumListController = null;

    public AlbumHelpers(AlbumBaseVariable baseVariable) {
        albumUiHelper = new AlbumUiHelper(baseVariable);
        albumListController = new AlbumListController(baseVariable);
    }

    public AlbumUiHelper getAlbumUiHelper() {
        return albumUiHelper;
    }

    public AlbumListController getAlbumListController() {
        return albumListController;
    }

}

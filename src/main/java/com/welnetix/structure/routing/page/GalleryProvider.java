/*
 * Opens the album gallery fragment for a component whose id is exactly "gallery_page", passing its
 * page id, and returns null otherwise.
 */
package com.welnetix.structure.routing.page;

import android.support.v4.app.Fragment;

import com.welnetix.features.gallery.AlbumGalleryFragment;
import com.velvedex.model.ComponentItem;

import java.util.Arrays;
import java.util.HashSet;

public class GalleryProvider implements PageProvider {
    private HashSet<String> pageNames;

    public GalleryProvider() {
        pageNames = new HashSet<>(Arrays.asList("gallery_page"));
    }

    @Override
    public Fragment createFragment(ComponentItem componentItem) {
        // "is_gallery_detail_page" is not matched here; MultiListProvider handles it.
        return pageNames.contains(componentItem.componentId) ? AlbumGalleryFragment.newInstance(componentItem.pageId) : null;
    }
}

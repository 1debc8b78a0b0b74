/*
 * Tests for the gallery: openAlbum opens the album list, taps the album whose row shows the given
 * text and returns the album fragment. One test checks that an album shows its images and that
 * tapping one starts the preview activity with the position and full image list. The other checks
 * the no-item view of an empty album.
 */
package com.welnetix.features.gallery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.SPNImagePreviewPagerActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumGalleryFragmentTest extends AppTestCase {

    /** Opens the gallery page and taps the album that shows the text. */
    GalleryFeedFragment openAlbum(FragmentActivity shell, String album) {
        openPage(shell, "gallery_page_1", null);
        // The album rows show their image count in brackets, so the wait uses the full row texts.
        idleUntil("the albums", () -> visibleTexts(shell).containsAll(Arrays.asList("Our clinic ( 3 ) ", "New rooms ( 0 ) ")));
        RecyclerView albums = shell.findViewById(R.id.recycler_view);
        // Every row whose text matches is clicked, not only the first.
        for (int i = 0; i < albums.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            albums.getChildAt(i).findViewsWithText(found, album, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                albums.getChildAt(i).performClick();
            }
        }
        idleUntil("the album", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GalleryFeedFragment);
        return (GalleryFeedFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void galleryAlbumShowsItsImagesAndATapOpensThePreview() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        GalleryFeedFragment album = openAlbum(shell, "Our clinic");
        // Waits for all three images of the album to be laid out.
        idleUntil("the images", () -> album.getRecyclerView().getChildCount() == 3);
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Reception", "Team")));

        // Child 2 is the third image, so the preview must start at position 2.
        album.getRecyclerView().getChildAt(2).performClick();
        Activity preview = followStartedActivity(shell);
        assertTrue(preview instanceof SPNImagePreviewPagerActivity);
        Intent intent = preview.getIntent();
        assertEquals(2, intent.getIntExtra("extra_position_preview", -1));
        // The preview receives full addresses built on the served base URL.
        assertEquals(cms().baseUrl() + "/img/logo.png", intent.getStringArrayListExtra("extra_image_preview").get(2));
    }

    @Test
    public void galleryAlbumWithoutImagesShowsNoItem() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        GalleryFeedFragment album = openAlbum(shell, "New rooms");
        idleUntil("no item", () -> album.getNoItemView().getVisibility() == View.VISIBLE);
        // An empty album lays out no rows at all.
        assertEquals(0, album.getRecyclerView().getChildCount());
    }
}

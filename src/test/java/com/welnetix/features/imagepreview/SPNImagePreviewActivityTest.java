/*
 * Tests the image preview that detail pages start: a single image from a promotion, and a pager of
 * three images from a news gallery. zoomIn draws the SubsamplingScaleImageView into an offscreen
 * bitmap, sends two quick taps at its centre, and redraws until the scale has more than doubled.
 * saveAndSeeItStored sends the next image insert, id 1 under the external images URI, to an
 * in-memory stream. It then taps the visible Save button, waits for the confirmation toast, and
 * decodes the written bytes to check they form an image 640 pixels wide.
 */
package com.welnetix.features.imagepreview;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import cms.AppTestCase;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.news.NewsDetailFragment;
import com.welnetix.features.news.NewsDetailFragmentTest;
import com.welnetix.features.promotion.PromotionDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SPNImagePreviewActivityTest extends AppTestCase {

    /** Waits for the image, then zooms in with a double tap as a finger would. */
    private void zoomIn(SubsamplingScaleImageView image) {
        idleUntil("the image", image::hasImage);
        // The canvas matches the view's size and is reused, so the view is drawn into it now and
        // again on each check of the wait below.
        Canvas canvas = new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
        image.draw(canvas);
        float before = image.getScale();
        long t = SystemClock.uptimeMillis();
        // Each pass sends a down and then an up 50 ms later, and the two passes start 100 ms
        // apart. With t at 0, the events fall at 0, 50, 100 and 150 ms, which makes a double tap
        // at the view's centre.
        for (long at : new long[]{t, t + 100}) {
            image.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        }
        // The view is drawn again before each read of its scale. If the scale was 1.0 before the
        // taps, the wait ends only once it is above 2.0.
        idleUntil("the zoom", () -> {
            image.draw(canvas);
            return image.getScale() > 2 * before;
        });
    }

    /** Taps the Save button on screen; the image is written to the device's gallery. */
    private void saveAndSeeItStored(Activity preview) {
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Robolectric numbers the next inserted row 1, so the app's image goes to
        // EXTERNAL_CONTENT_URI/1, which is the URI whose output stream is registered on the next
        // line.
        shadowOf(preview.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(preview.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        ArrayList<View> buttons = new ArrayList<>();
        preview.getWindow().getDecorView().findViewsWithText(buttons, "Save", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can also return Save views that are not shown, so only the first
        // visible one is clicked, and get() fails the test if none is visible.
        buttons.stream().filter(View::isShown).findFirst().get().performClick();
        idleUntil("the saved image", () -> "Image saved to your gallery.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(640, BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()).getWidth());
    }

    @Test
    public void singleImagePreviewZoomsAndSavesTheImage() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        PromotionDetailFragment page = (PromotionDetailFragment) openPage(shell, "news_detail_page_1", "lists-promo-2");
        idleUntil("the promotion", () -> page.getNews() != null);
        // Tapping the promotion's image starts the preview activity, and followStartedActivity
        // returns it.
        page.getImageView().performClick();
        Activity preview = followStartedActivity(shell);

        assertTrue(visibleTexts(preview).contains("Kids check-up"));
        zoomIn(preview.findViewById(R.id.sample_scale_image));
        saveAndSeeItStored(preview);
    }

    @Test
    public void imagePagerPreviewSwipesAndSavesTheShownImage() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        NewsDetailFragment page = (NewsDetailFragment) openPage(shell, "news_press_detail_page_1", "lists-press-1");
        idleUntil("the news", () -> page.getNewsModel() != null);
        // This taps the image on the gallery page that NewsDetailFragmentTest.shownPage returns,
        // which starts the pager preview at the first of three images.
        NewsDetailFragmentTest.shownPage(page.getNewsGallery()).findViewById(R.id.image_item).performClick();
        Activity preview = followStartedActivity(shell);

        ViewPager pager = preview.findViewById(R.id.sample_preview_viewpager);
        assertTrue(visibleTexts(preview).contains("1 / 3"));
        // The pager jumps to the third image without animation, and idling the main looper lets
        // the counter change from "1 / 3" to "3 / 3".
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(preview).contains("3 / 3"));
        SubsamplingScaleImageView shown = NewsDetailFragmentTest.shownPage(pager).findViewById(R.id.sample_scale_image);
        // Save must store the image of the page being shown, so the test waits for that page's
        // image to load first.
        idleUntil("the shown image", shown::hasImage);
        saveAndSeeItStored(preview);
    }
}

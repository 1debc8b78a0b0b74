/*
 * Checks the press news detail page: the title, paging text and share data after loading, paging
 * the gallery and opening the image preview, the default image for news without images, and the
 * cached gallery holding after a server error. shownPage finds the gallery page in view by
 * matching a child's left edge to the pager's scroll offset.
 */
package com.welnetix.features.news;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.SPNImagePreviewPagerActivity;
import com.welnetix.share.ShareData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewsDetailFragmentTest extends AppTestCase {

    /** The page of the gallery that shows now. */
    public static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager keeps neighbouring pages laid out beside the current one, and only the
            // current page's left edge equals the scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows");
    }

    @Test
    public void newsPressDetailPagesItsImagesAndSharesTheNews() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        NewsDetailFragment page = (NewsDetailFragment) openPage(shell, "news_press_detail_page_1", "lists-press-1");
        idleUntil("the news", () -> page.getNewsModel() != null);
        assertEquals("New clinic opens", page.getNewsTitleDetail().getText().toString());
        assertEquals("1 / 3", page.getPagingtxt().getText().toString());
        assertEquals("New clinic opens", ShareData.getInstance().getName());
        assertEquals(cms().baseUrl() + "/img/item.png", ShareData.getInstance().getPicture());

        // Passing false jumps without animation, so one idle settles the page and updates its
        // paging text.
        page.getNewsGallery().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 / 3", page.getPagingtxt().getText().toString());
        shownPage(page.getNewsGallery()).findViewById(R.id.image_item).performClick();
        Intent preview = shadowOf(shell).getNextStartedActivity();
        assertEquals(SPNImagePreviewPagerActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped index 1 and holds all three image URLs.
        assertEquals(1, preview.getIntExtra("extra_position_preview", -1));
        assertEquals(3, preview.getStringArrayListExtra("extra_image_preview").size());

        NewsDetailFragment noImages = (NewsDetailFragment) openPage(shell, "news_press_detail_page_1", "lists-press-2");
        idleUntil("the news without images", () -> noImages.getNewsModel() != null);
        assertEquals("1 / 1", noImages.getPagingtxt().getText().toString());
        // With no images the gallery holds a single entry, the server's default image.
        assertEquals(cms().baseUrl() + "/img/default_image.png", noImages.getPreviewUrls().get(0));

        // withdrawn on the server: the cached news shows, then the server's error leaves its gallery whole
        cms().data.item("lists-press-1").addProperty("id", "lists-press-withdrawn");
        NewsDetailFragment withdrawn = (NewsDetailFragment) openPage(shell, "news_press_detail_page_1", "lists-press-1");
        idleUntil("the server's error", () -> dialogMessages().contains("Item not found"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the error dialog the gallery still holds the three cached images.
        assertEquals(3, withdrawn.getNewsGallery().getAdapter().getCount());
    }
}

/*
 * Checks promotion and other detail pages against the test CMS data. The first test waits for both
 * the promotion and its image, checks the title, the brand and the HTML loaded into the
 * description web view, then taps the image and reads the extras of the preview activity it
 * starts. The second test opens three kinds of detail page for the same missing item and expects
 * each to raise one Item not found alert and show its no-item view.
 */
package com.welnetix.features.promotion;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.SPNImagePreviewActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionDetailFragmentTest extends AppTestCase {

    @Test
    public void promotionDetailShowsTitleBrandImageAndHtmlAndTheImageOpensThePreview() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        PromotionDetailFragment page = (PromotionDetailFragment) openPage(shell, "news_detail_page_1", "lists-promo-1");
        // The image arrives apart from the promotion, so both must be present before the checks
        // below.
        idleUntil("the promotion and its image", () -> page.getNews() != null && page.getImageView().getDrawable() != null);

        assertEquals("Whitening week", page.getTitleView().getText().toString());
        assertEquals("Smile Clinic", page.getBrandView().getText().toString());
        assertTrue(shadowOf(page.getDescriptionView()).getLastLoadDataWithBaseURL().data.contains("<p>Half price whitening all week.</p>"));

        page.getImageView().performClick();
        Intent preview = shadowOf(shell).getNextStartedActivity();
        assertEquals(SPNImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(cms().baseUrl() + "/img/item.png", preview.getStringExtra("extra_image_preview"));
        assertEquals("Whitening week", preview.getStringExtra("extra_image_title_pager"));
    }

    @Test
    public void detailPagesOfAnItemNoLongerThereSayItIsNotFound() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        String[] detailPages = {"news_detail_page_1", "news_press_detail_page_1", "information_detail_page_1"};
        for (int i = 0; i < detailPages.length; i++) {
            View page = openPage(shell, detailPages[i], "lists-gone").getView();
            // Alerts build up across the loop, so the count awaited is the number of pages opened
            // so far: 1 after the first page, 3 after the third.
            int alerts = i + 1;
            idleUntil(detailPages[i] + " alert", () -> Collections.frequency(dialogMessages(), "Item not found") == alerts);
            assertEquals(View.VISIBLE, page.findViewById(R.id.relative_no_item).getVisibility());
        }
    }
}

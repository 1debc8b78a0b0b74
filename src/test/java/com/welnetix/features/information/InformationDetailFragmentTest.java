/*
 * Tests that information_detail_page_1 for item lists-info-2 shows its title, brand name and
 * image, and loads its HTML into the WebView through loadDataWithBaseURL. The page must also pass
 * the text of that HTML to ShareData as the share description. The wait covers both the model and
 * the image drawable, because the image can still be missing after the model has loaded.
 */
package com.welnetix.features.information;

import android.support.v4.app.FragmentActivity;

import cms.AppTestCase;

import com.welnetix.share.ShareData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationDetailFragmentTest extends AppTestCase {

    @Test
    public void informationDetailShowsTitleBrandImageAndHtml() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        InformationDetailFragment page = (InformationDetailFragment) openPage(shell, "information_detail_page_1", "lists-info-2");
        idleUntil("the information and its image", () -> page.getInformationModel() != null && page.getImageView().getDrawable() != null);

        assertEquals("Brushing tips", page.getTitleView().getText().toString());
        assertEquals("Happy Teeth", page.getBrandNameView().getText().toString());
        assertTrue(shadowOf(page.getWebView()).getLastLoadDataWithBaseURL().data.contains("<p>Brush for two minutes.</p>"));
        // The description is the HTML's text without its p tags.
        assertEquals("Brush for two minutes.", ShareData.getInstance().getDescription());
    }
}

/*
 * Tests for the notification list: openNotifications opens the page and waits until the adapter is
 * set and four rows are laid out. Tapping a notification records it as read under the device's key
 * in notify.json. A notification with a page also opens it, and one without a page leaves the list
 * in place.
 */
package com.welnetix.features.gcm;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cms.AppTestCase;

import com.google.gson.JsonObject;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.promotion.PromotionDetailFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationListFragmentTest extends AppTestCase {

    private RecyclerView openNotifications(FragmentActivity shell) {
        RecyclerView list = openPage(shell, "notification_page_1", null).getView().findViewById(R.id.recycler_view);
        // Checking the adapter first avoids counting rows from before the list is filled.
        idleUntil("the notifications", () -> list.getAdapter() != null && list.getChildCount() == 4);
        return list;
    }

    @Test
    public void notificationTapOpensItsPageAndMarksItRead() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        RecyclerView list = openNotifications(shell);
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Notifications", "Whitening week starts today",
                "A new coupon for you", "Your member card has new points", "Our clinics close on Sunday")));

        list.getChildAt(0).performClick();
        idleUntil("the page", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PromotionDetailFragment);
        // The first notification leads to the promotion with this id.
        assertEquals("lists-promo-1", ((PromotionDetailFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container)).getItemId());
        JsonObject opened = cms().data.json("notify.json").getAsJsonObject("opened");
        // The read mark is written after the tap, so the test waits for the device's key to
        // appear.
        idleUntil("the read mark", () -> opened.has("1001"));
        // Only the tapped notification is marked read.
        assertEquals("[\"notify-1\"]", opened.get("1001").toString());
    }

    @Test
    public void aNotificationWithoutAPageIsOnlyMarkedRead() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        RecyclerView list = openNotifications(shell);
        // The fourth notification has no page to open.
        list.getChildAt(3).performClick();
        JsonObject opened = cms().data.json("notify.json").getAsJsonObject("opened");
        idleUntil("the read mark", () -> opened.has("1001"));
        assertEquals("[\"notify-4\"]", opened.get("1001").toString());
        // The container still holds the list, so nothing was opened.
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationListFragment);
    }
}

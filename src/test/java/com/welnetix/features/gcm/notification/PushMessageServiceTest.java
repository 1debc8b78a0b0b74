/*
 * Tests how the app handles a push message from the CMS, which arrives as extras on an intent to
 * PushMessageService. When the app is not showing, the message becomes notification 2001, and
 * opening that notification's saved intent leads to the detail page named by the "type",
 * "applayout" and "item" extras. When the shell is showing, the message becomes a dialog instead.
 * The dialog offers Open only when the message has a page, and choosing Open shows that page and
 * marks the message as read for user 1001 in the CMS's notify.json. Each test waits with
 * idleUntil, because the service does its work after startCommand returns.
 */
package com.welnetix.features.gcm.notification;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cms.AppTestCase;

import com.google.gson.JsonObject;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.promotion.PromotionDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushMessageServiceTest extends AppTestCase {

    /** Firebase hands the app a push message of the CMS (its data as the intent's extras). */
    private void receivePush(String... data) {
        Intent push = new Intent(app(), PushMessageService.class);
        // Arguments are read in pairs, key then value, so ("msg", "Hi", "target", "detail") gives
        // two extras. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            push.putExtra(data[i], data[i + 1]);
        }
        // The flags 0 and start id 1 run onStartCommand once with this intent, as the system would
        // when it delivers the message.
        Robolectric.buildService(PushMessageService.class, push).create().startCommand(0, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pushMessageShowsANotificationThatOpensItsPage() throws Exception {
        receivePush("msg", "Whitening week starts today", "msg_id", "notify-1", "target", "detail",
                "type", "2", "applayout", "12", "item", "lists-promo-1");
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // This waits until the service has posted notification 2001.
        idleUntil("the notification", () -> shadowOf(manager).getNotification(2001) != null);
        Notification notification = shadowOf(manager).getNotification(2001);
        assertEquals("Whitening week starts today", shadowOf(notification).getContentText());
        assertNotNull(notification.getLargeIcon());

        // getSavedIntent returns the intent inside the notification's PendingIntent, and starting
        // the app with it has the same effect as tapping the notification.
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true, shadowOf(notification.contentIntent).getSavedIntent());
        idleUntil("the page", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PromotionDetailFragment);
        assertEquals("lists-promo-1", ((PromotionDetailFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container)).getItemId());
    }

    @Test
    public void pushWhileTheAppShowsAsksToOpenItUnlessItHasNoPage() throws Exception {
        // The shell is already in front, so the pushes below produce dialogs rather than
        // notifications.
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        // With target "notification" and no type or item, the message has no page to open, so the
        // dialog must lack an Open button.
        receivePush("msg", "Our clinics close on Sunday", "msg_id", "notify-4", "target", "notification");
        idleUntil("the question", () -> "Our clinics close on Sunday".equals(latestDialogMessage()));
        assertFalse(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Open"));

        // Type 1 and applayout 11 lead to a coupon, so tapping Open must show CouponDetailFragment
        // for item loyalty-coupon-1.
        receivePush("msg", "A new coupon for you", "msg_id", "notify-2", "target", "detail",
                "type", "1", "applayout", "11", "item", "loyalty-coupon-1");
        idleUntil("the question", () -> "A new coupon for you".equals(latestDialogMessage()));
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Open"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the page", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CouponDetailFragment);
        // The wait below reads this same object again, so it picks up the read mark once the app's
        // request reaches the CMS.
        JsonObject opened = cms().data.json("notify.json").getAsJsonObject("opened");
        idleUntil("the read mark", () -> opened.has("1001"));
        assertEquals("[\"notify-2\"]", opened.get("1001").toString());
        // No notification 2001 was posted in this test, because every push arrived while the shell
        // was showing.
        assertNull(shadowOf(app().getSystemService(NotificationManager.class)).getNotification(2001));
    }
}

/*
 * Checks the nearby page's location flow in the app shell. openNearby starts the shell, grants the
 * storage prompt that the shell's start raises, opens the page and reports it connected; each test
 * then answers the location prompt that follows. With the location granted and a fix delivered,
 * the list shows places with their distances and items, and tapping an item opens its detail page.
 * With it denied, a permission screen covers the list until the user asks again and grants it.
 */
package com.welnetix.features.nearby;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cms.AppTestCase;

import com.welnetix.dentalplanet.R;
import com.welnetix.support.RequestPermissionFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NearbyTest extends AppTestCase {

    /**
     * Set by openNearby and read by each test to answer prompts and reach views and fragments.
     */
    private FragmentActivity shell;

    /** Opens the nearby page; Play services (not on this device) answers as connected, as on a phone. */
    private NearbyFragment openNearby() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        answerPermissionPrompt(shell, true); // the storage prompt of the shell's start
        NearbyFragment nearby = (NearbyFragment) openPage(shell, "nearby_page_1", null);
        nearby.onConnected(null);
        return nearby;
    }

    @Test
    public void nearbyAsksForTheLocationAndListsPlacesByDistanceWithTheirItems() throws Exception {
        NearbyFragment nearby = openNearby();
        // answerPermissionPrompt returns the permissions it answered, so this both grants the
        // prompt and checks that only fine location was asked for.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, answerPermissionPrompt(shell, true));
        Location fix = new Location("fused");
        fix.setLatitude(13.7563);
        fix.setLongitude(100.5018);
        // Delivering the fix is what starts the lookup; the wait then holds until the list's
        // adapter exists.
        nearby.onLocationChanged(fix);
        idleUntil("the places", () -> nearby.getNearbyAdapter() != null);
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Nearby", "Siam Dental Clinic", "3.71 km.",
                "Free check-up at Siam", "Whitening week", "Silom Dental Clinic", "4.65 km.")));

        // Position 1 is tapped, not 0; it opens a news detail page with that row's item id, so
        // this row belongs to an item.
        nearby.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle item = shell.getSupportFragmentManager().findFragmentById(R.id.container).getArguments();
        assertEquals("news_detail_page_45", item.getString("page_id"));
        assertEquals("store_news_1", item.getString("item_id"));
    }

    @Test
    public void nearbyWithTheLocationDeniedShowsThePermissionScreenThatAsksAgain() throws Exception {
        NearbyFragment nearby = openNearby();
        answerPermissionPrompt(shell, false);
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial the permission screen sits in the list's frame and the swipe layout is
        // hidden.
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.list_framelayout) instanceof RequestPermissionFragment);
        assertTrue(visibleTexts(shell).contains("This page needs your location to find places near you."));
        assertEquals(View.GONE, nearby.getSwipeRefreshLayout().getVisibility());

        shell.findViewById(R.id.request_click).performClick();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, answerPermissionPrompt(shell, true));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the second request is granted, the permission screen is removed and the list is
        // shown again.
        assertNull(shell.getSupportFragmentManager().findFragmentById(R.id.list_framelayout));
        assertEquals(View.VISIBLE, nearby.getSwipeRefreshLayout().getVisibility());
    }
}

/*
 * Checks the store list with its map, and the store detail page, against the test CMS data.
 * startShell grants the storage prompt raised by the shell's start, openStores and openStore then
 * open a page and wait for its data, and row scrolls a position into view and returns its holder.
 * The list test covers pins and markers, a pin tap moving the camera, dialling a second phone
 * number and asking for directions through Yes dialogs, and opening a store. The detail tests
 * check one store with coordinates and one without.
 */
package com.welnetix.features.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cms.AppTestCase;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.store.a.StoreListViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreLocatorTest extends AppTestCase {

    /**
     * Set by startShell and used by the tests to reach views, dialogs and started activities.
     */
    private FragmentActivity shell;

    private void startShell() throws Exception {
        shell = (FragmentActivity) startAppBehindCheck(true);
        answerPermissionPrompt(shell, true); // the storage prompt of the shell's start
    }

    private StoreListFragment openStores() throws Exception {
        startShell();
        StoreListFragment list = (StoreListFragment) openPage(shell, "store_page_1", null);
        idleUntil("the stores", () -> list.getAdapter() != null);
        return list;
    }

    private StoreListViewHolder row(StoreListFragment list, int position) {
        // A row's view holder exists only while the row is laid out, so the list scrolls to it and
        // waits before returning it.
        list.getRecyclerView().scrollToPosition(position);
        idleUntil("row " + position, () -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        return (StoreListViewHolder) list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    /** Answers the app's latest Yes/No dialog with Yes and returns what it asked. */
    private String answerYes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is read before the click, which dismisses the dialog; idling after it lets
        // the Yes action start its activity before the caller checks it.
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void storeListShowsPinsDialsGivesDirectionsAndOpensTheStore() throws Exception {
        StoreListFragment list = openStores();
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Stores", "Siam Dental Clinic", "021234567",
                " , 029876543", "Silom Dental Clinic", "022345678")));
        // the call centre has no coordinates: it is listed, with no pin and no marker
        assertEquals(3, list.getAdapter().getItemCount());
        // Its pin view is GONE, and only the two stores with coordinates get markers, the first
        // with its info window already open.
        assertEquals(View.GONE, row(list, 2).pinImage.getVisibility());
        List<Marker> markers = list.getMap().getMarkers();
        assertEquals(2, markers.size());
        assertEquals("Siam Dental Clinic", markers.get(0).getTitle());
        assertTrue(markers.get(0).isInfoWindowShown());

        row(list, 1).pinImage.performClick();
        // A pin tap centres the map camera on that row's store, here the second one.
        assertEquals(new LatLng(13.7286, 100.5340), list.getMap().getCameraPosition().target);

        // Child 1 of the phone layout is the second number, so the dial intent carries 029876543
        // rather than the first number.
        row(list, 0).telLayout.getChildAt(1).performClick();
        assertEquals("Do you want to call Siam Dental Clinic ?", answerYes());
        Intent dial = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029876543", dial.getDataString());

        list.getMap().clickInfoWindow(list.getMap().getMarkers().get(1));
        assertEquals("Do you want to get direction to Silom Dental Clinic ?", answerYes());
        // The daddr value shows 100.534 because the double 100.5340 prints without its trailing
        // zero.
        assertEquals("http://maps.google.com/maps?daddr=13.7286,100.534",
                shadowOf(shell).getNextStartedActivity().getDataString());

        // Tapping the row's container, not its pin, replaces the list with that store's detail
        // page.
        row(list, 1).container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StoreDetailFragment detail = (StoreDetailFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("store_2", detail.getArguments().getString("item_id"));
        idleUntil("the store", () -> "Silom Dental Clinic".equals(detail.getLocationNameTextView().getText().toString()));
    }

    private StoreDetailFragment openStore(String id) throws Exception {
        startShell();
        StoreDetailFragment detail = (StoreDetailFragment) openPage(shell, "brand_branch_detail_page_1", id);
        // The wait holds until the page has its detail model, so the checks below see the loaded
        // store.
        idleUntil("the store", () -> detail.getDetailModel() != null);
        return detail;
    }

    @Test
    public void storeDetailShowsMarkerNameBrandAndHtml() throws Exception {
        StoreDetailFragment detail = openStore("store_1");
        assertTrue(visibleTexts(shell).containsAll(Arrays.asList("Branch", "Siam Dental Clinic")));
        assertEquals("Dental Planet", detail.getBrandNameTextView().getText().toString());
        Marker marker = detail.getMap().getMarkers().get(0);
        assertEquals("Siam Dental Clinic", marker.getTitle());
        assertEquals(new LatLng(13.7466, 100.5347), marker.getPosition());
        assertTrue(marker.isInfoWindowShown());
        assertTrue(shadowOf(detail.getDescriptionWebview()).getLastLoadDataWithBaseURL().data.contains("<b>9:00-20:00</b>"));
    }

    @Test
    public void storeWithoutCoordinatesShowsItsDetailWithoutAMarker() throws Exception {
        StoreDetailFragment detail = openStore("store_3");
        assertEquals("Dental Planet Call Centre", detail.getLocationNameTextView().getText().toString());
        // With no coordinates the map gets no marker, while the name and the description still
        // show.
        assertTrue(detail.getMap().getMarkers().isEmpty());
        assertTrue(shadowOf(detail.getDescriptionWebview()).getLastLoadDataWithBaseURL().data.contains("no walk-in"));
    }
}

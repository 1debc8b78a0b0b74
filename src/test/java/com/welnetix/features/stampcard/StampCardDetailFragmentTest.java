/*
 * Checks collecting and redeeming stamps on a stamp card through QR scans, and the refusal of
 * another item's code. openCleaningCard opens the stamp card list, scrolls to the third card and
 * taps it; scan taps one of the card's buttons, waits for the QR scan fragment in the main
 * container and passes it a code. After a collect and a redeem, or a refused scan, the tests read
 * loyalty.json in the test CMS data to confirm what was stored.
 */
package com.welnetix.features.stampcard;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cms.AppTestCase;

import com.scanner.library.qr.fragment.QrScanFragment;
import com.welnetix.dentalplanet.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StampCardDetailFragmentTest extends AppTestCase {

    /** Opens the stamp card list (4 cards: the 3rd is the cleaning card) and taps the cleaning card. */
    private FragmentActivity openCleaningCard() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView list = openPage(shell, "stamp_card_page_1", null).getView().findViewById(R.id.recycler_view);
        idleUntil("the stamp cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // A row's view holder is null until the row is laid out, so the list scrolls to the third
        // card before its holder is awaited.
        list.scrollToPosition(2);
        idleUntil("the cleaning card", () -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardview_stamp).performClick();
        idleUntil("the card's stamps", () -> visibleTexts(shell).contains("1 of 1"));
        assertTrue(visibleTexts(shell).contains("Cleaning card"));
        return shell;
    }

    /** Taps the card's button and hands the scanner the code that the camera read. */
    private void scan(FragmentActivity shell, int button, String code) {
        // The button may be missing or hidden until the card's data arrives, so the click waits
        // until it is visible.
        idleUntil("the button", () -> shell.findViewById(button) != null && shell.findViewById(button).getVisibility() == View.VISIBLE);
        shell.findViewById(button).performClick();
        idleUntil("the scanner", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QrScanFragment);
        ((QrScanFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container)).onCodeScanned(code);
    }

    @Test
    public void stampCardCollectsByQrThenRedeemsTheFullCard() throws Exception {
        FragmentActivity shell = openCleaningCard();
        // The stamp grid's tag is expected to be 3, the same total that the collect message below
        // reports as 3 of 3.
        assertEquals(3, shell.findViewById(R.id.grid_stamp).getTag());

        scan(shell, R.id.use_button, "http://127.0.0.1/qr/DPS1");
        idleUntil("the stamp", () -> dialogMessages().contains("Stamp collected: 3 of 3."));
        scan(shell, R.id.redeem_button, "http://127.0.0.1/qr/DPS1");
        idleUntil("the reward", () -> dialogMessages().contains("Card redeemed. Your code: DP-1001-loyalty-stamp-1-1"));
        idleUntil("a new card", () -> visibleTexts(shell).contains("1 of 2"));
        // After the redeem, the loyalty-stamp-1 array under stamps and 1001 holds 2 entries, and
        // the page shows the new card as 1 of 2.
        assertEquals(2, cms().data.json("loyalty.json").getAsJsonObject("stamps").getAsJsonObject("1001")
                .getAsJsonArray("loyalty-stamp-1").size());
    }

    @Test
    public void stampCardRefusesAnotherItemsQrCode() throws Exception {
        FragmentActivity shell = openCleaningCard();
        scan(shell, R.id.use_button, "http://127.0.0.1/qr/DPC1");
        idleUntil("the refusal", () -> dialogMessages().contains("This QR code is not for this item."));
        // user_stamp on the first entry stays at 2, the count before any scan, which one accepted
        // scan raises to the 3 of 3 seen in the other test.
        assertEquals(2, cms().data.json("loyalty.json").getAsJsonObject("stamps").getAsJsonObject("1001")
                .getAsJsonArray("loyalty-stamp-1").get(0).getAsJsonObject().get("user_stamp").getAsInt());
    }
}

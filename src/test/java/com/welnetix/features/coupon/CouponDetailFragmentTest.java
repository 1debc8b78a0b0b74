/*
 * Drives the coupon screens end to end against the test CMS. Coupons are redeemed either through
 * the Use button and its confirmation popup or through a scanned QR code, and the tests check the
 * shown code, the cooldown and the uses the server recorded. openCoupon is the shared path: it
 * waits for the list of four, taps a row and returns only once the detail page has its status and
 * coupon. scanOnTheQrCoupon builds on it for the QR coupon at position 3. Each test starts its own
 * shell through startAppBehindCheck and reads the server's records through cms().data.
 */
package com.welnetix.features.coupon;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cms.AppTestCase;

import com.scanner.library.qr.fragment.QrScanFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.popup.CouponPopupShow;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponDetailFragmentTest extends AppTestCase {

    /** Opens the coupon list (4 coupons: ours are the 3rd and 4th), taps one and waits for its status. */
    private CouponDetailFragment openCoupon(FragmentActivity shell, int position) {
        // The list fills asynchronously, so the wait below for exactly four items must pass before
        // any position is touched.
        RecyclerView list = openPage(shell, "coupon_page_1", null).getView().findViewById(R.id.recycler_view);
        idleUntil("the coupons", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Scrolling first makes the RecyclerView bind a holder for the position; a row off screen
        // has none, and the lookup would return null.
        list.scrollToPosition(position);
        idleUntil("the coupon", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap replaces the page in R.id.container, so the wait ends once the detail fragment
        // is the one there.
        idleUntil("the detail", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CouponDetailFragment);
        CouponDetailFragment coupon = (CouponDetailFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits for both values the detail fetches, so callers find the Use button and texts
        // already set from them.
        idleUntil("the status", () -> coupon.getCouponStatus() != null && coupon.getCoupon() != null);
        return coupon;
    }

    /** Opens the QR coupon, taps Use and hands the scanner the code that the camera read. */
    private FragmentActivity scanOnTheQrCoupon(String code) throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        // Granted before the tap, so that Use can go on to the scanner instead of asking for the
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Position 3 is the fourth coupon, the one redeemed by QR; the button test redeems
        // position 2.
        openCoupon(shell, 3);
        shell.findViewById(R.id.image_use_button).performClick();
        // onCodeScanned is then called directly with the given text, as if the camera had read it.
        idleUntil("the scanner", () -> shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QrScanFragment);
        ((QrScanFragment) shell.getSupportFragmentManager().findFragmentById(R.id.container)).onCodeScanned(code);
        return shell;
    }

    /**
     * The popup's views live in its own Dialog window, outside the activity's view tree, so
     * shell.findViewById would not find them.
     */
    private static String dialogText(DialogFragment popup, int id) {
        return ((TextView) popup.getDialog().findViewById(id)).getText().toString();
    }

    /**
     * Redeems the third coupon through the confirmation popup, checks that its code survives the
     * popup being rebuilt, then checks that the Use button stays off while the cooldown runs, also
     * after the page reopens.
     */
    @Test
    public void couponRedeemsByButtonShowsTheCodeThenCoolsDown() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        openCoupon(shell, 2);
        assertTrue(visibleTexts(shell).contains("10% off a cleaning"));

        shell.findViewById(R.id.image_use_button).performClick();
        // The confirmation is a dialog fragment found by tag; it is added by a transaction, hence
        // the wait instead of an immediate lookup.
        idleUntil("the confirmation", () -> shell.getSupportFragmentManager().findFragmentByTag("CouponRedeemController") != null);
        DialogFragment confirm = (DialogFragment) shell.getSupportFragmentManager().findFragmentByTag("CouponRedeemController");
        assertEquals("Redeem this coupon now? The code is shown for 2 minutes.", dialogText(confirm, R.id.text_title));
        // The redeem button sits in the dialog's window, so it is looked up there.
        confirm.getDialog().findViewById(R.id.bt_redeem).performClick();

        // The one-slot array lets the lambda store what it finds, since a lambda can capture only
        // effectively final locals.
        Fragment[] shown = new Fragment[1];
        idleUntil("the code", () -> {
            for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
                // Keeps the last CouponPopupShow in the manager's list; the wait also needs its
                // view, because dialogText reads from its built dialog.
                shown[0] = f instanceof CouponPopupShow ? f : shown[0];
            }
            return shown[0] != null && shown[0].getView() != null;
        });
        assertEquals("DP-1001-1-1", dialogText((DialogFragment) shown[0], R.id.text_code));
        // the popup as Android restores it after the process was killed: its statics are gone, its arguments kept
        Field model = CouponPopupShow.class.getDeclaredField("redeemModel");
        // setAccessible opens the private field; null as the target works only because the field
        // is static.
        model.setAccessible(true);
        model.set(null, null);
        // A new instance given only the old arguments is what the fragment manager creates on
        // restore, so the code must come from the arguments.
        CouponPopupShow restored = new CouponPopupShow();
        restored.setArguments(shown[0].getArguments());
        restored.show(shell.getSupportFragmentManager(), null);
        // show commits asynchronously; idling the main looper runs the transaction and builds the
        // dialog before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DP-1001-1-1", dialogText(restored, R.id.text_code));
        // The detail page behind the popup has by now disabled Use and shown the countdown.
        assertFalse(shell.findViewById(R.id.image_use_button).isEnabled());
        assertEquals(View.VISIBLE, shell.findViewById(R.id.cooldown_txt).getVisibility());
        // The server holds exactly one use under the key 1001/loyalty-coupon-1.
        assertEquals(1, cms().data.json("loyalty.json").getAsJsonObject("coupon_uses").getAsJsonArray("1001/loyalty-coupon-1").size());

        // Opening the detail page anew by its id shows that the cooldown comes from the server's
        // record, not from state left in the earlier fragment.
        CouponDetailFragment again = (CouponDetailFragment) openPage(shell, "coupon_detail_page_1", "loyalty-coupon-1");
        idleUntil("the cooldown", () -> again.getCouponStatus() != null && !shell.findViewById(R.id.image_use_button).isEnabled());
        assertTrue(visibleTexts(shell).contains("Used. You can use it again after the cooldown."));
        String left = ((TextView) shell.findViewById(R.id.cooldown_txt)).getText().toString();
        assertTrue(left, left.matches("5\\d:\\d\\d")); // what is left of the hour's cooldown, counted from the server's time of use
    }

    @Test
    public void couponRedeemsByQrOnceThenItsLimitHolds() throws Exception {
        FragmentActivity shell = scanOnTheQrCoupon("http://127.0.0.1/qr/DPC2");

        // The code arrives as a dialog message and the limit text replaces the page's status; both
        // depend on the server's answer, so each is awaited.
        idleUntil("the code", () -> dialogMessages().contains("Coupon used. Your code: DP-1001-2-1"));
        idleUntil("the limit", () -> visibleTexts(shell).contains("This coupon is used up: 1 of 1 uses."));
        assertFalse(shell.findViewById(R.id.image_use_button).isEnabled());
    }

    @Test
    public void couponRefusesAQrCodeOfTheWrongFormat() throws Exception {
        scanOnTheQrCoupon("https://example.com/DPC2");

        idleUntil("the message", () -> dialogMessages().contains(app().getString(R.string.qr_code_check_format_wrong_error)));
        // A refused code never reaches the server, so the uses of coupon 2 stay at zero.
        assertEquals(0, cms().data.json("loyalty.json").getAsJsonObject("coupon_uses").getAsJsonArray("1001/loyalty-coupon-2").size());
    }
}

/*
 * Checks what the scanner page does with a scanned code. scan opens the page, waits for the QR
 * scan fragment in the scanner container and passes it the code. A code of the expected form opens
 * the matching stamp card or coupon in the main container; a code of another form raises the
 * wrong-format message.
 */
package com.welnetix.features.scanner;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import cms.AppTestCase;

import com.scanner.library.qr.fragment.QrScanFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScannerComponentFragmentTest extends AppTestCase {

    /** Opens the scanner page and hands its scanner the code that the camera read. */
    private void scan(FragmentActivity shell, String code) {
        openPage(shell, "scanner_page_1", null);
        idleUntil("the scanner", () -> shell.getSupportFragmentManager().findFragmentById(R.id.scanner_container) instanceof QrScanFragment);
        ((QrScanFragment) shell.getSupportFragmentManager().findFragmentById(R.id.scanner_container)).onCodeScanned(code);
    }

    @Test
    public void scannedCodesOpenTheirStampCardAndCoupon() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        // The camera permission is granted up front, so the scanner page finds it already held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);

        scan(shell, "http://127.0.0.1/qr/DPS2");
        idleUntil("the stamp card", () -> visibleTexts(shell).contains("1 of 1"));
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StampCardDetailFragment);
        assertTrue(visibleTexts(shell).contains("Whitening card"));
        // The card's name is expected both on the page and in a dialog message.
        assertTrue(dialogMessages().contains("Whitening card"));

        // The same shell scans a second time; scan opens the scanner page again, and the coupon
        // then takes the stamp card's place in the container.
        scan(shell, "http://127.0.0.1/qr/DPC1");
        idleUntil("the coupon", () -> visibleTexts(shell).contains("10% off a cleaning"));
        assertTrue(shell.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CouponDetailFragment);
    }

    @Test
    public void scannedCodeOfTheWrongFormatShowsTheMessage() throws Exception {
        FragmentActivity shell = (FragmentActivity) startAppBehindCheck(true);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        scan(shell, "https://example.com/DPS2");
        idleUntil("the message", () -> dialogMessages().contains(app().getString(R.string.qr_code_check_format_wrong_error)));
    }
}

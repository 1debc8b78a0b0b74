/*
 * Handles a scanned QR code for a stamp card. The scan callback first calls goBack(), then moves
 * all work onto the UI thread of the host activity, because the progress dialog and alert must be
 * shown there. A code that passes QrCodeUtils validation has its last segment used as the serial
 * number. That serial is hashed and combined with the inherited itemId, stampCode and loaded
 * values into a stamp-feed URL, which is sent to the detail presenter's scanner callback. An
 * invalid code dismisses the dialog and shows a format error.
 */
package com.welnetix.features.stampcard.modules;

import android.app.ProgressDialog;

import com.scanner.library.qr.fragment.QrScanListener;
import com.scanner.library.qr.fragment.QrScanResult;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.generateUrl.ScannerManager;

/**
* StampCardQrModule.
*<br> requests the stamp feed for a scanned QR code
 */
public class StampCardQrModule extends StampCardVariableModule implements QrScanListener {


    @Override
    public void onScanResult(final QrScanResult qrScanResult) {
        goBack();
        this.getHostActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is indeterminate and titled with the page id. On a valid code it
                // stays open here and remains reachable through getProgressDialog for whoever
                // handles the response.
                loadingDialog = ProgressDialog.show(getContext(), getPageId(), "Loading . . .", true);
                String qrCode = qrScanResult.getResult().getText();
                if (QrCodeUtils.isValidQrCode(getContext(), qrCode)) {
                    // The serial number and the hash built from it both go into the URL, so both
                    // come from the same scanned text.
                    String serialNumber = QrCodeUtils.getLastSegment(qrCode);
                    String hash = QrCodeUtils.buildQrHash(getContext(), serialNumber);
                    String url = ScannerManager.getUseQrCodeStampFeed(getContext(), hash, serialNumber, itemId, stampCode, loaded);
                    RequestHelper.sendCachedRequest(getContext(), getStampCardApi().getDetailPresenter().getScannerCallback(), url, false, StampCardQrModule.this.getClass(), 0, "none");

                } else {
                    // The dialog was opened a few lines above, so it is dismissed before the alert
                    // to avoid leaving a spinner behind it.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    showAlert(getContext().getResources().getString(R.string.qr_code_check_format_wrong_error));
                }
            }
        });
    }
}

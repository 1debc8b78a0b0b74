/*
 * Handles a QR scan result for the coupon. It closes the scanner, checks the scanned text and
 * builds a serial and hash from it. It then submits a network-only GET for this item whose
 * response goes to the scan callback. Text that fails the check shows a format error through the
 * scan handler.
 */
package com.welnetix.features.coupon.modules;

import com.scanner.library.qr.fragment.QrScanListener;
import com.scanner.library.qr.fragment.QrScanResult;
import com.welnetix.dentalplanet.R;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.generateUrl.ScannerManager;

public class CouponQrScanModule extends CouponVariableBaseModule implements QrScanListener {
    @Override
    public void onScanResult(QrScanResult result) {
        // Popped before checking, so the scanner leaves in both branches.
        getFragmentManager().popBackStack();

        String qrCode = result.getResult().getText();
        if (QrCodeUtils.isValidQrCode(getContext(), qrCode)) {
            String useSerial = QrCodeUtils.getLastSegment(qrCode);
            String qrHash = QrCodeUtils.buildQrHash(getContext(), useSerial);
            String url = ScannerManager.getUseQrCodeFeed(getContext(), qrHash, useSerial, this.itemId);
            request = new com.c.b.request.GetRequest(url, getPresenter().getDetailPresenter().getScanCallback());
            request.setCachePolicy(com.c.b.request.HttpResponse.CachePolicy.NETWORK_ONLY);
            request.setPriority(0);
            // The request is kept in the inherited field, so getRequest returns it.
            com.core.net.task.TaskManager.getInstance(getContext()).submit(this.getClass(), request);
        } else {
            getPresenter().getScanHandler().showRedeemResult(getString(R.string.qr_code_check_format_wrong_error));
        }
    }

}

/*
 * Stand-in for the QR scanner UI library's com.scanner.library.qr.fragment.QrScanListener, which
 * no registry serves: the listener that QrScanFragment hands each scanned code to, and the codes
 * the scanner can look for.
 */
package com.scanner.library.qr.fragment;

public interface QrScanListener {

    /** What the scanner looks for. */
    enum ScanMode {
        QR_CODE_MODE
    }

    void onScanResult(QrScanResult result);
}

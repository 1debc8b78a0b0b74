/*
 * Stand-in for the QR scanner UI library's com.scanner.library.qr.fragment.QrScanResult, which no
 * registry serves: one scanned code, as the ZXing Result that holds its text.
 */
package com.scanner.library.qr.fragment;

import com.google.zxing.Result;

public class QrScanResult {

    private final Result result;

    public QrScanResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
}

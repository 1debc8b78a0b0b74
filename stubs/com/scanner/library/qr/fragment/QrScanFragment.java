/*
 * Stand-in for the QR scanner UI library's com.scanner.library.qr.fragment.QrScanFragment, which
 * no registry serves. The camera is a device: this fragment only shows the scan frame, and the
 * code the camera would read is handed in through onCodeScanned(text), which passes it to the
 * listener as a QrScanResult. It decodes no camera frames.
 */
package com.scanner.library.qr.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class QrScanFragment extends Fragment {

    /** How the scan screen is laid out. */
    public enum ScanType {
        TypeNormal
    }

    private boolean continuousScan;
    private ScanType scanType;
    private QrScanListener.ScanMode scanMode = QrScanListener.ScanMode.QR_CODE_MODE;
    private QrScanListener scanListener;
    private boolean delivered;

    /**
     * @param continuousScan true to keep handing codes to the listener, false to stop after the
     *                       first one
     */
    public static QrScanFragment newInstance(boolean continuousScan, ScanType scanType) {
        QrScanFragment fragment = new QrScanFragment();
        fragment.continuousScan = continuousScan;
        fragment.scanType = scanType;
        return fragment;
    }

    public void setScanMode(QrScanListener.ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setScanListener(QrScanListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * Takes the text of a code the camera read; returns false when no listener takes it (none set,
     * or a single scan was already delivered).
     */
    public boolean onCodeScanned(String text) {
        if (scanListener == null || (delivered && !continuousScan)) {
            return false;
        }
        delivered = true;
        BarcodeFormat format = scanMode == QrScanListener.ScanMode.QR_CODE_MODE ? BarcodeFormat.QR_CODE : null;
        // Raw bytes and result points are null here; a camera decode would fill them.
        scanListener.onScanResult(new QrScanResult(new Result(text, null, null, format)));
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        int side = (int) (240 * inflater.getContext().getResources().getDisplayMetrics().density);
        View frame = new View(inflater.getContext());
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(Math.max(2, side / 60), Color.WHITE);
        frame.setBackground(border);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        return root;
    }
}

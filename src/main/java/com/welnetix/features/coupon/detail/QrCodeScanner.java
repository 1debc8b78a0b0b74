/*
 * Gets a redeem code from a QR code and sends it as a redeem request. With order-history mode off,
 * it checks the camera permission and, once granted, opens a QrScanFragment in R.id.container with
 * the coupon fragment as listener. With that mode on, it skips the permission and decodes a QR
 * image downloaded from a configured link instead. A valid decoded code becomes a GetRequest whose
 * response goes to the detail presenter's scan callback, and showRedeemResult reports a message
 * and lets the user start again.
 */
package com.welnetix.features.coupon.detail;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.core.net.task.TaskManager;
import com.c.b.request.GetRequest;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.generateUrl.ScannerManager;
import com.velvedex.ConfigManager;
import com.scanner.library.qr.fragment.QrScanFragment;
import com.scanner.library.qr.fragment.QrScanListener;

public class QrCodeScanner {

    CouponDetailFragment fragment;
    public QrCodeScanner(CouponDetailFragment fragment){
        this.fragment = fragment;
    }

    private void showDialog(String message, DialogInterface.OnClickListener listener) {
        // Not cancelable, so the dialog can only close through OK, which always runs the listener.
        new AlertDialog.Builder(fragment.getContext())
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setCancelable(false)
                .create()
                .show();
    }

    public void requestCameraAccess(){
        // The camera permission is checked only outside order-history mode, since that mode
        // decodes a downloaded image instead of scanning.
        if (!ConfigManager.getInstance().isOrderHistory(fragment.getContext())) {
            if (ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When no rationale is needed, as on a first request, an explanatory dialog comes
                // first and the request waits for OK; otherwise the system prompt is requested
                // directly.
                if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showDialog((fragment.getResources().getString(R.string.request_permission_camera_description)),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(fragment.getHostActivity(),new String[]{Manifest.permission.CAMERA}, 101);
                            }
                        });
                } else {
                    // The request goes to the host activity with the same request code as the
                    // dialog branch, so the result reaches the activity's permission callback.
                    ActivityCompat.requestPermissions(fragment.getHostActivity(),new String[]{Manifest.permission.CAMERA}, 101);
                }
                // The scanner is not opened in this call; it opens on a later call to
                // requestCameraAccess once the permission is granted.
                return;
            }
            openScanner();
        } else {
            openScanner();
        }
    }

    private void openScanner(){
        // Order-history mode with an empty QR link does nothing.
        if (ConfigManager.getInstance().isOrderHistory(fragment.getContext())) {
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getLinkQr(fragment.getContext()))) {
                decodeQrCode();
            }
        } else {
            // The toolbar is set to the page title before the scan fragment replaces the
            // container, and addToBackStack lets Back return to the coupon screen.
            fragment.getHelper().getHelper().setupToolbar(fragment.getPageConfig().getMyPageConfig().pageTitleName, false);
            QrScanFragment qrScanFragment = QrScanFragment.newInstance(false, QrScanFragment.ScanType.TypeNormal);
            qrScanFragment.setScanMode(QrScanListener.ScanMode.QR_CODE_MODE);
            // Scan results go straight to the coupon fragment, so that type must implement
            // QrScanListener.
            qrScanFragment.setScanListener(fragment);
            fragment.getFragmentManager().beginTransaction().replace(R.id.container, qrScanFragment).addToBackStack(null).commit();
        }
    }

    // Loads the configured QR image, decodes it and submits the redeem request
    private void decodeQrCode() {
        // A failed or cancelled load stops the flow without any message; only a completed load
        // goes on to decoding.
        ImageLoader.getInstance().loadImage(ConfigManager.getInstance().getLinkQr(fragment.getContext()),new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String uri, View view) {}

                @Override
                public void onLoadingFailed(String uri, View view, FailReason failReason) {}

                @Override
                public void onLoadingCancelled(String uri, View view) {}

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap bitmap) {

                    // Copies the ARGB pixels row by row with stride equal to the width, so a
                    // 200x200 image fills 40000 ints; zxing turns them into luminance and
                    // binarizes them before decoding.
                    int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    // MultiFormatReader is not limited to QR and tries the barcode formats it
                    // supports.
                    Reader qrCodeReader = new MultiFormatReader();
                    try {
                        Result result = qrCodeReader.decode(binaryBitmap);
                        String resultString = result.getText();
                        // The validity check, the type (the last segment of the text) and the hash
                        // all come from QrCodeUtils, and the final URL also carries this coupon's
                        // item id.
                        if (QrCodeUtils.isValidQrCode(ContextHolder.getInstance().getContext() ,resultString)) {
                            String type = QrCodeUtils.getLastSegment(resultString);
                            String qrHash = QrCodeUtils.buildQrHash(ContextHolder.getInstance().getContext() , type);
                            String url = ScannerManager.getUseQrCodeFeed(ContextHolder.getInstance().getContext() , qrHash , type , fragment.getItemId());
                            // The request is stored on the fragment, and its response goes to the
                            // detail presenter's ScanResponseListener.
                            fragment.setRequest(new GetRequest(url, fragment.getPresenter().getDetailPresenter().getScanCallback()));
                            // Network only, so a redeem is never served from cache.
                            fragment.getRequest().setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);
                            TaskManager.getInstance(ContextHolder.getInstance().getContext()).submit(this.getClass(), fragment.getRequest());
                        } else {
                            // A decoded but invalid code shows the format error through
                            // showRedeemResult, whose OK button restarts the flow.
                            fragment.getPresenter().getScanHandler().showRedeemResult(ContextHolder.getInstance().getContext().getResources().getString(R.string.qr_code_check_format_wrong_error));
                        }
                    } catch (NotFoundException | ChecksumException | FormatException e) {
                        e.printStackTrace();
                    }

                }
            });
    }

    public void showRedeemResult(String message){
        // Cancel only closes the dialog; OK calls requestCameraAccess again, which in
        // order-history mode downloads and decodes the same link once more.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setMessage(message);
        builder.setNegativeButton(fragment.getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}
            });
        builder.setPositiveButton(fragment.getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestCameraAccess();
                }
            });
        builder.create();
        builder.show();

        // Sent on every call, whatever the message, after the dialog is shown.
        AnalyticsTracker.sendEvent(fragment.getContext(), "_redeem", "success", LanguageHelper.getLocalizedName(fragment.getCoupon().getCouponList().getName()));
    }
}

/*
 * Shows one stamp card's detail and runs the use and redeem flow that ends in a QR scan request.
 * onCreateView runs init once, which reads the arguments and sets up the web view. It then either
 * opens the detail with a RedeemCallback or, for a logged-out user, asks them to log in. When the
 * callback fires, it stores the card code in stampCode and whether the redeem path was taken in
 * loaded, then goes through checkCameraPermission to startScanner. Depending on the isOrderHistory
 * setting, startScanner either pushes a QR scanner fragment or decodes a configured QR image and
 * sends a request built from itemId, stampCode and loaded. Detail status requests go through the
 * presenter held in stampCardApi, and BooleanHolder events arrive over EventBus between onStart
 * and onStop.
 */
package com.welnetix.features.stampcard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.scanner.library.qr.fragment.QrScanFragment;
import com.scanner.library.qr.fragment.QrScanListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.stampcard.model.StampDetailModel;
import com.welnetix.features.stampcard.modules.StampCardQrModule;
import com.welnetix.features.stampcard.modules.StampCardVariableModule;
import com.welnetix.features.stampcard.presenter.PresenterHolder;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.state2.ContextHolder;
import com.welnetix.support.BooleanHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.ScannerManager;
import com.velvedex.ConfigManager;

public class StampCardDetailFragment extends StampCardQrModule {
    /**
     * Requires arguments set through newInstance; the redeem callback and page view are created only
     * for a logged-in user, otherwise a login prompt is shown.
     */
    private void init(){
        // loadArguments has to run first, because every request the fragment sends later uses the
        // itemId read there.
        loadArguments();
        postEvent(this);
        WebViewHelper.setupWebView(webviewStamp,getContext());
        if(CMSManager.getInstance().isLogin(getContext())){
            openOneDetailItem();
            createRedeemCallback();
            trackPageView();
        }else{
            showConfirmDialog(getResources().getString(R.string.require_login));
        }
    }
    /**
     * This replaces any listener set in onAttach. onAttach runs before onCreateView calls init, so
     * for a logged-in user this callback wins over a host activity that implements RedeemCallback.
     */
    private void createRedeemCallback(){
        listener = new StampCardVariableModule.RedeemCallback() {
            @Override
            public void onLoadSuccess(String code) {
                // The redeem path stores loaded = true and the use path below stores false.
                // decodeQrFromImage passes both that flag and stampCode into the scan request.
                loaded = true;
                stampCode = code;
                checkCameraPermission();
                AnalyticsTracker.sendEvent(getContext(), "_stamp", "redeem", LanguageHelper.getLocalizedName(detailList.get(0).getName()));
            }

            @Override
            public void onLoadError(String code) {
                loaded = false;
                stampCode = code;
                checkCameraPermission();
                // progressControl is made visible only on this path, and onResume hides it again
                // when the fragment resumes, for example after the scanner is popped.
                progressControl.setVisibility(View.VISIBLE);
            }
        };
    }
    /**
     * Throws if the fragment has no arguments; a failure in recordTransaction is only logged, so
     * the screen continues without that record.
     */
    private void loadArguments(){
        Bundle args = getArguments();
        itemId = args.getString("item_id");
        loadPageConfig(args.getString("page_id"));
        try {
            recordTransaction();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When isOrderHistory is true, no camera is needed, so the permission check is skipped and
     * startScanner takes its image-decoding branch. Otherwise the scanner starts at once if CAMERA
     * is granted; if it is not, a request with code 101 is made in one of the two ways below.
     */
    private void checkCameraPermission(){
        if(!ConfigManager.getInstance().isOrderHistory(getContext())){
            if(android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after the user has chosen not to be asked again. In that case an explanation
                // dialog comes first, and its OK button requests through the fragment, so the
                // answer reaches this fragment's onRequestPermissionsResult.
                if(!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)){
                    showPermissionDialog(getResources().getString(R.string.request_permission_camera_description), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 101);
                        }
                    });
                }else{
                    // This request goes through the host activity, so Android delivers its result
                    // to the activity's onRequestPermissionsResult rather than to this fragment's.
                    android.support.v4.app.ActivityCompat.requestPermissions(getHostActivity(), new String[]{android.Manifest.permission.CAMERA}, 101);
                }
            }else{
                startScanner();
            }
        }else{
            startScanner();
        }
    }

    /**
     * This reads the same isOrderHistory flag as checkCameraPermission, so the camera scanner is
     * pushed only on the branch where the permission was checked.
     */
    private void startScanner(){
        if(ConfigManager.getInstance().isOrderHistory(getContext())){
            decodeQrFromImage();
        }else{
            // The scanner gets the toolbar without share; onActivityCreated sets the page's again.
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            // The scanner reports results to this fragment as its listener. It replaces the
            // content of R.id.container and goes on the back stack, so back pops it and shows this
            // fragment again with its kept rootView.
            QrScanFragment scanner = QrScanFragment.newInstance(false, QrScanFragment.ScanType.TypeNormal);
            scanner.setScanMode(QrScanListener.ScanMode.QR_CODE_MODE);
            scanner.setScanListener(this);
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, for example when startScanner is reached from a permission result. The
            // change can then be lost if the activity is recreated.
            getFragmentManager().beginTransaction().replace(R.id.container, scanner).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    private void trackPageView(){
        AnalyticsTracker.sendScreenView(getContext(), getPageId()+"_stamp");
    }

    // Decodes the QR code image configured for this app instead of opening the camera scanner
    private void decodeQrFromImage(){
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(ConfigManager.getInstance().getLinkQr(getContext()), new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The buffer holds one ARGB int per pixel, row by row with a stride equal to the
                // width, so a 400 x 300 image gives 120000 ints. HybridBinarizer turns the
                // luminance into black and white for the reader.
                int[] intArray = new int[loadedImage.getWidth()*loadedImage.getHeight()];
                loadedImage.getPixels(intArray, 0, loadedImage.getWidth(), 0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(loadedImage.getWidth(), loadedImage.getHeight(), intArray);
                BinaryBitmap bitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));

                Reader reader = new MultiFormatReader();
                try {
                    // MultiFormatReader tries every format it supports. When no code is found or
                    // decoding fails, the exception is only printed and the user sees no message.
                    Result result = reader.decode(bitmap);
                    String urlQr = result.getText();

                    // Only text accepted by isValidQrCode leads to a request. The code is the part
                    // returned by getLastSegment, and a hash of it becomes the activate key. The
                    // URL also carries itemId, stampCode and loaded, and the response goes to the
                    // detail presenter's scanner callback.
                    if(QrCodeUtils.isValidQrCode(ContextHolder.getInstance().getContext(),urlQr)){
                        String code = QrCodeUtils.getLastSegment(urlQr);
                        String activate_key = QrCodeUtils.buildQrHash(ContextHolder.getInstance().getContext(), code);

                        String requestUrl = ScannerManager.getUseQrCodeStampFeed(ContextHolder.getInstance().getContext(), activate_key, code, itemId, stampCode, loaded);

                        RequestHelper.sendCachedRequest(ContextHolder.getInstance().getContext(), getStampCardApi().getDetailPresenter().getScannerCallback(), requestUrl, false, StampCardDetailFragment.this.getClass(), 0, "none");
                    }else{
                        showAlert(ContextHolder.getInstance().getContext().getResources().getString(R.string.qr_code_check_format_wrong_error));
                    }
                } catch (NotFoundException | FormatException | ChecksumException invalidResultPointCountException) {
                    invalidResultPointCountException.printStackTrace();
                }
            }

            // A failed or cancelled load does nothing, so neither a scan request nor a message
            // follows.
            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * The dialog is not cancelable, so the only way out is the OK button, which runs the given
     * listener.
     */
    private void showPermissionDialog(String text,DialogInterface.OnClickListener listener){
        new AlertDialog.Builder(getContext())
                .setMessage(text)
                .setPositiveButton("OK", listener)
                .setCancelable(false).create().show();
    }

    /**
     * Stores the given id as the item id argument; the page id argument is left unset.
     */
    public static StampCardDetailFragment newInstance(String id){
        StampCardDetailFragment fragment = new StampCardDetailFragment();
        Bundle args = new Bundle();
        args.putString("item_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(getContext().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
            }
        });
        builder.setNegativeButton(getContext().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getFragmentManager().popBackStack();
            }
        });
        builder.create();
        builder.show();
    }
    /**
     * Shows a message with an OK button and then refreshes the detail.
     */
    public void showMessageAndRefresh(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(getContext().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
        // refreshDetail runs as soon as the dialog is shown, not when OK is tapped. The OK
        // listener only lets the default dismiss happen.
        refreshDetail();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is used only when the host activity implements RedeemCallback. For a logged-in
        // user, init later replaces it with the callback from createRedeemCallback.
        if(context instanceof StampCardVariableModule.RedeemCallback){
            listener = (StampCardVariableModule.RedeemCallback)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is created in onCreate, which runs before onCreateView and therefore before init and
        // any request that reaches the detail presenter.
        stampCardApi = new PresenterHolder(this	);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and init runs once per fragment instance. When the fragment comes
        // back from the back stack, the same rootView is returned with no new login check,
        // argument read or page view event.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stamp_card_detail, container, false);
            ButterKnife.inject(this, rootView);
            init();
        }
        return rootView;
    }

    /**
     * Events arrive only while the fragment is registered, between onStart and onStop. true starts
     * the scanner and false shows the camera-denied toast.
     */
    public void onEvent(BooleanHolder data){
        if(data.getValue()){
            startScanner();
        }else{
            Toast.makeText(getContext(), getString(R.string.permission_camera_has_been_deny), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 from checkCameraPermission is handled, and a denial here shows
        // nothing.
        if(requestCode == 101){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startScanner();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        progressControl.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus finds the onEvent method by its name. Pairing this with the unregister in
        // onStop stops deliveries once the fragment is no longer started.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
    public void showLoadingAndFetchDetail() {
        // Nothing happens when the fragment is detached and getContext returns null. Otherwise an
        // indeterminate progress dialog titled with the page id is shown, and the status request
        // goes to the presenter's status callback.
        if(getContext() != null) {
            // The progress dialog is stored in loadingDialog.
            loadingDialog = ProgressDialog.show(getContext(), getPageId(), "Loading . . .", true);
            String requestUrl = DetailManager.getStampDetailStatus(getContext(), itemId);
            RequestHelper.sendCachedRequest(getContext(), getStampCardApi().getDetailPresenter().getStatusCallback(), requestUrl, false, getClass(), 0, "none");
        }
    }
    public void refreshDetail(){
        if(getContext() != null) {
            // The same status request is sent twice, with a 300 ms sleep on the calling thread in
            // between, and both responses go to the status callback. An interrupt during the sleep
            // is only printed, and the second request is still sent.
            String requestUrl = DetailManager.getStampDetailStatus(getContext(), itemId);
            RequestHelper.sendCachedRequest(getContext(), getStampCardApi().getDetailPresenter().getStatusCallback(), requestUrl, false, getClass(), 0, "none");
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            RequestHelper.sendCachedRequest(getContext(), getStampCardApi().getDetailPresenter().getStatusCallback(), requestUrl, false, getClass(), 0, "none");
        }
    }
}

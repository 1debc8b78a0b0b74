/*
 * Scans QR codes and opens the item each code points to. The fragment asks for camera permission
 * and places a scanner child fragment in its scanner container. On a valid scan it builds a hashed
 * view URL and sends a cached request; ScanResultCallback parses the reply into a ScannerModel and
 * routes it by display type to the coupon, stamp card or promotion detail. Permission outcomes
 * arrive as BooleanHolder events, received only between onStart and onStop. A stamp card scanned
 * while logged out is remembered and opened in onResume once login has succeeded.
 */
package com.welnetix.features.scanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.core.net.task.TaskManager;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.scanner.library.qr.fragment.QrScanFragment;
import com.scanner.library.qr.fragment.QrScanListener;
import com.scanner.library.qr.fragment.QrScanResult;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.promotion.PromotionDetailFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.support.BooleanHolder;
import com.welnetix.support.RequestPermissionFragment;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ScannerManager;
import com.torbeza.model.scanner.ScannerModel;
import com.velvedex.ConfigManager;

import library.com.core23library.utilities.TextViewPlus;

public class ScannerComponentFragment extends BaseFragment implements QrScanListener {
    private static final String LOG_TAG = ScannerComponentFragment.class.getName();
    protected View rootView;
    @InjectView(R.id.qr_scanner_message)
    protected TextViewPlus mScannerMessage;
    /**
     * Current scanner child, or null when none is attached. initQrScanner only creates one while
     * this is null, so the removals in onScanResult and setUserVisibleHint also clear it.
     */
    protected QrScanFragment qrScanner;
    protected RequestPermissionFragment permissionFragment;
    /**
     * Starts true. onActivityCreated requests permission only while it holds, and becoming
     * invisible sets it false.
     */
    private boolean permissionPending = true;
    /**
     * Last parsed scan reply; onError shows its message only when an earlier reply exists.
     */
    private ScannerModel scannerModel;
    /**
     * Set together with stampCardId and stampCardStatus when a stamp card needs login first;
     * onResume consumes all three.
     */
    private boolean pendingStampCardOpen = false;
    private String stampCardId;
    private String stampCardStatus;

    /**
     * Display types are compared with localized string resources; a type matching none of the
     * three opens nothing.
     */
    private void routeResult(ScannerModel scannerModel) {
        //first check the type display

        if (scannerModel.getResults().getType_display().equals(getString(R.string.qr_scanner_type_coupon))) {

            openCoupon(scannerModel);
        } else if (scannerModel.getResults().getType_display().equals(getString(R.string.qr_scanner_type_stamp_card))) {
            openStampCard(scannerModel);
        } else if (scannerModel.getResults().getType_display().equals(getString(R.string.qr_scanner_type_promotion))) {
            openPromotion(scannerModel);
        }
    }

    /**
     * show Coupon Detail page
     *
     * @param scannerModel
     */
    private void openCoupon(ScannerModel scannerModel) {
        CouponDetailFragment fragment = CouponDetailFragment.newInstance(scannerModel.getResults().getId());
        // The detail starts with this page's config until its item names its own page.
        fragment.getArguments().putString("page_id", configKey);
        // The detail replaces the main container and joins the back stack, so back returns to the
        // scanner.
        getHostActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        showAlert(scannerModel.getResults().getStatus_text());
    }

    /**
     * show StampCard Detail page
     *
     * @param scannerModel
     */
    private void openStampCard(ScannerModel scannerModel) {

        // Stamp cards need a logged-in user; otherwise the id and status are kept for onResume.
        if (CMSManager.getInstance().isLogin(getContext())) {
            StampCardDetailFragment fragment = StampCardDetailFragment.newInstance(scannerModel.getResults().getId());
            fragment.getArguments().putString("page_id", configKey);
            getHostActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
            showAlert(scannerModel.getResults().getStatus_text());

        } else {
            stampCardId = scannerModel.getResults().getId();
            stampCardStatus = scannerModel.getResults().getStatus_text();
            pendingStampCardOpen = true;
            openLoginScreen();
        }
    }

    /**
     * The page key is stored under "page_id" and read back by initFromArguments when the view is
     * first created.
     */
    public static ScannerComponentFragment newInstance(String pageKey) {
        ScannerComponentFragment fragment = new ScannerComponentFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageKey);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * show Promotion Detail page
     *
     * @param scannerModel
     */
    private void openPromotion(ScannerModel scannerModel) {
        PromotionDetailFragment fragment = PromotionDetailFragment.newInstance(scannerModel.getResults().getId());
        getHostActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        showAlert(scannerModel.getResults().getStatus_text());
    }

    private void requestCameraPermission() {
        // Request code 101 is also given to RequestPermissionFragment. When permission is already
        // granted, pending is set so the second check in showScanner starts the scanner.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(getHostActivity(), new String[]{Manifest.permission.CAMERA}, 101);
        } else {
            permissionPending = true;
            showScanner();
        }
    }

    private void showScanner() {
        // With a back stack, the toolbar title comes from the page config. The later initQrScanner
        // call then does nothing, because the scanner already exists.
        if (getFragmentManager().getBackStackEntryCount() > 0)
        {

            getHelper().getHelper().setupDynamicToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            initQrScanner();
        }
        if (permissionPending) {
            initQrScanner();
        }
    }

    private void initFromArguments() {
        // get data from arguments
        configKey = getArguments().getString("page_id");
        // The configKey set here is also passed on to the coupon and stamp card details.
        loadPageConfig(configKey);
        AnalyticsTracker.sendScreenView(getContext(), getPageId() + "_qr_scan");
    }

    private void hideMessage() {
        mScannerMessage.setVisibility(View.GONE);
    }

    private void showMessage() {
        mScannerMessage.setVisibility(View.VISIBLE);

    }

    @Override
    public void onScanResult(QrScanResult result) {
        String uri = result.getResult().getText();
        // stop the scanner
        getFragmentManager().beginTransaction().remove(qrScanner).commit();
        // Cleared so the next initQrScanner creates a fresh scanner.
        qrScanner = null;
        // A valid code's last segment is hashed and turned into a view URL, and the reply goes to
        // ScanResultCallback.
        if (QrCodeUtils.isValidQrCode(getContext(), uri)) {

            String code = QrCodeUtils.getLastSegment(uri);
            // lets build hash string
            String hash = QrCodeUtils.buildQrHash(getContext(), code);
            // now lets build the view qr url
            String viewQrUrl = ScannerManager.getQrView(getContext(), hash, code);
            RequestHelper.sendCachedRequest(getContext(), new ScanResultCallback(), viewQrUrl, false, getClass(), 0, "none");
            AnalyticsTracker.sendEvent(getContext(), "_qr_scan", "success", "success");
        } else {
            // pop scanner fragment
            getFragmentManager().popBackStack();
            // An invalid code gets a format alert and a failed-scan event after the back stack is
            // popped.
            showAlert(getContext().getResources().getString(R.string.qr_code_check_format_wrong_error));
            AnalyticsTracker.sendEvent(getContext(), "_qr_scan", "click", "fail");
        }
    }

    /**
     * Repeated calls do nothing while a scanner exists. Committing with state loss allowed lets
     * this run after state is saved, and any exception is logged instead of thrown.
     */
    public void initQrScanner() {
        try {
            if (qrScanner == null) {
                qrScanner = QrScanFragment.newInstance(false, QrScanFragment.ScanType.TypeNormal);
                qrScanner.setScanMode(QrScanListener.ScanMode.QR_CODE_MODE);
                qrScanner.setScanListener(this);
                getFragmentManager().beginTransaction().replace(R.id.scanner_container, qrScanner).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (permissionPending) {
            requestCameraPermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated, injected and configured only once; later calls return the same
        // view, so the arguments are read a single time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scanner, container, false);
            //ButterKnife module
            ButterKnife.inject(this, rootView);
            initFromArguments();

        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // if not a tab bar page, remove the scanner fragment
        if (qrScanner != null && !ConfigManager.getInstance().getIsTabbarPage(getContext()).equals("2")) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getHostActivity().getSupportFragmentManager().beginTransaction().remove(qrScanner).commit();
            }
        }
        TaskManager.getInstance(getContext()).cancelTasks(ScannerComponentFragment.class);
    }

    /**
     * Called by EventBus for BooleanHolder events while registered. On true, it removes the
     * permission fragment: it pops it when that fragment is on top of the main container, or
     * removes it directly when there is no back stack. It then shows the message and starts the
     * scanner. On false, it hides the message and puts a RequestPermissionFragment with code 101
     * in the scanner container on the back stack.
     */
    public void onEvent(BooleanHolder event) {
        if (event.getValue()) {
            // permission granted
            // remove the permission fragment
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                if (getFragmentManager().findFragmentById(R.id.container) instanceof RequestPermissionFragment) {
                    getFragmentManager().popBackStack();
                }
            } else if (permissionFragment != null) {
                getFragmentManager().beginTransaction().remove(permissionFragment).commitAllowingStateLoss();
            }

            // update view
            showMessage();
            // initialize scanner
            initQrScanner();
        } else {
            // permission denied
            // hide message
            hideMessage();
            // start request permission fragment

            permissionFragment = RequestPermissionFragment.newInstance(101);

            getFragmentManager().beginTransaction().replace(R.id.scanner_container, permissionFragment).addToBackStack(null).commitAllowingStateLoss();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the login check, so a cancelled login does not open the card on a later
        // resume.
        if (pendingStampCardOpen) {
            pendingStampCardOpen = false;
            // means user has passed the login screen
            if (CMSManager.getInstance().isLogin(getContext())) {
                StampCardDetailFragment fragment = StampCardDetailFragment.newInstance(stampCardId);
                fragment.getArguments().putString("page_id", configKey);
                getHostActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                showAlert(stampCardStatus);

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limit event delivery to the started
        // fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser) {
            if (getView() != null) {
                // request camera permission,
                // then initialize the scanner
                requestCameraPermission();

            } else {
                // we will request.. when we create the view
                permissionPending = true;
            }

        } else {
            // Hiding removes the scanner and clears the pending flag, so a later onActivityCreated
            // does not request permission for a hidden page.
            if (qrScanner != null) {
                getFragmentManager().beginTransaction().remove(qrScanner).commit();
                qrScanner = null;
            }
            // no pending permission request
            permissionPending = false;

        }
    }

    public class ScanResultCallback implements HttpCallback {

        /**
         * Shows the previous reply's error message if there is one, then pops the back stack.
         */
        @Override
        public void onError(int taskId, HttpResponse response, Exception e) {
            if (scannerModel != null) {
                showAlert(scannerModel.getError_msg());
            }
            // pop this fragment
            getFragmentManager().popBackStack();
        }

        @Override
        public void onFailure(HttpResponse response, int taskId, Exception e) {

        }

        @Override
        public void onResponse(int taskId, HttpResponse response, String result) {
            scannerModel = GsonProvider.getInstance().getGson().create().fromJson(result, ScannerModel.class);
            // Only error code "0" routes; any other code shows the reply's error message and stays
            // on the scanner.
            if (scannerModel.getError_code().equals("0")) {
                routeResult(scannerModel);
            } else {
                showAlert(scannerModel.getError_msg());
            }
        }
    }
}

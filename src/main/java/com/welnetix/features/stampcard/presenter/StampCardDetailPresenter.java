/*
 * Handles the three network replies of the stamp card detail screen and pushes their results into
 * StampCardDetailFragment. DetailCallback parses the card detail into detailResult, may request
 * the card's QR list, and has the page presenter bind the detail. StatusCallback parses the
 * collected stamps and has the page presenter build the header and pager, while ScannerCallback
 * reports a scan outcome. detailResult is shared state: the QR list reply reads it, so that
 * request is only sent from inside the detail reply after it is set. The status and scanner
 * callbacks close the progress dialog on both replies and errors.
 */
package com.welnetix.features.stampcard.presenter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.core.net.task.TaskManager;
import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.c.b.request.PostRequest;
import com.welnetix.dentalplanet.R;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.features.stampcard.model.StampCardStatusResultModel;
import com.welnetix.features.stampcard.model.StampDetailResultModel;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.response.ApiResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.CalabashManager;
import com.torbeza.model.scanner.ScannerModel;
import com.velvedex.ConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StampCardDetailPresenter {

    StampCardDetailFragment view;

    DetailCallback detailCallback;
    StampCardStatusResultModel statusResult;
    /**
     * Last parsed detail reply; besides DetailCallback, the QR list callback and the tracking
     * steps depend on it, so it must be set before those run.
     */
    StampDetailResultModel detailResult;
    StatusCallback statusCallback;
    ScannerCallback scannerCallback;

    /**
     * Each callback is created once per presenter and the getters hand out these same objects, so
     * every request of one kind reports to the same callback instance.
     */
    public StampCardDetailPresenter(StampCardDetailFragment view) {
        this.view = view;
        detailCallback = new DetailCallback();
        statusCallback = new StatusCallback();
        scannerCallback = new ScannerCallback();
    }

    /**
     * The event label comes from the first detail record, so DetailCallback must already have
     * filled the view's detail list before a scan succeeds.
     */
    private void handleScanSuccess(ScannerModel model) {
        AnalyticsTracker.sendEvent(ContextHolder.getInstance().getContext(), "_stamp", "success", LanguageHelper.getLocalizedName(view.getDetailList().get(0).getName()));
        // The message shown is the scan's error message text, not a separate field.
        view.showMessageAndRefresh(model.getResults().getError_msg());
    }

    /**
     * Called for error code 2509; re-parses the raw reply as the generic ApiResponse and lets it
     * show its own error on the host activity.
     */
    private void handleSessionExpired(String result) {
        ApiResponse response = GsonProvider.getInstance().getGson().create().fromJson(result, ApiResponse.class);
        response.showError(view.getHostActivity());
    }

    /**
     * Dismisses only when the dialog is showing, so any reply path can call it without checking
     * first.
     */
    private void dismissProgress() {
        if (view.getProgressDialog().isShowing()) {
            view.getProgressDialog().dismiss();
        }
    }

    public DetailCallback getDetailCallback() {
        return detailCallback;
    }

    public class DetailCallback implements HttpCallback {
        private DetailCallback() {
        }

        @Override
        public void onResponse(int requestId, HttpResponse response, String result) {

            // getFirstResult reads results.get(0), so every step below needs at least one
            // result in the reply.
            detailResult = GsonProvider.getInstance().getGson().create().fromJson(result, StampDetailResultModel.class);
            // The QR list is requested only when the order history setting is on; its reply
            // arrives later and reads the detailResult set just above.
            if (ConfigManager.getInstance().isOrderHistory(ContextHolder.getInstance().getContext())) {
                fetchQrList(view.getItemId());
            }
            // The detail list must be on the view before bindDetail, which reads
            // getDetailList().get(0).
            view.setDetailList(detailResult.getResults());
            // The key built from the first record's layout id is used to load the page config,
            // which bindDetail then reads for the web view body color and the background image, so
            // this order matters.
            view.buildConfigKey("stamp_card_detail_page", detailResult.getFirstResult().getApplayout_id());
            view.loadPageConfig(view.getConfigKey());
            view.getStampCardApi().getPagePresenter().bindDetail();
            // Tracking passes the first image's url, so the first record needs at least one entry
            // in image_list.
            view.trackEvent(view, LanguageHelper.getLocalizedName(detailResult.getFirstResult().getName()), LanguageHelper.getLocalizedName(detailResult.getFirstResult().getDesc()), detailResult.getFirstResult().getImage_list().get(0).getUrl());
            view.showLoadingAndFetchDetail();
        }

        @Override
        public void onError(int requestId, HttpResponse response, Exception e) {

        }

        @Override
        public void onFailure(HttpResponse response, int requestId, Exception e) {

        }
    }

    /**
     * Posts the QR list request with the API key and the card id, then reads the reply's
     * results.qr_list array. The value saved through saveCalabashType is keyed by the first detail
     * record's type_display and by the view's item id, not by the stampCardId argument.
     */
    public void fetchQrList(String stampCardId) {
        String url = CalabashManager.getQRList(view.getContext(), stampCardId);
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onResponse(int requestId, HttpResponse response, String result) {
                try {
                    JSONObject jsonobject = new JSONObject(result);
                    // Expects results to be an object holding a qr_list array; a reply lacking
                    // either throws JSONException, which is only printed, so nothing is saved for
                    // that reply.
                    jsonobject = jsonobject.getJSONObject("results");
                    JSONArray jArray = jsonobject.getJSONArray("qr_list");

                    // Store the first QR code for this card, or "none" when the list is empty
                    if (jArray.length() > 0) {
                        if (detailResult.getFirstResult().getType_display().equals("Button Use"))
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), detailResult.getFirstResult().getType_display(), view.getItemId(), jArray.getString(0));
                        else
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), detailResult.getFirstResult().getType_display(), view.getItemId(), jArray.getString(0));
                    } else {
                        if (detailResult.getFirstResult().getType_display().equals("Button Use"))
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), detailResult.getFirstResult().getType_display(), view.getItemId(), "none");
                        else
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), detailResult.getFirstResult().getType_display(), view.getItemId(), "none");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int requestId, HttpResponse response, Exception e) {
                // Only request id 1002 posts an update event with false; errors for other ids do
                // nothing here.
                if (requestId == 1002) {
                    EventBusHelper.postUpdateEvent(false);
                }
            }

            @Override
            public void onFailure(HttpResponse response, int requestId, Exception e) {

            }
        };
        PostRequest request = new PostRequest(url, httpCallback);
        Map<String, String> map = new HashMap<>();
        // Parameters of the request, sent as its form body; the card id goes out under
        // "shoppening".
        map.put("key", CMSManager.getInstance().getKeyAPI(view.getContext()));
        map.put("shoppening", stampCardId);
        map.put("key_api_admin", "APIQRLIST");
        request.setParams(map);
        request.setCachePolicy(HttpResponse.CachePolicy.NETWORK_ONLY);
        request.setEncoding("none");
        TaskManager.getInstance(view.getContext()).submit(view.getContext().getClass(), request);
    }

    public StatusCallback getStatusCallback() {
        return statusCallback;
    }

    public class StatusCallback implements HttpCallback {
        private StatusCallback() {
        }

        @Override
        public void onResponse(int requestId, HttpResponse response, String result) {
            Log.e("result", result + ">");
            // Parses the reply once as the generic ApiResponse just to read the error code; the
            // full StampCardStatusResultModel is parsed only when that code is "0".
            ApiResponse errorCheck = GsonProvider.getInstance().getGson().create().fromJson(result, ApiResponse.class);

            // Gson returns null for an empty body, which falls to the else branch and shows the
            // generic error toast.
            if (errorCheck != null) {
                if (errorCheck.getErrorCode().equalsIgnoreCase("0")) {
                    statusResult = GsonProvider.getInstance().getGson().create().fromJson(result, StampCardStatusResultModel.class);
                    // Only the first status record's collect_list is used; setupHeader and
                    // setupPager both read this list from the view, so it must be set before them.
                    view.setStatusList(statusResult.getResults().get(0).getCollect_list());
                    view.getStampCardApi().getPagePresenter().setupHeader();
                    view.getStampCardApi().getPagePresenter().setupPager();
                    view.getProgressDialog().dismiss();

                } else if (errorCheck.getErrorCode().equalsIgnoreCase("2509")) {

                    // Code 2509 hides the progress before showing the error, while any other
                    // nonzero code only shows the error; the shared steps below then close both in
                    // every case.
                    view.hideProgress();
                    view.getProgressDialog().dismiss();
                    errorCheck.showError(view.getHostActivity());
                } else {
                    errorCheck.showError(view.getHostActivity());
                }
                // Runs after every parsed reply, success or error, so the dialog and loader always
                // close.
                view.getProgressDialog().dismiss();
                view.hideProgress();
            } else {
                view.getProgressDialog().dismiss();
                view.hideProgress();
                Toast.makeText(ContextHolder.getInstance().getContext(), ContextHolder.getInstance().getContext().getString(R.string.error_message), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(int requestId, HttpResponse response, Exception e) {
            if (requestId == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
            // Closes the dialog and loader on every transport error, whatever the request id.
            view.getProgressDialog().dismiss();
            view.hideProgress();

        }

        @Override
        public void onFailure(HttpResponse response, int requestId, Exception e) {

        }
    }

    public ScannerCallback getScannerCallback() {
        return scannerCallback;
    }

    public class ScannerCallback implements HttpCallback {
        private ScannerCallback() {
        }

        @Override
        public void onResponse(int requestId, HttpResponse response, String result) {
            ScannerModel scanResult = GsonProvider.getInstance().getGson().create().fromJson(result, ScannerModel.class);
            // A null parse shows the generic error and returns early, so the cleanup that follows
            // the switch is repeated here.
            if (scanResult == null) {
                dismissProgress();
                view.getProgressControl().setVisibility(View.GONE);
                Toast.makeText(ContextHolder.getInstance().getContext(), ContextHolder.getInstance().getContext().getString(R.string.error_message), Toast.LENGTH_LONG).show();
                return;
            }
            // Code "0" goes to handleScanSuccess, 2509 goes to handleSessionExpired, and any other
            // code shows its message in an alert; all three then reach the cleanup below.
            switch (scanResult.getError_code()) {
                case "0":
                    handleScanSuccess(scanResult);
                    break;
                case "2509":
                    handleSessionExpired(result);
                    break;
                default:
                    view.showAlert(scanResult.getError_msg());
            }
            dismissProgress();
            view.getProgressControl().setVisibility(View.GONE);
        }

        @Override
        public void onError(int requestId, HttpResponse response, Exception e) {
            if (requestId == 1002) {
                EventBusHelper.postUpdateEvent(false);
            }
            // Here only the dialog is dismissed; the progress control's visibility is left as it
            // is.
            dismissProgress();
        }

        @Override
        public void onFailure(HttpResponse response, int requestId, Exception e) {

        }
    }
}

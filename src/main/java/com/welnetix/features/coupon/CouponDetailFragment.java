/*
 * Shows one coupon's detail page on top of CouponQrScanModule, whose fields (rootView, coupon,
 * couponStatus, itemId, selectedItems, lastError, scanner, imageLoader) it reads and sets.
 * newInstance stores the coupon id, then onCreate builds the presenter and reads the arguments.
 * onCreateView inflates the layout once, injects views and sends the detail request. onResume
 * calls refreshStatus. parseStatus handles a status response: it stores couponStatus, may fetch
 * the QR list, tags the use button and updates the redeem and favorite views. Results from other
 * screens come back through onActivityResult, where the request code picks either the load handler
 * or the favorite handler.
 */
package com.welnetix.features.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.coupon.detail.CouponControllerHolder;
import com.welnetix.features.coupon.modules.CouponQrScanModule;
import com.welnetix.global_helper.EventHelper;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.share.ShareData;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.generateUrl.CalabashManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.coupon.StatusModel;
import com.velvedex.ConfigManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponDetailFragment extends CouponQrScanModule {

    /**
     * The detail image posts a language event with the coupon's name and thumbnail URL. The use
     * button starts a redeem through the presenter. Any other view is ignored.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.equals(mImageCouponDetail))
                EventHelper.postLanguageEvent(coupon.getCouponList().getName(), coupon.getCouponList().getThumbListUrl());
            else if (view.equals(mImageUseButton))
                // Request redeem coupon
                getPresenter().getRedeemHelper().onRedeemClicked();
        }

    };

    /**
     * Runs only from onCreateView while rootView is still null. The web view setup, the listener
     * binding, the detail request and the event registration therefore happen once per fragment
     * instance.
     */
    private void setupViews() {
        // Set up description webview
        WebViewHelper.setupWebView(mDescriptionCouponDetail, this.getContext());

        // Bind required click listeners
        bindClickListeners();

        // Send coupon detail request
        loadDetailPage();

        // Bind itself for events handling
        postEvent(this);
    }

    private void loadDetailPage() {
        // lastError holds the detail URL built from a copy of selectedItems. That copy contains
        // the itemId added in readArguments.
        lastError = DetailManager.getDetailItemUrl(this.getContext(), new java.util.ArrayList<>(selectedItems));

        // Send request into service
        RequestHelper.sendCachedRequest(this.getContext(), getPresenter().getDetailPresenter().getDetailCallback(), lastError, true, getClass(), 0, "none");
    }

    /**
     * Called from parseStatus after couponStatus is set, because both presenter calls act on the
     * new status.
     */
    private void refreshRedeemState() {
        // Set current view for redeem
        getPresenter().getRedeemHelper().updateRedeemState();

        // Set current view for favorite
        getPresenter().getRedeemHelper().showCooldown();
    }

    /**
     * Only item_id is put into the arguments. readArguments also reads page_id, which is null
     * unless the caller adds it.
     */
    public static CouponDetailFragment newInstance(String id) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putString("item_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /*
         * Favorite result handlers
         */

    public void handleFavoriteResult(Intent data) {
        // A missing extra counts as false, but data itself must not be null. The same flag is
        // written into ShareData.
        needsRefresh = data.getBooleanExtra("favorite_status", false);
        ShareData.getInstance().setFavorite(needsRefresh);

        // Re-posts the stored imageLoader event on the default EventBus, so subscribers receive it
        // again after the favorite change.
        if (imageLoader != null) {
            // Post the stored event again
            de.greenrobot.event.EventBus.getDefault().post(imageLoader);
        }
    }

    /**
     * Any exception thrown while parsing or applying the status is caught and printed.
     * hideProgress sits inside the try, so it is skipped in that case.
     */
    @Override
    protected void parseStatus(String content) {
        // Parse status model
        try {
            // Retrieve status model from response content
            statusModel = GsonProvider.getInstance().getGson().create().fromJson(content, StatusModel.class);

            // Check if status code is successful or not
            if (statusModel.getError_code().equals("0")) {
                // Pass parsed coupon status object to member reference
                couponStatus = statusModel.getCouponStatus();

                // The QR list is fetched only when ConfigManager reports order history for the
                // current context.
                if (ConfigManager.getInstance().isOrderHistory(ContextHolder.getInstance().getContext())) {
                    loadQrList(getItemId());
                }

                // Refresh button tag
                getUseButton().setTag("coupon_detail_use_" + couponStatus.getRedeem().is_use());

                // Set favorite state once model has been parsed
                ShareData.getInstance().setFavorite(couponStatus.getIs_wallet());

                // Refresh redeem and favorite views
                this.refreshRedeemState();
            } else {
                // Show error message directly from server
                this.showAlert(statusModel.getError_msg());
            }

            //--------------------------------------------------------------------------------
            //  Close progress dialog
            //--------------------------------------------------------------------------------
            this.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the QR list for a coupon. It saves the redeem display type, the item id, and the
     * first QR entry, or "none" when the list is empty. When the request errors or fails, nothing
     * is saved.
     */
    public void loadQrList(String couponId) {
        final String url = CalabashManager.getQRList(ContextHolder.getInstance().getContext(), couponId);

        HttpCallback callback = new HttpCallback() {

            @Override
            public void onError(int statusCode, HttpResponse tag, Exception error) {
            }

            @Override
            public void onFailure(HttpResponse tag, int statusCode, Exception error) {
            }

            @Override
            public void onResponse(int statusCode, HttpResponse tag, String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Expects content shaped like {"results":{"qr_list":[...]}}. A missing key
                    // throws a JSONException, which is caught below, and nothing is saved.
                    JSONArray jsonQRArray = jsonObject.getJSONObject("results").getJSONArray("qr_list");
                    if (jsonQRArray.length() > 0) {
                        // couponStatus is read when the response arrives. It is already set,
                        // because parseStatus assigns it before calling loadQrList.
                        if (couponStatus.getRedeem().getType_display().equals("Button Use")) {
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), jsonQRArray.getString(0));
                        } else {
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), jsonQRArray.getString(0));
                        }
                    } else {
                        if (couponStatus.getRedeem().getType_display().equals("Button Use")) {
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), "none");
                        } else {
                            ConfigManager.getInstance().saveCalabashType(ContextHolder.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), "none");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };

        RequestHelper.sendCachedRequest(getContext(), callback, url, true, getClass(), 0, "none");
    }

    /*
     * Lifecycle
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The toolbar title comes from the page config loaded in readArguments during onCreate.
        super.onActivityCreated(savedInstanceState);

        // Mark this page as ready
        this.getHelper().getHelper().setupToolbar(this.getPageConfig().getMyPageConfig().pageTitleName, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode is examined. A code equal to Activity.RESULT_OK goes to the load
        // handler and logs a "_redeem" success event, 99 goes to handleFavoriteResult, and
        // anything else is ignored.
        if (requestCode == Activity.RESULT_OK) {
            CouponDetailFragment.this.getPresenter().getLoadHandler().handleIntent(data);
            AnalyticsTracker.sendEvent(getContext(), "_redeem", "success", LanguageHelper.getLocalizedName(coupon.getCouponList().getName()));
        } else if (requestCode == 99)
            this.handleFavoriteResult(data);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The presenter must exist before onCreateView, because setupViews and loadDetailPage use
        // getPresenter.
        presenter = new CouponControllerHolder(this);
        this.readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle icicle) {
        // rootView is reused when the view is requested again, so injection and setupViews are not
        // repeated for the same instance.
        if (rootView == null) {
            rootView = inflate.inflate(R.layout.fragment_coupon_detail, container, false);
            ButterKnife.inject(this, rootView);
            this.setupViews();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The scanner fragment is removed on detach only while the fragment manager's back stack
        // has entries.
        if (scanner != null) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                this.getHostActivity().getSupportFragmentManager().beginTransaction().remove(scanner).commit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the status on every resume, so the redeem and favorite views reflect changes
        // made on other screens.
        this.refreshStatus();
    }

    /*
     * Functions
     */

    public void readArguments() {
        // With no arguments, itemId stays unset and selectedItems stays empty.
        Bundle args = getArguments();
        if (args != null) {
            //--------------------------------------------------------------------------------
            // Read argument for coupon id
            //--------------------------------------------------------------------------------
            itemId = args.getString("item_id");
            // Adding the id here is what gives loadDetailPage a non-empty list to build its URL
            // from.
            selectedItems.add(itemId);

            //--------------------------------------------------------------------------------
            // Load argument for page config id
            //--------------------------------------------------------------------------------
            this.loadPageConfig(args.getString("page_id"));

            //--------------------------------------------------------------------------------
            // Record transaction
            //--------------------------------------------------------------------------------
            try {
                // Any exception from recordTransaction is caught here, so argument reading still
                // finishes normally.
                this.recordTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires the injected views, so it must run after ButterKnife.inject, as it does in
     * setupViews.
     */
    protected void bindClickListeners() {
        mImageCouponDetail.setOnClickListener(clickListener);
        mImageUseButton.setOnClickListener(clickListener);
    }
}

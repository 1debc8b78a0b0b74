package com.welnetix.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.torbeza.generateUrl.ItemStatusManager;
import com.torbeza.model.coupon.CouponStatusResultsModel;
import com.torbeza.model.coupon.StatusModel;
import com.velvedex.SpnConfig;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.applications.GsonProvider;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the detail pages: the item that BaseActivity passed in "item_id", the request URLs the
 * page builds, the item's status for the logged-in user, and what the toolbar shares.
 */
public class CouponFragment extends BaseFragment {

    protected String itemId;

    /** The ids that the detail request asks for. */
    protected List<String> itemIds = new ArrayList<>();

    protected List<String> selectedItems = new ArrayList<>();

    /** Request URLs of the page. */
    protected String lastError, url, detailUrl, historyUrl;

    protected StatusModel statusModel;

    protected CouponStatusResultsModel couponStatus;

    public String getItemId() {
        // Read from the arguments once and cached. A null result is read again on each call until
        // the arguments hold an id.
        if (itemId == null && getArguments() != null) {
            itemId = getArguments().getString("item_id");
        }
        return itemId;
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public CouponStatusResultsModel getCouponStatus() {
        return couponStatus;
    }

    /** The page that shows items of this type from this applayout, as the config registered it. */
    public void buildConfigKey(String pageType, String applayoutId) {
        // The key is "<pageType>.<applayoutId>", for example "coupon.12". A null part appears in
        // the key as the text "null".
        configKey = SpnConfig.getInstance().getString(pageType + "." + applayoutId);
    }

    /** Sets what the toolbar's share buttons share: this item. */
    public void trackEvent(Fragment fragment, String title, String description, String picture) {
        ShareHelper.shareContent(fragment, title, description, picture, null, getItemId());
    }

    /** Stores the item's view in the impression log. */
    public void recordTransaction() {
        FeatureAdapter.saveTransaction(getItemId(), getPageName());
    }

    /** Asks the server for the item's status for this user; parseStatus takes the answer. */
    public void refreshStatus() {
        // Without an item id, or while detached, no request is sent and the previous status stays.
        if (getItemId() == null || getContext() == null) {
            return;
        }
        String statusUrl = ItemStatusManager.getStatusByItemIdUrl(getContext(), getItemId());
        RequestHelper.sendCachedRequest(getContext(), new HttpCallback() {
            @Override
            public void onResponse(int state, HttpResponse call, String response) {
                // parseStatus only sets fields, so an answer arriving after the page's view is
                // gone touches no views.
                parseStatus(response);
            }

            @Override
            public void onError(int state, HttpResponse call, Exception e) {
                Log.e(logTag, String.valueOf(e));
            }

            @Override
            public void onFailure(HttpResponse call, int state, Exception e) {
                Log.e(logTag, String.valueOf(e));
            }
        }, statusUrl, false, getClass(), 0, "none");
    }

    protected void parseStatus(String content) {
        try {
            // Empty content yields a null model. Its NullPointerException on the next line is
            // absorbed by the catch, leaving statusModel null.
            statusModel = GsonProvider.getInstance().getGson().create().fromJson(content, StatusModel.class);
            // On any other error code, statusModel is replaced but couponStatus keeps its previous
            // value.
            if ("0".equals(statusModel.getError_code())) {
                couponStatus = statusModel.getCouponStatus();
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }
}

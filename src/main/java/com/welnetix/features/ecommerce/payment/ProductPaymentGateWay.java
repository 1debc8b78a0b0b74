/*
 * Runs the payment step. onCreateView builds the checkout push URL from the shipping and payment
 * ids that CheckoutHelper stores, then sends it. onResponse keeps the returned order and loads its
 * gateway into the WebView, either from an address or as raw HTML. From then on, the WebViewClient
 * checks each page start. A URL that starts with the order's success URL posts a ListItem for the
 * payment detail component, titled with the order id. A URL that starts with the fail URL alerts
 * and goes back.
 */
package com.welnetix.features.ecommerce.payment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.ecommerce.helper.CheckoutHelper;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.structure.model.ListItem;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.payment.PaymentPushModel;
import com.torbeza.model.product.payment.PaymentPushOrderModel;

import de.greenrobot.event.EventBus;

/**
 * Payment step of the checkout ("payment_page"): pushes the cart as an order with the saved
 * shipping option and payment method, then shows the payment gateway's page for it. Reaching the
 * order's success URL opens the order complete page for the order; its fail URL goes back.
 */
public class ProductPaymentGateWay extends BaseFragment implements HttpCallback {

    private WebView paymentWebView;
    private ProgressBar loading;
    /**
     * Set from a successful push reply, and read by both the URL checks and openOrderComplete. It
     * stays null after an error reply.
     */
    private PaymentPushOrderModel order;

    public static ProductPaymentGateWay newInstance(String pageId) {
        ProductPaymentGateWay fragment = new ProductPaymentGateWay();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_gateway, container, false);
        paymentWebView = (WebView) rootView.findViewById(R.id.payment_webview);
        loading = (ProgressBar) rootView.findViewById(R.id.loadingview);
        // The gateway pages loaded below run with JavaScript enabled.
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        paymentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page starts before a successful push reply are not matched against anything.
                if (order == null || url == null) {
                    return;
                }
                // The check uses startsWith, so a success URL with extra query parameters still
                // matches. It is tested before the fail URL, so a URL that matches both counts as
                // success.
                if (order.getSuccess_url() != null && url.startsWith(order.getSuccess_url())) {
                    // stopLoading keeps the WebView from showing the return page itself before the
                    // app moves on.
                    view.stopLoading();
                    openOrderComplete();
                } else if (order.getFail_url() != null && url.startsWith(order.getFail_url())) {
                    view.stopLoading();
                    showAlert(getString(R.string.payment_failed_message));
                    goBack();
                }
            }
        });

        configKey = getArguments().getString("page_id");
        loadPageConfig(configKey);
        // The app keeps no address id: the server knows the user's shipping form answer.
        String pushUrl = EcommerceManager.getCheckOutPush(getContext(), getPageName(),
                CheckoutHelper.getInstance().getShipping(getContext()),
                CheckoutHelper.getInstance().getPaymentMethod(getContext()), "");
        // The shipping and payment ids are read once, when the URL is built, so choices saved
        // after this point do not change this push.
        RequestHelper.sendCachedRequest(getContext(), this, pushUrl, false, getClass(), 0, "none");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHelper().getHelper().setupToolbar(pageConfig.getMyPageConfig().pageTitleName, false);
    }

    /** Opens the order complete page with the pushed order's id as its item. */
    private void openOrderComplete() {
        ListItem item = new ListItem(pageConfig.getMyPageConfig().paymentDetailComponentId);
        // The order id goes in the item's title, as the order history does for its rows.
        item.setTitle(order.getOrder_id());
        EventBus.getDefault().post(item);
    }

    @Override
    public void onResponse(int state, HttpResponse call, String response) {
        loading.setVisibility(View.GONE);
        PaymentPushModel push = GsonProvider.getInstance().getGson().create().fromJson(response, PaymentPushModel.class);
        // Only the error code "0" counts as success. On any other code, order stays unset and the
        // WebView loads nothing.
        if (!"0".equals(push.getError_code())) {
            showAlert(push.getError_msg());
            return;
        }
        // order is set before the WebView loads anything, so the client's URL checks see it from
        // the first page start.
        order = push.getResults().getOrderlistResult();
        // The gateway is either an address to open or a page (usually a form that posts itself).
        if (order.getGo_url() != null && order.getGo_url().length() > 0) {
            // A non-empty go URL wins. An empty or null one falls through to the raw HTML.
            paymentWebView.loadUrl(order.getGo_url());
        } else {
            // The null base URL leaves the HTML with no base for relative links. The content is
            // declared as UTF-8 HTML.
            paymentWebView.loadDataWithBaseURL(null, order.getRaw_html(), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onError(int state, HttpResponse call, Exception e) {
        loading.setVisibility(View.GONE);
        showAlert(e.getMessage());
    }

    @Override
    public void onFailure(HttpResponse call, int state, Exception e) {
    }
}

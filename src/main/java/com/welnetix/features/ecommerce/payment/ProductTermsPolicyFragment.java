/*
 * Shows the checkout policy for one item as a title and HTML body, with Accept and Cancel image
 * buttons under it. onCreateView reads "page_id", loads that page's config, wires both buttons
 * from it and requests the policy, with this fragment as the callback. onResponse parses the JSON
 * into a CheckoutPolicy and either fills the title and WebView or shows the server's message.
 * Accept hands the configured payment component to the EventBus and Cancel calls goBack.
 */
package com.welnetix.features.ecommerce.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.model.ListItem;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.termofservice.CheckoutPolicy;
import com.velvedex.SpnConfig;

import de.greenrobot.event.EventBus;

/**
 * Terms-of-service step of the checkout ("term_of_service_page"): shows the checkout policy whose
 * id BaseActivity passes as "item_id"; Accept goes on to the payment page, Cancel goes back.
 */
public class ProductTermsPolicyFragment extends BaseFragment implements HttpCallback {

    /**
     * These views are bound in onCreateView and used later by the network callbacks.
     */
    private TextView titleText;
    private WebView policyWebView;
    private ProgressBar loading;

    /**
     * Only "page_id" is put here; onCreateView also reads "item_id" from the same arguments
     * bundle, so that key is added by whoever opens the page.
     */
    public static ProductTermsPolicyFragment newInstance(String pageId) {
        ProductTermsPolicyFragment fragment = new ProductTermsPolicyFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_terms_policy, container, false);
        titleText = (TextView) rootView.findViewById(R.id.terms_policy_title);
        policyWebView = (WebView) rootView.findViewById(R.id.terms_policy_webview);
        loading = (ProgressBar) rootView.findViewById(R.id.loadingview);
        ImageView acceptButton = (ImageView) rootView.findViewById(R.id.terms_accept_button);
        ImageView cancelButton = (ImageView) rootView.findViewById(R.id.terms_cancel_button);

        // The config must load before the next lines, because the button images, the accept target
        // and the toolbar title all read pageConfig.
        configKey = getArguments().getString("page_id");
        loadPageConfig(configKey);
        ImageLoader.getInstance().displayImage(
                SpnConfig.getInstance().getSetting(pageConfig.getMyPageConfig().acceptButtonImageId), acceptButton);
        ImageLoader.getInstance().displayImage(
                SpnConfig.getInstance().getSetting(pageConfig.getMyPageConfig().cancelButtonImageId), cancelButton);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept does not switch pages itself; it posts a ListItem carrying the configured
                // payment component id on the default EventBus for a subscriber to handle.
                EventBus.getDefault().post(new ListItem(pageConfig.getMyPageConfig().paymentComponentId));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // The WebView is configured before the request goes out, so it is ready when onResponse
        // loads HTML into it.
        WebViewHelper.setupWebView(policyWebView, getActivity());
        RequestHelper.sendCachedRequest(getContext(), this, EcommerceManager.getCheckOutPolicy(getContext(),
                getPageName(), getArguments().getString("item_id")), false, getClass(), 0, "none");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHelper().getHelper().setupToolbar(pageConfig.getMyPageConfig().pageTitleName, false);
    }

    @Override
    public void onResponse(int state, HttpResponse call, String response) {
        // The spinner is hidden first, whether the reply reports success or an error.
        loading.setVisibility(View.GONE);
        CheckoutPolicy policy = GsonProvider.getInstance().getGson().create().fromJson(response, CheckoutPolicy.class);
        // Only an error_code of exactly "0" counts as success; calling equals on the literal also
        // covers a missing error code, which then shows the error message.
        if ("0".equals(policy.getError_code())) {
            titleText.setText(policy.getResults().getName());
            // With the asset base URL, relative links in the policy HTML resolve inside the app's
            // html assets. The style block built from the page's body text colour is appended
            // after the server's detail HTML.
            policyWebView.loadDataWithBaseURL("file:///android_asset/html/", policy.getResults().getDetail()
                    + WebViewHelper.buildStyleHtml(pageConfig.getMyPageConfig().textColorBody), "text/html", "UTF-8", null);
        } else {
            showAlert(policy.getError_msg());
        }
    }

    @Override
    public void onError(int state, HttpResponse call, Exception e) {
        // A request error hides the spinner and shows the exception's message in an alert.
        loading.setVisibility(View.GONE);
        showAlert(e.getMessage());
    }

    @Override
    public void onFailure(HttpResponse call, int state, Exception e) {
    }
}

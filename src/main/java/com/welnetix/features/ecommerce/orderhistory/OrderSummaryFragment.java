/*
 * Shows the cart before payment. The checkout data reply fills in the product lines and the total.
 * When the reply has a shipping list, the first entry's country id is saved as the shipping choice
 * through CheckoutHelper. Confirm posts a ListItem for the configured terms-of-service component,
 * titled with the policy id that CheckoutHelper holds.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.ecommerce.helper.CheckoutHelper;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.NumberFormatter;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.CheckoutDataProductModel;
import com.torbeza.model.product.checkout.CartProductModel;
import com.torbeza.model.product.checkout.OrderCheckOutModel;

import de.greenrobot.event.EventBus;

/**
 * Order summary step of the checkout ("order_summary_page"): the cart's lines and totals from the
 * checkout data; Confirm opens the terms-of-service page for the policy the cart saved.
 */
public class OrderSummaryFragment extends BaseFragment implements HttpCallback {

    private TextView itemsText;
    private TextView totalText;
    private ProgressBar loading;

    public static OrderSummaryFragment newInstance(String pageId) {
        OrderSummaryFragment fragment = new OrderSummaryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_summary, container, false);
        itemsText = (TextView) rootView.findViewById(R.id.order_summary_items);
        totalText = (TextView) rootView.findViewById(R.id.order_summary_total);
        loading = (ProgressBar) rootView.findViewById(R.id.list_loading);
        rootView.findViewById(R.id.order_summary_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListItem item = new ListItem(pageConfig.getMyPageConfig().termOfServiceComponentId);
                // The policy id is read when the button is tapped, not at load, so the value used
                // is whatever was saved last.
                item.setTitle(CheckoutHelper.getInstance().getTermsOfService(getContext()));
                EventBus.getDefault().post(item);
            }
        });

        configKey = getArguments().getString("page_id");
        loadPageConfig(configKey);
        RequestHelper.sendCachedRequest(getContext(), this,
                EcommerceManager.getCheckOutData(getContext(), getPageName()), false, getClass(), 0, "none");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHelper().getHelper().setupToolbar(pageConfig.getMyPageConfig().pageTitleName, false);
    }

    @Override
    public void onResponse(int state, HttpResponse call, String response) {
        loading.setVisibility(View.GONE);
        CheckoutDataProductModel checkoutData = GsonProvider.getInstance().getGson().create()
                .fromJson(response, CheckoutDataProductModel.class);
        // Only the error code "0" counts as success. Any other code alerts with the server's
        // message and saves no shipping choice.
        if (!"0".equals(checkoutData.getError_code())) {
            showAlert(checkoutData.getError_msg());
            return;
        }
        OrderCheckOutModel order = checkoutData.getResults().getOrderdata();
        // In the checkout data the currency sits one level deeper than in the order replies, under
        // format, then currency, then short.
        String currency = order.getFormat().getCurrency().getShort();
        StringBuilder lines = new StringBuilder();
        for (CartProductModel product : order.getCart()) {
            // A line joins the name, two spaces and "x" with the count, two spaces, the formatted
            // price_total, a space and the currency. price_total must be a numeric string for
            // parseDouble.
            lines.append(product.getName()).append("  x").append(product.getCount()).append("  ")
                    .append(NumberFormatter.format(Double.parseDouble(product.getPrice_total())))
                    .append(" ").append(currency).append("\n");
        }
        itemsText.setText(lines.toString().trim());
        // The total shows the item count and price from the order's price block, not a sum of the
        // lines above.
        totalText.setText(getString(R.string.order_summary_total_format, order.getPrice().getItem_count(),
                NumberFormatter.format(Double.parseDouble(order.getPrice().getPrice())), currency));

        // The shipping option the order goes with, for the payment step's push.
        if (order.getShipping() != null && order.getShipping().getShipping_list().size() > 0) {
            // Only the first shipping entry is used. With no shipping block or an empty list,
            // nothing is saved, and the value from an earlier visit stays for the payment step,
            // which sends it as the shipping parameter of the push.
            CheckoutHelper.getInstance().saveShipping(getContext(),
                    order.getShipping().getShipping_list().get(0).getCountry_id());
        }
    }

    @Override
    public void onError(int state, HttpResponse call, Exception e) {
        loading.setVisibility(View.GONE);
        // A request error hides the progress bar and alerts with the exception's message. The item
        // and total views keep their layout text.
        showAlert(e.getMessage());
    }

    @Override
    public void onFailure(HttpResponse call, int state, Exception e) {
    }
}

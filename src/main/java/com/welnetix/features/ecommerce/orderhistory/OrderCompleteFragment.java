/*
 * Shows one order. onCreateView finds the text views, loads the page config named by "page_id" and
 * requests the order view for that page and item id. onResponse parses the reply with Gson, then
 * fills in the id and time, the status, one line per item, the totals and, if present, the
 * address. The progress bar is hidden in onResponse and onError, but not in onFailure, which does
 * nothing.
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
import com.welnetix.base.CouponFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.NumberFormatter;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.checkout.CartProductModel;
import com.torbeza.model.product.orderlist.OrderListAddressModel;
import com.torbeza.model.product.orderlist.OrderViewModel;
import com.torbeza.model.product.orderlist.OrderViewResultModel;

/**
 * One order ("payment_detail_page"), after payment or from the order history: a detail page, so
 * BaseActivity passes the order id as "item_id"; shows the order as /mcommerce/order/view/ returns it.
 */
public class OrderCompleteFragment extends CouponFragment implements HttpCallback {

    private TextView orderIdText;
    private TextView statusText;
    private TextView itemsText;
    private TextView totalText;
    private TextView addressText;
    private ProgressBar loading;

    public static OrderCompleteFragment newInstance(String pageId) {
        OrderCompleteFragment fragment = new OrderCompleteFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_complete, container, false);
        orderIdText = (TextView) rootView.findViewById(R.id.order_complete_id);
        statusText = (TextView) rootView.findViewById(R.id.order_complete_status);
        itemsText = (TextView) rootView.findViewById(R.id.order_complete_items);
        totalText = (TextView) rootView.findViewById(R.id.order_complete_total);
        addressText = (TextView) rootView.findViewById(R.id.order_complete_address);
        loading = (ProgressBar) rootView.findViewById(R.id.loadingview);

        configKey = getArguments().getString("page_id");
        // The page config loads here, before the URL is built and before onActivityCreated reads
        // pageConfig for the toolbar title.
        loadPageConfig(configKey);
        url = EcommerceManager.getOrderView(getContext(), getPageName(), getItemId());
        RequestHelper.sendCachedRequest(getContext(), this, url, false, getClass(), 0, "none");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so pageConfig is already loaded when the
        // title is read.
        getHelper().getHelper().setupToolbar(pageConfig.getMyPageConfig().pageTitleName, false);
    }

    @Override
    public void onResponse(int state, HttpResponse call, String response) {
        loading.setVisibility(View.GONE);
        OrderViewModel model = GsonProvider.getInstance().getGson().create().fromJson(response, OrderViewModel.class);
        // Only an error code of exactly "0" counts as success. Any other code, including a missing
        // one, shows the server's message and leaves every field as the layout set it.
        if (!"0".equals(model.getError_code())) {
            showAlert(model.getError_msg());
            return;
        }
        OrderViewResultModel order = model.getResults();
        // This one short currency label is appended after both the order price and the shipping
        // price.
        String currency = order.getFormat().getCurrencyShort();
        orderIdText.setText(getString(R.string.order_id_format, order.getOrder_id(), order.getTime_created()));
        statusText.setText(order.getStatus());
        StringBuilder lines = new StringBuilder();
        for (CartProductModel product : order.getOrder_item()) {
            // Each product becomes a line of its name, two spaces, "x" and its count. For example,
            // a name "Brush" with count 2 gives "Brush  x2". trim then drops the newline after the
            // last line.
            lines.append(product.getName()).append("  x").append(product.getCount()).append("\n");
        }
        itemsText.setText(lines.toString().trim());
        // price and price_shipping arrive as strings and must be numeric, because
        // Double.parseDouble rejects anything else. They are parsed before being formatted.
        totalText.setText(getString(R.string.order_complete_total_format,
                NumberFormatter.format(Double.parseDouble(order.getPrice())), currency,
                NumberFormatter.format(Double.parseDouble(order.getPrice_shipping())), currency));
        OrderListAddressModel address = order.getAddress();
        // The address is optional. Without it the address view keeps its layout text. With it, the
        // view shows name, street address, city and zip code together, and phone, one per line.
        if (address != null) {
            addressText.setText(address.getName() + "\n" + address.getAddress() + "\n" + address.getCity()
                    + " " + address.getZipcode() + "\n" + address.getTel());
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

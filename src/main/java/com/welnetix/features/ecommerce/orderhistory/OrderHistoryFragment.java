/*
 * Lists the user's orders. onCreateView loads the page config and requests the order list, and
 * onResponse turns each order into a two-line text row in a plain ArrayAdapter. The orders field
 * holds the parsed results in row order, so a row tap looks up its order by position. The tap then
 * posts a ListItem for the configured order detail component, with the order id as its title. An
 * empty result or a request error shows the no-item view.
 */
package com.welnetix.features.ecommerce.orderhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.NumberFormatter;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.orderlist.OrderListModel;
import com.torbeza.model.product.orderlist.OrderListResultModel;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The user's orders ("order_history_page"), one row each; a tap opens the order on the page the
 * config names as the order detail page.
 */
public class OrderHistoryFragment extends BaseFragment implements HttpCallback {

    private ListView orderList;
    private View noItemView;
    private ProgressBar loading;
    /**
     * The field is replaced as a whole on each successful reply. It must stay index-aligned with
     * the adapter's rows, because the click handler indexes it by the row position.
     */
    private List<OrderListResultModel> orders = new ArrayList<>();

    public static OrderHistoryFragment newInstance(String pageId) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_history, container, false);
        orderList = (ListView) rootView.findViewById(R.id.order_history_list);
        noItemView = rootView.findViewById(R.id.relative_no_item);
        loading = (ProgressBar) rootView.findViewById(R.id.list_loading);
        orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItem item = new ListItem(pageConfig.getMyPageConfig().orderDetailComponentId);
                // The order id travels as the item's title, for the detail page to use.
                item.setTitle(orders.get(position).getOrder_id());
                EventBus.getDefault().post(item);
            }
        });

        configKey = getArguments().getString("page_id");
        loadPageConfig(configKey);
        RequestHelper.sendCachedRequest(getContext(), this,
                EcommerceManager.getOrderList(getContext(), getPageName()), false, getClass(), 0, "none");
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
        OrderListModel model = GsonProvider.getInstance().getGson().create().fromJson(response, OrderListModel.class);
        // On an error reply, the list and the rows already shown stay as they were.
        if (!"0".equals(model.getError_code())) {
            showAlert(model.getError_msg());
            return;
        }
        orders = model.getResults().getOrder_list();
        List<String> rows = new ArrayList<>();
        for (OrderListResultModel order : orders) {
            // The first line comes from order_id_format with the id and creation time. After a
            // newline comes order_history_row_format with the item count, the formatted price, the
            // short currency and the status.
            rows.add(getString(R.string.order_id_format, order.getOrder_id(), order.getTime_created()) + "\n"
                    + getString(R.string.order_history_row_format, order.getItem_count(),
                    NumberFormatter.format(Double.parseDouble(order.getPrice())),
                    order.getFormat().getCurrencyShort(), order.getStatus()));
        }
        // A new adapter is installed even for an empty result, which clears any rows from an
        // earlier reply.
        orderList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        // The no-item view's visibility follows the parsed list, so it is shown exactly when there
        // are no orders.
        noItemView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(int state, HttpResponse call, Exception e) {
        loading.setVisibility(View.GONE);
        // An error shows the no-item view and keeps any earlier rows. Unlike the other order
        // pages, it shows no alert.
        noItemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(HttpResponse call, int state, Exception e) {
    }
}

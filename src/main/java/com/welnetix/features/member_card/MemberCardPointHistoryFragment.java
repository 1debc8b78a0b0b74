/*
 * Shows the member's point total and point history, fetched from the network when the view is
 * created and again on each swipe refresh. The fields are shared with the
 * MemberCardPointHistoryVariableModule base class. onCreate reads the page key from the arguments
 * and loads the page config. onCreateView inflates and injects the views, wires the refresh
 * gesture, then fires the request. HistoryResponseListener fills the total and builds a
 * MemberCardHistoryAdapter on success. onHistoryLoadFailed only tidies the loading and empty-state
 * views on error or failure.
 */
package com.welnetix.features.member_card;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.member_card.adapter.MemberCardHistoryAdapter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.state2.ContextHolder;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.memberCard.MemberCardModel;

import java.util.HashMap;
import java.util.Map;

public class MemberCardPointHistoryFragment extends MemberCardPointHistoryVariableModule {

    /**
     * Only page_id is stored, so the item_id read in onCreate comes back null for fragments built
     * here.
     */
    public static MemberCardPointHistoryFragment newInstance(
            String pageId) {
        MemberCardPointHistoryFragment fragmentDemo = new MemberCardPointHistoryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragmentDemo.setArguments(args);
        return fragmentDemo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() is non-null only when the fragment was built through newInstance.
        configKey = bundle.getString("page_id");
        itemId = bundle.getString("item_id");
        // Android calls onCreate before onCreateView, so the page config is loaded before any view
        // or request code runs.
        loadPageConfig(configKey);

    }

    /**
     * Runs on first view creation and on every pull-to-refresh. Each call builds fresh request
     * params and a new listener, and the reply always arrives in HistoryResponseListener.
     */
    private void requestHistory() {
        loadBackground();
        historyUrl = ListManager.getMemberCardHistoryurl(getContext());
        RequestHelper.sendNetworkRequest(getContext(), new HistoryResponseListener(),
                historyUrl, this.getClass(), buildParams(), 0, "none");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView is inflated only once per fragment instance. A later onCreateView, such as
        // after returning from the back stack, reuses the same view tree and still re-injects and
        // re-requests.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_card_point_history,
                    container, false);
        }
        // Injection has to come before initSwipeRefresh and requestHistory, because both touch the
        // injected swipe layout and list views.
        ButterKnife.inject(this, rootView);
        initSwipeRefresh();
        requestHistory();
        return rootView;
    }
    //Response Listener for fetching history list

    protected class HistoryResponseListener implements HttpCallback {

        @Override
        public void onResponse(int statusCode, HttpResponse response, String result) {
            Log.e("result", result + ">>");

            // The body is parsed straight into MemberCardModel, and everything below reads from
            // this shared model field.
            model = GsonProvider.getInstance().getGson().create()
                    .fromJson(result, MemberCardModel.class);
            LinearLayoutManager layoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());
            // Only error code "0" updates the card and list. Any other code leaves the views as
            // they were, apart from stopping the refresh spinner below.
            if (model.getError_code().equals("0")) {
                historyPointCard.setVisibility(View.VISIBLE);
                pointMemberCardPoint.setText(model.getResults().getTotal_point());
                // A non-empty history gets a brand-new adapter, which replaces the one set by any
                // earlier load. An empty history shows the no-history layout instead.
                if (model.getResults().getHistory().size() > 0) {
                    MemberCardHistoryAdapter adapter = new MemberCardHistoryAdapter(model.getResults().getHistory(), configKey);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    listLoading.setVisibility(View.GONE);
                } else {
                    listLoading.setVisibility(View.GONE);
                    layoutNoHistory.setVisibility(View.VISIBLE);
                }
            }
            // This runs whatever the error code, so a pull-to-refresh spinner never stays stuck
            // after a reply.
            swipeRefreshLayout.setRefreshing(false);


        }

        @Override
        public void onError(int i, HttpResponse httpResponse, Exception e) {
            onHistoryLoadFailed();
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int i, Exception e) {
            onHistoryLoadFailed();
        }
    }

    /**
     * If an earlier load already made the list visible, that list stays on screen. The no-history
     * layout appears only when nothing has been shown yet.
     */
    private void onHistoryLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        listLoading.setVisibility(View.GONE);
        if (recyclerView.getVisibility() != View.VISIBLE) {
            layoutNoHistory.setVisibility(View.VISIBLE);
        }
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestHistory();
            }
        });
    }

    /**
     * Sends the API key and the current session code, both read from CMSManager on every request.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(getContext()));


        return params;
    }
}

/*
 * Shows one information detail item in a web view loaded from a network request. onCreate builds
 * the helpers. The first onCreateView inflates and binds the layout, then initialize configures
 * the web view, reads item_id and page_id from the arguments, records a transaction, builds the
 * detail URL from the collected item ids and sends a cached request whose callback comes from the
 * network helper. onActivityCreated runs after that and titles the toolbar from the loaded page
 * config; onResume refreshes the status each time.
 */
package com.welnetix.features.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.information.helper.InformationHelpers;
import com.welnetix.features.information.modules.InformationVariableModule;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.torbeza.generateUrl.DetailManager;

import java.util.ArrayList;

/**
 * Fragment showing an information detail page.
 * Use the {@link InformationDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InformationDetailFragment extends InformationVariableModule {


    public static InformationDetailFragment newInstance() {

        InformationDetailFragment fragment = new InformationDetailFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        helpers = new InformationHelpers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeping rootView means later onCreateView calls return the same view and skip
        // initialize, so the web view is not set up again and the request is not repeated.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_information_detail, container, false);
            ButterKnife.inject(this, rootView);

            initialize();
        }

        return rootView;
    }

    private void initialize() {

        WebViewHelper.setupWebView(mWebview, getContext());

        loadArguments();
        loadUrl();
        postEvent(this);

    }

    @Override
    public void onResume() {

        super.onResume();

        refreshStatus();
    }

    private void loadArguments() {

        // Arguments must be set before the fragment is created, because newInstance sets none and
        // both keys are read here.
        Bundle args = getArguments();

        itemId = args.getString("item_id");
        // itemIds gathers ids; loadUrl passes a fresh copy of this list to build the URL.
        itemIds.add(itemId);

        loadPageConfig(args.getString("page_id"));

        // A failure while recording the transaction is only printed, so the page config and URL
        // loading still go ahead.
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUrl() {

        url = DetailManager.getDetailItemUrl(getContext(), new ArrayList<>(itemIds));

        RequestHelper.sendCachedRequest(getContext(), helpers.getNetworkHelper().getCallback(), url, true, getClass(), 0, "none");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Depends on loadPageConfig having run inside onCreateView, which comes before this
        // callback.
        getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, true);
    }
}

/*
 * Shows the detail screen for one news item. onCreate builds the NewsComponents presenter and
 * reads the item and page ids from the arguments. The first onCreateView inflates and binds the
 * layout, sets up the web view and requests the item's detail with the network helper's callback,
 * which fills the screen when the response arrives. loadDetail reads getPresenter(), which is safe
 * here because the fragment lifecycle always runs onCreate before onCreateView.
 */
package com.welnetix.features.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.news.helper.NewsComponents;
import com.welnetix.features.news.modules.NewsDetailVariableModule;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.torbeza.generateUrl.DetailManager;

import java.util.ArrayList;

public class NewsDetailFragment extends NewsDetailVariableModule {

    private void setupViews() {
        WebViewHelper.setupWebView(mWebviewDesciption,getContext());
        refreshStatus();
        loadDetail();
        postEvent(this);
    }

    /**
     * newInstance attaches no arguments, so the caller must set a Bundle holding "item_id" and
     * "page_id" before onCreate runs, or getArguments() returns null here. A failure while
     * recording the transaction is printed and does not stop creation.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        this.itemId = args.getString("item_id");
        this.itemIds.add(this.itemId);
        loadPageConfig(args.getString("page_id"));
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static NewsDetailFragment newInstance() {
        return new NewsDetailFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title comes from whichever page config is current at this point, normally the one
        // loaded from "page_id" in readArguments.
        this.getHelper().getHelper().setupToolbar(this.getPageConfig().getMyPageConfig().pageTitleName, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new NewsComponents(this);
        this.readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated tree is cached in rootView, so a later view recreation returns the same
        // views without rebinding them or requesting the detail again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_news_detail, container, false);
            ButterKnife.inject(this, this.rootView);
            this.setupViews();
        }
        return this.rootView;
    }

    public void loadDetail() {
        // A copy of itemIds is handed to DetailManager, so the fragment's own list is not passed
        // on.
        this.detailUrl = DetailManager.getDetailItemUrl(this.getContext(), new ArrayList<>(this.itemIds));
        RequestHelper.sendCachedRequest(this.getContext(), this.getPresenter().getNetworkHelper().getCallback(), this.detailUrl, true, this.getClass(), 0, "none");
    }
}

/*
 * Shows a configurable list page. It reads page and category ids from its arguments, loads the
 * page config and picks the entity fields, then builds a request URL, sets up the recycler view
 * and sends a cached request whose callback fills the list. Most of this work goes through the
 * ListComponents created in onCreate, so onCreate has to run before onCreateView, where initViews
 * reaches those helpers. The view is inflated and initialised once, and later onCreateView calls
 * return the same rootView. A swipe refresh or a result from the category popup sends the request
 * again, and resuming or becoming visible re-notifies the adapter.
 */
package com.welnetix.shoppening_list;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.EntityFieldsConfig;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.shoppening_list.controller.ListComponents;
import com.welnetix.shoppening_list.modules.SPNListModuleVariable;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LineDividerDecoration;
import com.torbeza.generateUrl.ListManager;

public class ShoppeningListFragment extends SPNListModuleVariable {

    // initializes the fragment's arguments
    private void loadArguments() {
        // Arguments come from the newInstance factories. Neither factory sets brand_detail_id, and
        // the single-argument one sets no item_id, so in those cases these fields are null.
        Bundle extra = getArguments();
        pageId = extra.getString("page_id");
        categoryId = extra.getString("item_id");
        brandDetailId = extra.getString("brand_detail_id");
        // This has to run before anything else reads getPageConfig(), which every later step in
        // initViews does.
        loadPageConfig(pageId);
    }

    // filters the list from page arguments
    private void applyItemFilter() {
        // The list is narrowed to the one passed category id only when one was given; otherwise
        // categoryList keeps its inherited contents.
        if (categoryId != null) {
            categoryList.clear();
            categoryList.add(categoryId);
        }
    }

    // resolves shortcut pages, reads the layout style and builds the list url
    private void loadPageState() {
        try {

            // A shortcut page swaps in its root page's config. listType is resolved again because
            // initViews already resolved it against the shortcut's own component id.
            if (getPageConfig().getComponentId().contains("shortcut_page")) {
                loadPageConfig(getPageConfig().getMyPageConfig().rootPageId);
                resolveListType();
            }
            layoutStyle = getPageConfig().getMyPageConfig().componentStyle;
            // This loads the page background image (see ListViewController.fetchData), not the
            // list data.
            getModuleConfig().getViewController().fetchData();
            // The URL uses the listType and categoryList set by the earlier initViews steps, so
            // those steps must come first.
            listUrl = getModuleConfig().getUrlBuilder().buildUrl(getPageConfig(), getPageName(), listType, brandDetailId, categoryList);
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
    }

    // configures the recycler view according to the layout style
    private void setupRecyclerView() {
        // With no layout style, for example after a config failure above, only a toast is shown
        // and the recycler view gets no layout manager.
        if (layoutStyle != null) {
            // Any style containing "_style_grid" gets a grid of spanCount columns; every other
            // style gets a linear list with divider lines.
            if (layoutStyle.contains("_style_grid"))
                setupGridLayout();
            else
                setupLinearLayout();
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setLayoutManager(layoutManager);
        } else
            Toast.makeText(getContext(), getString(R.string.server_problem), Toast.LENGTH_LONG).show();
    }

    // configures the recycler view for linear layout
    private void setupLinearLayout() {
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.addItemDecoration(new LineDividerDecoration(getContext()));
    }

    // configures the recycler view for grid layout
    private void setupGridLayout() {
        layoutManager = new GridLayoutManager(getContext(), spanCount);
    }

    private void resolveListType() {
        // Maps the component id to a set of entity fields. For example, "stamp_card_page" gives
        // brandDescEntityFields, and any id not listed falls back to defaultEntityFields.
        switch (getPageConfig().getComponentId()) {
            case "coupon_page":
                listType = EntityFieldsConfig.brandEntityFields;
                break;
            case "news_page":
                listType = EntityFieldsConfig.brandEntityFields;
                break;
            case "news_press_page":
                listType = EntityFieldsConfig.defaultEntityFields;
                break;
            case "information_page":
                listType = EntityFieldsConfig.basicEntityFields;
                break;
            case "stamp_card_page":
                listType = EntityFieldsConfig.brandDescEntityFields;
                break;
            default:
                listType = EntityFieldsConfig.defaultEntityFields;
                break;
        }
    }

    private void setupRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe sends the same list request again, with isLoading false.
                loadList(false);
            }
        });
    }

    /**
     * The item id becomes categoryId, which applyItemFilter turns into a one-entry category
     * filter.
     */
    public static ShoppeningListFragment newInstance(String page_id, String item_id) {
        ShoppeningListFragment newIns = new ShoppeningListFragment();
        // add arguments to object
        Bundle bun = new Bundle();
        bun.putString("page_id", page_id);
        bun.putString("item_id", item_id);
        newIns.setArguments(bun);
        return newIns;
    }

    // send the list request per config
    private void loadList(boolean isLoading) {
        // Brand branch pages go to the brand callback, which reads a location list. Every other
        // component goes to the list callback. Both use the same listUrl.
        if (getPageConfig().getComponentId().equals("brand_branch_list_page"))
            RequestHelper.sendCachedRequest(getContext(), getModuleConfig().getCallbackHandler().getBrandCallback(), listUrl, isLoading, this.getClass(), 0, "none");
        else
            RequestHelper.sendCachedRequest(getContext(), getModuleConfig().getCallbackHandler().getListCallback(), listUrl, isLoading, this.getClass(), 0, "none");
    }

    /**
     * No item_id is stored here, so categoryId is null and no category filter is applied.
     */
    public static ShoppeningListFragment newInstance(String configKey) {
        ShoppeningListFragment newIns = new ShoppeningListFragment();
        // add arguments to object
        Bundle bun = new Bundle();
        bun.putString("page_id", configKey);
        newIns.setArguments(bun);
        return newIns;
    }

    private void showHighlight() {
        AnalyticsTracker.sendScreenView(getContext(), getPageId() + "_highlight");
    }

    // sets up the list and sends the first request
    private void initViews() {
        // The steps run in this order: arguments, refresh listener, list type, filter, page state,
        // recycler view, analytics, request. An exception stops the remaining steps and is only
        // logged, so an early failure means no request is sent.
        try {
            loadArguments();
            setupRefreshListener();
            resolveListType();
            applyItemFilter();
            loadPageState();
            setupRecyclerView();
            showHighlight();
            loadList(true);
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page of its own sets its toolbar; as a shell's first page or tab the shell sets it.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getHelper().getHelper().setupDynamicToolbar(getPageConfig().getMyPageConfig().pageTitleName, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The popup's selection replaces categoryList, and its search string is built into a URL
        // by ListManager directly rather than by UrlBuilder. The progress dialog shown here is
        // dismissed by ListCallback.
        if(requestCode == Activity.RESULT_OK){
            progressDialog = ProgressDialog.show(getContext(), getPageId(), "Loading . . .", true);
            String search = intent.getStringExtra("popup_category_search_str");
            categoryList = intent.getStringArrayListExtra("popup_category_obj");
            resolveListType();
            String resultUrl = ListManager.getListWithCategoryAndSearch(getContext(), getPageName(), listType, categoryList, search);
            RequestHelper.sendCachedRequest(getContext(), getModuleConfig().getCallbackHandler().getListCallback(), resultUrl, true, this.getClass(), 0, "none");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the helpers here, before onCreateView, gives initViews its URL builder, view
        // controller and callbacks.
        moduleConfig = new ListComponents(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept after the view is destroyed, so a fragment that comes back reuses it
        // without sending the request again.
        if (rootView == null) {
            // inflate layout
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            // filter and send request for data
            initViews();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current screen state is posted on the event bus on every resume.
        getModuleConfig().getEventDispatcher().dispatch();
        // refresh the adapter when the user comes back to the fragment
        if (mRecyclerView.getAdapter() != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before onCreateView, so the rootView check keeps mRecyclerView from
        // being used before it is injected.
        if (isVisibleToUser) {
            if (rootView != null)
                if (mRecyclerView.getAdapter() != null)
                    adapter.notifyDataSetChanged();
        }
    }
}

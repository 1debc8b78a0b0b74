/*
 * Shows a page's product categories as a list and, after a popup returns a search string and
 * selected categories, replaces them with a product list. onCreateView inflates and binds the
 * views once, then loads the background and sets up the list and swipe refresh. onActivityCreated
 * then sends the category request, whose JSON returns to this fragment's onResponse and onError
 * and installs a CategoryAdapter. Product searches go through the inner ProductListCallback, which
 * swaps in a ProductAdapter. The shared adapter field and the adapter type on the RecyclerView
 * decide what swipe refresh and the back key do. searchKeyword and entityFields are static, so
 * every instance shares them.
 */
package com.welnetix.features.ecommerce.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.state.ScreenState;
import com.welnetix.payload.NotificationInfo;
import com.welnetix.features.ecommerce.adapter.CategoryAdapter;
import com.welnetix.features.ecommerce.adapter.ProductAdapter;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.DividerItemDecoration;
import com.welnetix.global_helper.EntityFieldsConfig;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.category.CategoryModel;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.SpnConfig;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressWarnings("ALL")
public class ProductCategoryFragment extends BaseFragment implements HttpCallback {

    private final String tag = getClass().getSimpleName();
    /**
     * Static and public, so it is shared by every instance; onActivityResult sets it and swipe
     * refresh on a product list searches with it again.
     */
    public static String searchKeyword;
    /**
     * Read from the "page_id" argument in onCreateView before loadBackgroundImage uses it; it is
     * also handed to each CategoryAdapter.
     */
    private String moduleId;

    /**
     * Written only by resolvePageType and read by searchProducts when it builds the product URL.
     */
    protected static String entityFields;
    /**
     * Cached so that a repeated onCreateView returns the same view without inflating or binding it
     * again.
     */
    protected View rootView;

    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.list_loading)
    ProgressBar mListViewProgressBar;
    @InjectView(R.id.relative_no_item)
    RelativeLayout mRelativeNoItem;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.background_list_fragment)
    ImageView mBackgroundListFragment;


    protected ArrayList<String> selectedCategories = new ArrayList<>();
    private CategoryModel categoryModel;
    /**
     * Holds whichever adapter was created last, a CategoryAdapter or a ProductAdapter; the back
     * key listener checks its type.
     */
    private RecyclerView.Adapter adapter;
    private String categoryUrl;
    private ListModel listModel;

    public ProductCategoryFragment() {
    }

    /**
     * Stores moduleId under "page_id", the key onCreateView reads it back from.
     */
    public static ProductCategoryFragment newInstance(String moduleId) {
        ProductCategoryFragment productCategoryFragment = new ProductCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", moduleId);
        productCategoryFragment.setArguments(bundle);
        return productCategoryFragment;
    }

    /**
     * The URL combines the page name, the static entityFields, the selected categories and the
     * search string; the reply goes to a new ProductListCallback rather than to this fragment's
     * own callbacks.
     */
    private void searchProducts(String str) {
        String brandSortUrl = ListManager.getListWithCategoryAndSearch(getContext(), getPageName(), entityFields, selectedCategories, str);
        RequestHelper.sendCachedRequest(getContext(), new ProductListCallback(), brandSortUrl, true, getClass(), 0, "none");
    }

    /**
     * Loads the config for moduleId. If its component id does not contain "product_category_page",
     * it replaces the page config with the root page's module. That replacement persists, so
     * resolvePageType and the toolbar title later read the root page. Any exception is logged and
     * the background is left unset.
     */
    private void loadBackgroundImage() {
        try {
            loadPageConfig(moduleId);
            if (!getPageConfig().componentId.contains("product_category_page")) {
                setPageConfig(SpnConfig.getInstance().getModule(getPageConfig().getMyPageConfig().rootPageId));
            }
            String backgroundUrl = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(backgroundUrl, mBackgroundListFragment);
        } catch (Exception ex) {
            Log.e(tag, ex.toString());
        }
    }

    /**
     * Passes this fragment as the callback, so category results arrive in onResponse and onError.
     */
    private void requestCategories() {
        buildCategoryUrl();
        RequestHelper.sendCachedRequest(getContext(), this, categoryUrl, true, getClass(), 0, "none");
    }

    /**
     * When getPageName is null, categoryUrl keeps its previous value, which is null before the
     * first successful build.
     */
    private void buildCategoryUrl() {
        if (getPageName() != null) {
            categoryUrl = ListManager.getCategoryListurl(getContext(), getPageName());
        }
    }

    /**
     * Skipped when the list view was not bound; any exception during setup is only logged.
     */
    private void setupRecyclerView() {
        try {
            if (mRecyclerView != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
                mRecyclerView.setLayoutManager(layoutManager);
            }
        } catch (Exception ex) {
            Log.e(tag, ex.toString());
        }
    }

    /**
     * Built from the current categoryModel; it is called only after a response with a non-empty
     * category list.
     */
    private void createAdapter() {
        adapter = new CategoryAdapter(categoryModel, moduleId);
    }

    private void setupRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            /**
             * Called when a swipe gesture triggers a refresh.
             */
            @Override
            public void onRefresh() {
                // Refreshes whatever is shown: a category list fetches the categories again, and a
                // product list repeats the search with the static searchKeyword. With no adapter
                // attached, nothing is requested.
                if (mRecyclerView.getAdapter() instanceof CategoryAdapter)
                    requestCategories();
                else if (mRecyclerView.getAdapter() instanceof ProductAdapter)
                    searchProducts(searchKeyword);
            }
        });
    }

    /**
     * Maps the page's component id to the entity field set used in product URLs. Coupon and news
     * pages both use the brand fields, and news_press gets the same set as unknown ids. For
     * example, "stamp_card_page" selects brandDescEntityFields.
     */
    private void resolvePageType() {
        switch (getPageConfig().getComponentId()) {
            case "coupon_page":
                entityFields = EntityFieldsConfig.brandEntityFields;
                break;
            case "news_page":
                entityFields = EntityFieldsConfig.brandEntityFields;
                break;
            case "news_press_page":
                entityFields = EntityFieldsConfig.defaultEntityFields;
                break;
            case "information_page":
                entityFields = EntityFieldsConfig.basicEntityFields;
                break;
            case "stamp_card_page":
                entityFields = EntityFieldsConfig.brandDescEntityFields;
                break;
            default:
                entityFields = EntityFieldsConfig.defaultEntityFields;
                break;
        }
    }

    @Override
    public void onResponse(int requestId, HttpResponse resp, String result) {
        // categoryModel is replaced by every response, even a failed one, and onError's null check
        // depends on this.
        categoryModel = GsonProvider.getInstance().getGson().create().fromJson(result, CategoryModel.class);
        // An error code of "0" marks success. Any other code leaves the views as they were, and
        // only the refresh spinner below is stopped.
        if (categoryModel.getError_code().equals("0")) {
            if (categoryModel.getCategoryList().size() > 0) {
                createAdapter();
                mRelativeNoItem.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(adapter);
                // The progress bar is hidden only once an adapter is attached to the list.
                if ((mRecyclerView.getAdapter() != null)) {
                    mListViewProgressBar.setVisibility(View.GONE);
                }
            } else {
                mRelativeNoItem.setVisibility(View.VISIBLE);
                mListViewProgressBar.setVisibility(View.GONE);
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(int requestId, HttpResponse resp, Exception e) {
        // Only request id 1002 is handled: with no category data yet the empty state is shown,
        // otherwise earlier results stay and an update event with false is posted.
        if (categoryModel == null && requestId == 1002) {
            mRelativeNoItem.setVisibility(View.VISIBLE);
            mListViewProgressBar.setVisibility(View.GONE);
        } else if (requestId == 1002) {
            EventBusHelper.postUpdateEvent(false);
        }
        // The refresh spinner stops for every request id, not only 1002.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(HttpResponse resp, int requestId, Exception ex) {
    }

    /**
     * Posts a ScreenState on the default EventBus. Its current page carries the page name as title
     * and this fragment as icon, and this fragment is also set as the root fragment.
     */
    public void registerEventBus() {
        NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.setTitle(getPageName());
        notificationInfo.setIcon(this);
        ScreenState screenState = new ScreenState();
        screenState.setCurrentPage(notificationInfo);
        screenState.setRootFragment(this);
        de.greenrobot.event.EventBus.getDefault().post(screenState);
    }

    /**
     * The back key calls this to go from a product list back to the categories.
     */
    public void reload()
    {
        requestCategories();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestCategories();
        registerEventBus();
        // With entries on the back stack, the toolbar shows the page title from the page config,
        // which loadBackgroundImage may have switched to the root page.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getHelper().getHelper().setupDynamicToolbar(getPageConfig().getMyPageConfig().pageTitleName, true);
        }
        // The view must be focusable and focused for the key listener to receive the back key.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener( new View.OnKeyListener() {
                @Override
                public boolean onKey( View v, int keyCode, KeyEvent event )
                {
                    boolean b = false;
                    if( keyCode == KeyEvent.KEYCODE_BACK )
                    {
                        // Back is consumed only while a product list is shown: categories are
                        // requested again and true is returned. Otherwise false lets normal back
                        // handling run. adapter switches back to a CategoryAdapter only when the
                        // category response arrives.
                        if (adapter instanceof ProductAdapter) {
                            reload();
                            b = true;
                        }
                    }
                    return b;
                }
            } );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick: the search string and selected categories from the popup replace the
        // current filter before the product request.
        if (resultCode == Activity.RESULT_OK && data != null) {
            searchKeyword = data.getStringExtra("popup_category_search_str");
            selectedCategories = data.getStringArrayListExtra("popup_category_obj");
            // entityFields must be set before searchProducts builds the URL, since it is read
            // from that static field.
            resolvePageType();
            // The list stays hidden and the progress bar visible until ProductListCallback
            // responds; every path of its onResponse hides the progress bar.
            mRecyclerView.setVisibility(View.GONE);
            mListViewProgressBar.setVisibility(View.VISIBLE);
            searchProducts(searchKeyword);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            moduleId = getArguments().getString("page_id");
            loadBackgroundImage();
            setupRecyclerView();
            setupRefreshListener();
            // A page id of "12", for example, gives the screen name "12_product_cate".
            AnalyticsTracker.sendScreenView(getContext(), String.format("%s_product_cate", getPageId()));
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The RecyclerView's adapter and the adapter field are set together in both response
        // handlers, so notifying the field refreshes the attached list.
        if ((mRecyclerView.getAdapter() != null)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This method can be called before the view exists; the rootView check keeps it from
        // touching unbound views.
        if (isVisibleToUser && rootView != null) {
            if ((mRecyclerView.getAdapter() != null)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * An inner class, so it reads and writes the fragment's adapter, listModel and views directly.
     */
    public class ProductListCallback implements HttpCallback {
        @Override
        public void onError(int requestId, HttpResponse resp, Exception e) {
            // Only request id 1002 hides the progress bar; other errors leave it visible.
            if (requestId == 1002) {
                mListViewProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponse(int requestId, HttpResponse resp, String result) {
            listModel = GsonProvider.getInstance().getGson().create().fromJson(result, ListModel.class);
            // "0" marks success. Any other code shows the server's message and makes the list
            // visible again, still holding the previous adapter.
            if (listModel.getErrorcode().equals("0")) {
                if (listModel.getResultShoppening().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRelativeNoItem.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    adapter = new ProductAdapter(listModel, getConfigKey());
                    AnalyticsTracker.sendScreenView(getHostActivity(), String.format("%s_product", getPageId()));
                    mRecyclerView.setAdapter(adapter);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mRelativeNoItem.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                showAlert(listModel.getErrormsg());
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            // Runs on every response path, so both the progress bar and the refresh spinner are
            // cleared.
            mListViewProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailure(HttpResponse resp, int requestId, Exception ex) {
        }
    }
}

/*
 * Carries the state of a list screen fragment: six views bound through ButterKnife, plus the
 * adapter, layout manager, list model, locations, page ids, filter and sort values the list works
 * with. The class itself does no loading or drawing. It only stores these values and exposes some
 * of them through public setters and getters, so subclasses and outside code share one place for
 * the list's state.
 */
package com.welnetix.shoppening_list.modules;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.shoppening_list.controller.ListComponents;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.LocationList;

import java.util.ArrayList;
import java.util.List;

public class SPNListModuleVariable extends BaseFragment {
    /**
     * Uses the runtime class name, so each subclass logs under its own name.
     */
    protected final String logTag = getClass().getSimpleName();

    @InjectView(R.id.list_framelayout)
    protected FrameLayout listFrameLayout;

    @InjectView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * Not injected; it stays null until setAdapter is called or a subclass assigns it.
     */
    protected RecyclerView.Adapter adapter;

    @InjectView(R.id.list_loading)
    protected ProgressBar mListViewProgressBar;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.background_list_fragment)
    protected ImageView mBackground;

    protected RecyclerView.LayoutManager layoutManager;

    protected String categoryId;

    protected String pageId;

    protected ListModel listModel;

    protected int spanCount = 3;

    protected View emptyView;

    protected ProgressDialog progressDialog;

    /**
     * Static, so one value is shared by every instance and subclass; setting it from one fragment
     * changes it for all of them.
     */
    protected static String pageTag;

    protected List<LocationList> locations = new ArrayList<>();

    protected ArrayList<String> pageTypes = new ArrayList<>();

    protected ListComponents moduleConfig;

    /**
     * filter and sortOrder start as empty strings rather than null.
     */
    protected String filter = "";

    protected String sortOrder = "";

    /** Brand whose branches a brand_branch_list_page shows ("brand_detail_id"). */
    protected String brandDetailId;

    /** Category ids the list request is filtered by. */
    protected ArrayList<String> categoryList = new ArrayList<>();

    protected String layoutStyle, listType, listUrl;

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setListModel(ListModel listModel) {
        this.listModel = listModel;
    }

    /**
     * Stores the given list itself, replacing the initial empty list. getLocations hands back that
     * same object, so changes made on either side are seen by both, and passing null makes
     * getLocations return null.
     */
    public void setLocations(List<LocationList> locations) { this.locations = locations; }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public ListComponents getModuleConfig() { return moduleConfig; }

    public FrameLayout getListFrameLayout() {
        return listFrameLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ProgressBar getListProgressBar() {
        return mListViewProgressBar;
    }

    public RelativeLayout getNoItemView() {
        return mRelativeNoItem;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ImageView getBackground() {
        return mBackground;
    }


    public ListModel getListModel() {
        return listModel;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public String getPageId() {
        return pageId;
    }

    public List<LocationList> getLocations() {
        return locations;
    }
}

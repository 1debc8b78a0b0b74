/*
 * Holds the shared state of the category filter dialog: the injected views, the list of filter
 * entries, the ids chosen on submit, the category key and a scratch filter slot.
 * PopupCategoryLoader and PopupCategoryListeners both work on one instance of this class through
 * its getters. The loader fills filterModels and attaches it to the list. The submit listener
 * reads that list, refills selectedIds, and persists the list.
 */
package com.welnetix.features.category.modules;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.category.popup.PopupCategoryHolder;
import com.torbeza.model.FilterModel.FilterModel;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

public class PopupCategoryBaseVariable extends DialogFragment {
    /**
     * Holds the runtime subclass's simple name, not the name of this base class.
     */
    protected final String tag = this.getClass().getSimpleName();

    /*
     * Variables
     */
    protected PopupCategoryHolder holder;
    /**
     * This is the live list. The getter returns it directly, so the loader's clear-and-refill and
     * the adapter built on it share the same object.
     */
    protected ArrayList<FilterModel> filterModels = new ArrayList<FilterModel>();
    /**
     * Cleared and rebuilt on every submit, then passed as the result extra "popup_category_obj".
     */
    protected ArrayList<String> selectedIds = new ArrayList<String>();
    protected RecyclerView.LayoutManager layoutManager;
    protected boolean isSelectionChanged = false;

    /*
     * Layout Views
     */
    @InjectView(R.id.cate_list)
    protected RecyclerView mCategoryRecyclerView;
    @InjectView(R.id.search_text)
    protected EditText mSearchText;
    @InjectView(R.id.bt_submit)
    protected RelativeLayout mBtSubmit;
    @InjectView(R.id.text_no_cate)
    protected TextView mTextNoCategory;
    @InjectView(R.id.filter_by_tv)
    protected TextViewPlus filterByTv;
    @InjectView(R.id.bg_filter)
    protected RelativeLayout bgFilter;
    @InjectView(R.id.submit_title)
    protected TextViewPlus submitTitle;

    protected View view;

    /**
     * Prefix of the preference key. The string stored under "<categoryKey>_fixed" is the JSON of
     * the whole filter list.
     */
    protected String categoryKey;

    /**
     * Scratch slot overwritten for every entry in the loader's and listener's loops, so after a
     * loop it holds a copy of the last entry only.
     */
    protected FilterModel currentFilter;

    /*
     * Getter
     */

    public RecyclerView getCategoryRecyclerView() {
        return mCategoryRecyclerView;
    }

    public EditText getSearchText() {
        return mSearchText;
    }

    public RelativeLayout getSubmitButton() {
        return mBtSubmit;
    }

    public TextView getNoCategoryText() {
        return mTextNoCategory;
    }

    public ArrayList<FilterModel> getFilterModels() {
        return filterModels;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    /**
     * Overrides the fragment's own getView and returns the view field, which stays null until a
     * subclass assigns it.
     */
    @Override
    public View getView() {
        return view;
    }

    public FilterModel getCurrentFilter() {
        return currentFilter;
    }

    /**
     * Called once per loop iteration with a fresh FilterModel, and the following lines fill that
     * object in through getCurrentFilter.
     */
    public void setCurrentFilter(FilterModel currentFilter) {
        this.currentFilter = currentFilter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public PopupCategoryHolder getHolder() {
        return holder;
    }

    public RelativeLayout getFilterBackground() {
        return bgFilter;
    }
}

/*
 * Binds seven views of a PopupCategoryBaseVariable to its fields, and releases them again. For
 * each field, inject looks up the id in the source with findRequiredView and then casts the view
 * to the field's declared type. reset sets the same seven fields back to null.
 */
package com.welnetix.features.category.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class PopupCategoryBaseVariable$$ViewInjector<T extends PopupCategoryBaseVariable> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field in that error. castView then checks that the found view matches the field's type,
    // for example RecyclerView for cate_list.
    view = finder.findRequiredView(source, R.id.cate_list, "field 'mCategoryRecyclerView'");
    target.mCategoryRecyclerView = finder.castView(view, R.id.cate_list, "field 'mCategoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, R.id.search_text, "field 'mSearchText'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit'");
    target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'");
    view = finder.findRequiredView(source, R.id.text_no_cate, "field 'mTextNoCategory'");
    target.mTextNoCategory = finder.castView(view, R.id.text_no_cate, "field 'mTextNoCategory'");
    view = finder.findRequiredView(source, R.id.filter_by_tv, "field 'filterByTv'");
    target.filterByTv = finder.castView(view, R.id.filter_by_tv, "field 'filterByTv'");
    view = finder.findRequiredView(source, R.id.bg_filter, "field 'bgFilter'");
    target.bgFilter = finder.castView(view, R.id.bg_filter, "field 'bgFilter'");
    view = finder.findRequiredView(source, R.id.submit_title, "field 'submitTitle'");
    target.submitTitle = finder.castView(view, R.id.submit_title, "field 'submitTitle'");
  }

  /**
   * Clears exactly the fields that inject set, so the popup no longer holds references to views
   * from a destroyed layout.
   */
  @Override public void reset(T target) {
    target.mCategoryRecyclerView = null;
    target.mSearchText = null;
    target.mBtSubmit = null;
    target.mTextNoCategory = null;
    target.filterByTv = null;
    target.bgFilter = null;
    target.submitTitle = null;
  }
}

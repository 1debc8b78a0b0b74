/*
 * Binds the nine view fields of ProductMyCartFragment from an inflated layout by resource id, and
 * clears them again. For each field, inject looks up the required view and casts it to the field's
 * type. reset nulls the same fields.
 */
package com.welnetix.features.ecommerce.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * The type bound lets this injector serve ProductMyCartFragment and its subclasses, since it only
 * writes fields declared there.
 */
public class ProductMyCartFragment$$ViewInjector<T extends ProductMyCartFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView raises an error naming the quoted field when the id is absent from source, so
   * a layout missing any of these ids fails here instead of leaving a field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mBackgroundListFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_list_fragment, "field 'mBackgroundListFragment'"), R.id.background_list_fragment, "field 'mBackgroundListFragment'");
    target.mRelativeNoItem = finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'mRelativeNoItem'"), R.id.relative_no_item, "field 'mRelativeNoItem'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.listLoading = finder.castView((View) finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'"), R.id.list_loading, "field 'listLoading'");
    target.mCheckOut = finder.castView((View) finder.findRequiredView(source, R.id.check_out, "field 'mCheckOut'"), R.id.check_out, "field 'mCheckOut'");
    target.mQuantityText = finder.castView((View) finder.findRequiredView(source, R.id.quantity_text, "field 'mQuantityText'"), R.id.quantity_text, "field 'mQuantityText'");
    target.mPriceText = finder.castView((View) finder.findRequiredView(source, R.id.price_text, "field 'mPriceText'"), R.id.price_text, "field 'mPriceText'");
    target.mPriceUnitText = finder.castView((View) finder.findRequiredView(source, R.id.price_unit_text, "field 'mPriceUnitText'"), R.id.price_unit_text, "field 'mPriceUnitText'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * After reset the fragment no longer holds these views, and any use of them before the next
   * inject throws a NullPointerException.
   */
  @Override public void reset(T target) {
    target.mBackgroundListFragment = null;
    target.mRelativeNoItem = null;
    target.mRecyclerView = null;
    target.listLoading = null;
    target.mCheckOut = null;
    target.mQuantityText = null;
    target.mPriceText = null;
    target.mPriceUnitText = null;
    target.mSwipeRefreshLayout = null;
  }
}

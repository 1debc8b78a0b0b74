/*
 * Binds four views of HomeWidgetsListFragment to its fields: the widget title, the "more" text,
 * the "more" icon and the RecyclerView that holds the items. inject finds each view by id, casts
 * it to the field's type and assigns it, so a missing id or a wrong view type fails at once with
 * the quoted field name; reset nulls all four fields.
 */
package com.welnetix.features.home_widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class HomeWidgetsListFragment$$ViewInjector<T extends HomeWidgetsListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_home_widgets_list_name, "field 'adapterHomeWidgetsListName'");
    target.adapterHomeWidgetsListName = (TextViewPlus) finder.castView(view, R.id.adapter_home_widgets_list_name, "field 'adapterHomeWidgetsListName'");
    view = finder.findRequiredView(source, R.id.adapter_home_widgets_list_more, "field 'adapterHomeWidgetsListMore'");
    target.adapterHomeWidgetsListMore = (TextViewPlus) finder.castView(view, R.id.adapter_home_widgets_list_more, "field 'adapterHomeWidgetsListMore'");
    // The recycler must be bound here because onCreateView calls methods on it right after
    // injection.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.adapter_home_widgets_list_more_icon, "field 'adapterHomeWidgetsListMoreIcon'");
    target.adapterHomeWidgetsListMoreIcon = (TextViewPlus) finder.castView(view, R.id.adapter_home_widgets_list_more_icon, "field 'adapterHomeWidgetsListMoreIcon'");
  }

  @Override public void reset(T target) {
    target.adapterHomeWidgetsListName = null;
    target.adapterHomeWidgetsListMore = null;
    target.recyclerView = null;
    target.adapterHomeWidgetsListMoreIcon = null;
  }
}

/*
 * Binds the five list-layout views into a CourseVariableModule's fields with ButterKnife and
 * clears them on reset. Every id is looked up as required, so the layout must contain all five;
 * both list fragments inflate R.layout.list_fragment before calling ButterKnife.inject.
 */
package com.welnetix.features.course;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

public class CourseVariableModule$$ViewInjector<T extends CourseVariableModule> implements ButterKnife.Injector<T>
{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // castView gives each found view the type of the field that stores it.
        target.backgroundListFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'"), R.id.background_list_fragment, "field 'backgroundListFragment'");
        target.relativeNoItem = finder.castView((View) finder.findRequiredView(source, R.id.relative_no_item, "field 'relativeNoItem'"), R.id.relative_no_item, "field 'relativeNoItem'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.listLoading = finder.castView((View) finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'"), R.id.list_loading, "field 'listLoading'");
    }

    @Override public void reset(T target)
    {
        target.backgroundListFragment = null;
        target.relativeNoItem = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.listLoading = null;
    }
}

/*
 * Binds each view field of a MyCourseVariableModule from the inflated source by id, and reset
 * clears them again; the eight fields set in inject are the eight nulled in reset, so a field
 * added to one must be added to the other.
 */
package com.welnetix.features.mycourse;

import android.view.View;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;

/**
 * Binds the views of the my-course list page by id; all of them are required.
 */
public class MyCourseVariableModule$$ViewInjector<T extends MyCourseVariableModule> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is missing from
     * source, and castView then casts the found view to the field's declared type, failing with
     * the same description on a mismatch; so the page layout must hold all eight ids, each with a
     * matching view type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.backgroundListFragment = finder.castView((View) finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'"), R.id.background_list_fragment, "field 'backgroundListFragment'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.listLoading = finder.castView((View) finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'"), R.id.list_loading, "field 'listLoading'");
        target.myCourseDetailNoCourse = finder.castView((View) finder.findRequiredView(source, R.id.my_course_detail_no_course, "field 'myCourseDetailNoCourse'"), R.id.my_course_detail_no_course, "field 'myCourseDetailNoCourse'");
        target.callControl = finder.castView((View) finder.findRequiredView(source, R.id.my_course_call_control, "field 'callControl'"), R.id.my_course_call_control, "field 'callControl'");
        target.loginMenuLayout = finder.castView((View) finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'"), R.id.login_menu_layout, "field 'loginMenuLayout'");
        target.loginFavorite = finder.castView((View) finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'"), R.id.login_favorite, "field 'loginFavorite'");
    }

    /**
     * Drops every view reference, so the fragment keeps none of the old views once its view is
     * torn down.
     */
    @Override public void reset(T target) {
        target.backgroundListFragment = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.listLoading = null;
        target.myCourseDetailNoCourse = null;
        target.callControl = null;
        target.loginMenuLayout = null;
        target.loginFavorite = null;
    }
}

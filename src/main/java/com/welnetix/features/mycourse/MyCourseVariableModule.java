package com.welnetix.features.mycourse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.mycourse.adapter.MyCourseAdapter;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.model.mycourse.MyCourseModel;
import com.velvedex.SpnConfig;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Views and state of the my-course list page: the list, its loading and empty views, the login
 * prompt shown to a logged-out user and the call button; MyCourseListFragment supplies the loading.
 */
public class MyCourseVariableModule extends BaseFragment {

    /**
     * Protected, not private, because the generated injector sets and clears these fields
     * directly.
     */
    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;
    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @InjectView(R.id.list_loading)
    protected ProgressBar listLoading;
    @InjectView(R.id.my_course_detail_no_course)
    protected TextViewPlus myCourseDetailNoCourse;
    @InjectView(R.id.my_course_call_control)
    protected RelativeLayout callControl;
    @InjectView(R.id.login_menu_layout)
    protected RelativeLayout loginMenuLayout;
    @InjectView(R.id.login_favorite)
    protected TextViewPlus loginFavorite;

    /**
     * Null until a list has loaded; handleRequestError uses that to tell a first load from a
     * refresh.
     */
    protected String listUrl;
    protected MyCourseModel listModel;
    protected MyCourseAdapter adapter;

    /** Set when the list must load once the page is resumed (shown before its view, or back from login). */
    protected boolean reloadPending;

    /** The configured title of the page, or null before its config is loaded. */
    public String getPageTitle() {
        return pageConfig == null ? null : pageConfig.getMyPageConfig().pageTitleName;
    }

    /** Gives the call button the app's bar colour; does nothing before the views are injected. */
    protected void setupCustomBackground() {
        if (callControl != null) {
            callControl.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
        }
    }

    /** A logged-in user sees the list instead of the login prompt. */
    protected void onLoggedIn() {
        // Needs the injected views, so it runs only between inject and reset. listLoading is left
        // as it is.
        loginMenuLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /** A logged-out user sees the login prompt instead of the list. */
    protected void onNotLoggedIn() {
        loginMenuLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // The spinner is a separate view from the swipe layout, so it must be hidden on its own or
        // it stays over the login prompt.
        listLoading.setVisibility(View.GONE);
    }

    /** Asks the user to log in first. */
    public void showLoginDialog(String msg) {
        showConfirmDialog(msg);
    }

    /**
     * Code 1002 with nothing loaded yet shows the empty view; with a list already shown an update
     * event is posted and the rows stay. Loading ends either way.
     */
    protected void handleRequestError(int statusCode) {
        // Any code other than 1002 changes no visibility here; it only ends the loading below.
        if (listModel == null && statusCode == 1002) {
            myCourseDetailNoCourse.setVisibility(View.VISIBLE);
        } else if (statusCode == 1002) {
            EventBusHelper.postUpdateEvent(false);
        }
        // Both indicators are cleared for every code, so a failed pull-to-refresh does not keep
        // spinning.
        listLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }
}

/*
 * Lists the courses of one category, given by the "item_id" argument, and can switch to a keyword
 * search over categories picked in a popup. The plain load and the search both send their request
 * with the inherited CourseListCallback, which draws the course list. loadCourseList clears
 * searchActive, and onActivityCreated uses that flag to choose which request to repeat. The view
 * is inflated once and kept in rootView.
 */
package com.welnetix.features.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;

import java.util.HashMap;
import java.util.Map;

public class CourseListFragment extends CourseVariableModule
{
    /** The category whose courses the plain list shows, from the "item_id" argument. */
    private String categoryIdFilter;

    public  static   CourseListFragment    newInstance(String pageId)
    {
        // Only "page_id" is stored, so categoryIdFilter stays null unless the caller adds
        // "item_id" to the arguments.
        CourseListFragment courseListFrag=new CourseListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("page_id", pageId);
        courseListFrag.setArguments(bundle);
        return  courseListFrag;
    }
    //--------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        configKey= bundle.getString("page_id");
        categoryIdFilter=bundle.getString("item_id");
        //----------------------------------------------
        loadPageConfig(configKey);
    }
    //--------------------------------------------------------------------------------------------
    private void  searchCourses(String searchKeyword)
    {
        // Uses the same URL as loadCourseList, but buildSearchParams sends the keyword and the
        // comma-joined popup ids in place of categoryIdFilter.
        listUrl = ListManager.getCourseListurl(getContext());
        RequestHelper.sendNetworkRequest(getContext(),new CourseListCallback(), listUrl,this.getClass(),buildSearchParams(searchKeyword),0,"none");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            //--------------------------------------------------------------
            setupViews();
            //--------------------------------------------------------------
        }
        return rootView;
    }
    private void setupViews()
    {
        // Runs only when rootView is first created; onActivityCreated also asks for the list.
        loadCourseList();
        setupRefresh();
        loadBackgroundImage();
    }
    //----------------------------------------------------------------------------------------------
    private void loadCourseList()
    {
        // Clears search mode so onActivityCreated reloads this category's list rather than the
        // last search.
        searchActive=false;
        listUrl=ListManager.getCourseListurl(this.getContext());
        RequestHelper.sendNetworkRequest(getContext(), new CourseListCallback(),listUrl, this.getClass(),buildCourseParams(), 0, "none");
    }
    private Map<String, String> buildCourseParams()
    {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        // The single category id from the arguments goes in category_id_list; the search path
        // sends a comma-joined list there instead.
        params.put("category_id_list", categoryIdFilter);
        return  params;
    }

    //---------------------------------------------------------------------------------------------
    // Refresh Content
    private void  setupRefresh()
    {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull always reloads the category's own list, even after a search has filled
                // it.
                loadCourseList();
            }
        });
    }
    //-------------------&&&--------------------------


    //-----------------------------------------------------

    //-----------------------------------------------------
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // When the back stack is not empty, the toolbar is set up for this page before loading.
        if (getFragmentManager().getBackStackEntryCount() > 0)
        {
            getHelper().getHelper().setupDynamicToolbar(getPageConfig().getMyPageConfig().pageTitleName,true);
        }
        // Repeats the last search when search mode is set; otherwise loads the category's courses.
        if(searchActive)
        {
            searchCourses(searchKeyword);
        }
        else
        {
            loadCourseList();
        }
    }

    //-----------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== Activity.RESULT_OK)   // -1
        {
            // The popup's keyword and category ids replace the stored ones before searching.
            searchKeyword = data.getStringExtra("popup_category_search_str");
            categoryIds = data.getStringArrayListExtra("popup_category_obj");
            searchCourses(searchKeyword);
        }
    }
    //-----------------------------------------------------
    //-----------------------------------------------------
    @Override
    public void onResume()
    {
        super.onResume();
        // Announces this fragment as the current screen on each resume; no back-key handling is
        // set up here.
        postEvent(this);
        //------------------------
    }
}

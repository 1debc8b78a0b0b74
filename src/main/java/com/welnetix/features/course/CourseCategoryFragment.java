/*
 * Shows a page's course categories in a list and can switch the same list to a course search.
 * loadCategories and searchCourses each set searchActive and send a request; that flag later
 * decides what onActivityCreated, setUserVisibleHint and the back key reload. Category replies
 * reach CategoryListCallback and are drawn by showCategories, while search replies go to the
 * inherited CourseListCallback, which attaches a CourseAdapter. A swipe refresh repeats whichever
 * request matches the adapter currently attached. onCreate must put "page_id" into configKey
 * before the views are built, because the page config and both adapters take it.
 */
package com.welnetix.features.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.course.adapter.CourseAdapter;
import com.welnetix.features.course.adapter.CourseCategoryAdapter;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.DividerItemDecoration;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.course.CourseCategoryModel;

import java.util.HashMap;
import java.util.Map;

public class CourseCategoryFragment extends CourseVariableModule
{
    /**
     * Stores only the page id under "page_id", which onCreate reads back into configKey.
     */
    public static CourseCategoryFragment newInstance(String pageId)
    {

        CourseCategoryFragment  courseCategoryFragment=new CourseCategoryFragment();
        Bundle                bundle=new Bundle();
        bundle.putString("page_id", pageId);
        courseCategoryFragment.setArguments(bundle);
        return courseCategoryFragment;
    }
    //--------------------------------------------------------------------------------------------

    private void  searchCourses(String searchKeyword)
    {

        // Search mode is marked before the request goes out, so later lifecycle reloads repeat
        // this search and the back key can leave it.
        searchActive=true;
        listUrl= ListManager.getCourseListurl(getContext());
        // buildSearchParams adds the keyword and the comma-joined categoryIds; the reply goes to
        // CourseListCallback, which swaps in a CourseAdapter, so a later pull-to-refresh repeats
        // this search.
        RequestHelper.sendNetworkRequest(getContext(),new CourseListCallback(), listUrl,this.getClass(),buildSearchParams(searchKeyword),0,"none");
    }

    /**
     * Called only when rootView is first inflated; the layout manager and divider set here serve
     * the category list.
     */
    private void setupViews()
    {
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        //----------------------------
        setupRefresh();
        loadBackgroundImage();
    }


    /**
     * Clears search mode and asks for the category list with only the API key;
     * CategoryListCallback passes the parsed reply to showCategories.
     */
    private void loadCategories()
    {
        searchActive=false;
        listUrl =ListManager.getCategoryCourseListurl(this.getContext());
        RequestHelper.sendNetworkRequest(getContext(), new CategoryListCallback(),listUrl,this.getClass(),buildCategoryParams(),0, "none");
    }

    /**
     * The category request carries just the API key, with no keyword or category filter.
     */
    private Map<String, String> buildCategoryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        return  params;
    }

    //-------------------------
    // Refresh Content
    private void  setupRefresh()
    {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The attached adapter's type picks the request: a category adapter reloads
                // categories, a course adapter repeats the search with the stored keyword. With no
                // adapter attached yet, a pull sends nothing.
                if(recyclerView.getAdapter() instanceof CourseCategoryAdapter)
                {
                    loadCategories();
                }
                else if(recyclerView.getAdapter() instanceof CourseAdapter)
                {
                    searchCourses(searchKeyword);
                }
            }
        });
    }
    //-------------------&&&--------------------------
    public class CategoryListCallback implements HttpCallback
    {
        @Override
        public void onError(int statusCode, HttpResponse httpResponse, Exception error) {
            // Error and failure both pass their code to the shared handleError, which hides the
            // list area and stops the refresh indicator.
            handleError(statusCode);
        }

        @Override
        public void onFailure(HttpResponse response, int responseCode, Exception error) {
            handleError(responseCode);
        }

        @Override
        public void onResponse(int statusCode, HttpResponse httpResponse, String responseData)
        {
            // The parsed reply is kept in categoryModel before it is drawn.
            categoryModel=GsonProvider.getInstance().getGson().create().fromJson(responseData,CourseCategoryModel.class);
            showCategories(categoryModel);
        }
    }
    //-----------------------------------------------------
    public void showCategories(CourseCategoryModel categoryModel)
    {
        // Only an error code of "0" changes the views; any other code leaves them as they were,
        // and only the refresh indicator below is stopped.
        if(categoryModel.getError_code().equals("0"))
        {
            if(categoryModel.getResults().getCourse_category_list().size()>0)
            {
                // A new adapter replaces whatever was attached, including a CourseAdapter from a
                // search, which puts the refresh listener back into category mode.
                adapter=new CourseCategoryAdapter(categoryModel,configKey);
                recyclerView.setAdapter(adapter);
                relativeNoItem.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

                if(null!=recyclerView.getAdapter())
                {
                    listLoading.setVisibility(View.GONE);
                }
            }
            else
            {
                // An empty category list shows the no-item view in place of the list.
                recyclerView.setVisibility(View.GONE);
                relativeNoItem.setVisibility(View.VISIBLE);
                listLoading.setVisibility(View.GONE);
            }
        }
        // Reached for every parsed reply, whatever its error code, so the pull-to-refresh spinner
        // stops.
        swipeRefreshLayout.setRefreshing(false);
    }


    //---------------------------------------------------------------------------------------------
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // When the back stack is not empty, the toolbar is set up for this page before loading.
        if (getFragmentManager().getBackStackEntryCount() > 0)
        {
            getHelper().getHelper().setupDynamicToolbar(getPageConfig().getMyPageConfig().pageTitleName,true);
        }
        // Reloads according to the current mode, so coming back to this fragment repeats an active
        // search instead of falling back to categories.
        if(searchActive)
        {
            searchCourses(searchKeyword);
        }
        else
        {
            loadCategories();
        }

    }
    //-----------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== Activity.RESULT_OK)   // -1
        {
            // The popup's keyword and selected category ids replace the stored ones before the
            // search is sent, so buildSearchParams sees the new ids.
            searchKeyword = data.getStringExtra("popup_category_search_str");
            categoryIds = data.getStringArrayListExtra("popup_category_obj");
            searchCourses(searchKeyword);
        }
    }


    //-----------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // Arguments are required here; newInstance always supplies them, and configKey must be set
        // before onCreateView builds adapters with it.
        configKey = bundle.getString("page_id");
        //-----------------------
        loadPageConfig(configKey);
    }
    //-----------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept in rootView and returned again when the view is recreated, so
        // injection and setupViews run only the first time.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            //------------------------
            setupViews();
        }
        return rootView;
    }
    //-----------------------------------------------------
    @Override
    public void onResume()
    {
        super.onResume();
        // Announces this fragment as the current screen on every resume.
        postEvent(this);
        //------------------------
        if (getView() != null)
        {
            // The root view takes focus so the key listener below receives the back key.
            this.getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            this.getView().setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // While searching, back returns to the category list and consumes the key;
                    // otherwise false leaves the key to the host.
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        if(searchActive)
                        {
                            loadCategories();
                            return true;
                        }
                        else
                        return false;
                    }
                    return false;
                }
            });
        }
    }
    //-----------------------------------------------------
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // Runs on every visibility change, shown or hidden, and reloads the current mode each
        // time.
        super.setUserVisibleHint(isVisibleToUser);
        //------------------
        if(searchActive)
        {
            searchCourses(searchKeyword);
        }
        else
        {
            loadCategories();
        }
    }


}

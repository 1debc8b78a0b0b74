/*
 * Holds the list views and state shared by the course category and course list screens, and
 * handles the course list replies both send. Subclasses set listUrl, searchActive and
 * searchKeyword and send requests; CourseListCallback parses each reply into courseModel and
 * either attaches a new CourseAdapter or hands the existing one the new model. handleError shows
 * the empty state or posts an update event, depending on the code and on whether a course reply
 * was parsed before. postEvent tells EventBus subscribers which fragment is on screen.
 */
package com.welnetix.features.course;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.course.adapter.CourseAdapter;
import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.DividerItemDecoration;
import com.welnetix.payload.NotificationInfo;
import com.welnetix.state.ScreenState;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.EventBusHelper;
import com.torbeza.CMSManager;
import com.torbeza.model.course.CourseCategoryModel;
import com.torbeza.model.course.CourseModel;
import com.velvedex.SpnConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CourseVariableModule extends BaseFragment
{
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.relative_no_item)
    RelativeLayout       relativeNoItem;

    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout   swipeRefreshLayout;
    @InjectView(R.id.list_loading)
    ProgressBar listLoading;
    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;
    /**
     * Kept across view recreation so subclasses inflate and inject only once.
     */
    protected View                                 rootView;


    //---------------------------------------
    protected   String                       listUrl;
    /**
     * Last parsed category and course replies; handleError checks courseModel to tell a first load
     * from a later one.
     */
    protected   CourseCategoryModel          categoryModel;
    protected   CourseModel                  courseModel;
    //----------------------------------------
    protected   String                       searchKeyword;
    /**
     * Whichever adapter was last created, category or course; CourseListCallback checks its type
     * to decide whether to reuse it.
     */
    protected   RecyclerView.Adapter         adapter;
    protected   RecyclerView.LayoutManager   layoutManager;
    /**
     * True while the list shows search results; subclasses read it to choose which request to
     * repeat.
     */
    protected   boolean                      searchActive=false;
    /**
     * Replaced wholesale by the search popup result, then joined into the request by
     * buildSearchParams.
     */
    protected   ArrayList<String> categoryIds=new ArrayList<>();

//------------------------------------------------------------

    protected void handleError(int responseCode) {
        // Code 1002 shows the no-item view only while no course reply has been parsed; once one
        // has, the same code posts an update event with false. Any other code changes neither. For
        // example, 1002 on a category screen that never searched shows the empty view, but 1002
        // after a search posts the event.
        if (courseModel == null && responseCode == 1002) {
            relativeNoItem.setVisibility(View.VISIBLE);
        } else if (responseCode == 1002) {
            EventBusHelper.postUpdateEvent(false);
        }
       // In every case the spinner and the whole refresh layout are hidden and refreshing stops.
       listLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }
    protected void postEvent(Fragment fragment)
    {
        // The page name becomes the title, and the fragment is passed both as the icon and as the
        // root fragment of the posted ScreenState.
        NotificationInfo info=new NotificationInfo();
        info.setTitle(this.getPageName());
        info.setIcon(fragment);

        ScreenState screenState=new ScreenState();
        screenState.setCurrentPage(info);
        screenState.setRootFragment(fragment);
        // Posted on the default EventBus, so subscribers to ScreenState see this fragment as the
        // current screen.
        de.greenrobot.event.EventBus.getDefault().post(screenState);
    }
    //-----------------------------------------------
    // Joins the selected category ids and builds the search request parameters
    protected Map<String, String> buildSearchParams(String keyword)
    {
        // Worked example: ids ["3", "7"] give "3,7"; a single id comes out without a comma; an
        // empty list sends an empty string.
        String  categoryIdsStr = "";
        for(int i = 0; i < categoryIds.size(); i++)
        {
            categoryIdsStr+=categoryIds.get(i);
            if(i < categoryIds.size() -1){
                categoryIdsStr+=",";
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("key",CMSManager.getInstance().getKeyAPI(getContext()));
        // The keyword is put in as given, null included, since HashMap accepts null values.
        params.put("keywords",keyword);
        params.put("category_id_list",categoryIdsStr);
        return  params;
    }
    //---------------------------------------------------------------------------------------------

    public void loadBackgroundImage()
    {
        try
        {
            // Any exception is logged under logTag and the background is left unchanged.
            String  imageUrl=SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(imageUrl, backgroundListFragment);
        }
        catch (Exception e)
        {
            Log.e(logTag, e.toString());
        }
    }
    //----------------------------------------------------------------------------------------------
    protected class CourseListCallback implements HttpCallback
    {
        @Override
        public void onError(int statusCode, HttpResponse httpResponse, Exception error) {
            // Both error paths go through handleError with the reported code.
            handleError(statusCode);
        }

        @Override
        public void onFailure(HttpResponse response, int responseCode, Exception error) {
            handleError(responseCode);

        }

        @Override
        public void onResponse(int statusCode, HttpResponse httpResponse, String responseData)
        {
            Log.e("result", responseData+">>");
            // courseModel is replaced by each reply, so handleError treats any later error as
            // coming after a first load.
            courseModel=GsonProvider.getInstance().getGson().create().fromJson(responseData,CourseModel.class);
            // A code other than "0" is handled like an empty list: the no-item view shows and the
            // list area hides.
            if(courseModel.getError_code().equals("0"))
            {
                // A new layout manager is built for each reply, but it is used only when a new
                // adapter is attached.
                LinearLayoutManager   linearLayoutManager=new LinearLayoutManager(ContextHolder.getInstance().getContext());
                //------------------------------------------------------------------------------------------
                if(courseModel.getResults().getCourse_list().size()>0)
                {
                    relativeNoItem.setVisibility(View.GONE);
                    // A course adapter is created and attached when the list shows none yet (or
                    // shows categories). Later responses hand it the new model and redraw it.
                    if(!(adapter instanceof CourseAdapter))
                    {
                        adapter=new CourseAdapter(courseModel,configKey);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.addItemDecoration(new DividerItemDecoration(ContextHolder.getInstance().getContext()));
                        recyclerView.setAdapter(adapter);
                    }
                    else
                    {
                        ((CourseAdapter) adapter).setModel(courseModel);
                        adapter.notifyDataSetChanged();
                    }
                    if(null!=recyclerView.getAdapter())
                    {
                        listLoading.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // An empty course list hides the whole refresh layout along with the spinner.
                    relativeNoItem.setVisibility(View.VISIBLE);
                    listLoading.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
            else
            {
                relativeNoItem.setVisibility(View.VISIBLE);
                listLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
            // Runs for every parsed reply, ending any pull-to-refresh indicator.
            swipeRefreshLayout.setRefreshing(false);
        }

    }
}

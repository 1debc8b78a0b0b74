/*
 * Shows the logged-in user's list of purchased courses with pull-to-refresh. onCreateView inflates
 * the view once, and initListView wires the call button, page config, swipe refresh, background
 * and layout manager. refresh is the single reload entry point: it shows a login dialog when
 * signed out, or calls loadList when signed in. ListResponseCallback then fills or updates the
 * shared adapter. refresh is triggered from onActivityCreated when the back stack is non-empty,
 * from setUserVisibleHint when the page becomes visible, and from onResume while reloadPending is
 * set. reloadPending carries a pending reload across lifecycle calls.
 */
package com.welnetix.features.mycourse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.mycourse.adapter.MyCourseAdapter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.state2.ContextHolder;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.mycourse.MyCourseModel;
import com.velvedex.SpnConfig;

import java.util.HashMap;
import java.util.Map;

public class MyCourseListFragment extends MyCourseVariableModule {

    /**
     * Only clicks on loginFavorite open the login screen. Any other view passed in is ignored.
     */
    View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(loginFavorite)) {
                openLoginScreen();
            }
        }
    };

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull goes straight to loadList with no login check. The callback clears the
                // refreshing state.
                loadList();
            }
        });
    }

    public static MyCourseListFragment newInstance(String pageId) {
        MyCourseListFragment fragment = new MyCourseListFragment();
        Bundle b = new Bundle();
        b.putString("page_id", pageId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and the one-time list setup happen only for the first view. Injection repeats
        // outside the block, so fields bind to rootView on every view creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_mycourse, container, false);

            setupCustomBackground();

            ButterKnife.inject(this, rootView);

            initListView();
        }

        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupFavoriteClick();
        // With an empty back stack, no reload happens here. The visibility hint or onResume is
        // left to trigger it.
        if(getFragmentManager().getBackStackEntryCount()>0) {
            if (getPageTitle() != null) {
                getHelper().getHelper().setupToolbar(getPageTitle(), false);
            }
            refresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag keeps a later onResume on this instance from reloading.
        reloadPending = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending flag, set by a visibility change or by choosing to log in, causes a reload
        // when the user returns.
        if(reloadPending){
            refresh();
        }

        setupCustomBackground();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before the view exists. In that case only the flag is set, and
            // onResume does the reload.
            if (getView() != null) {
                refresh();
            }
            reloadPending = true;
        } else {
            reloadPending = false;
        }
    }

    private void initListView() {
        callControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    StructureEventHelper.postStructureEvent("appointment_callcenter_page_" + getPageName(), "0");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        Bundle b = getArguments();
        configKey = b.getString("page_id");
        loadPageConfig(configKey);

        setupRefresh();

        try {
            // If the loaded config is not the list page's own component, the root page's module is
            // used instead, so the background below comes from that root page.
            if (!getPageConfig().componentId.contains("course_mycourse_list_page")) {
                setPageConfig(SpnConfig.getInstance().getModule(getPageConfig().getMyPageConfig().rootPageId));
            }

            String backgroundFragmentUrl = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(backgroundFragmentUrl, backgroundListFragment);
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    private void loadList() {
        listUrl = ListManager.getMyCourseurl(this.getContext());

        RequestHelper.sendNetworkRequest(
                this.getContext(),
                new ListResponseCallback(),
                listUrl,
                getClass(),
                buildParams(),
                0,
                "none");
    }


    private Map<String, String> buildParams() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("key", CMSManager.getInstance().getKeyAPI(this.getContext()));
        mapData.put("code", CMSManager.getInstance().getSessionCode(this.getContext()));
        return mapData;
    }

    public class ListResponseCallback implements HttpCallback {
        @Override
        public void onResponse(int statusCode, HttpResponse httpResponse, String body) {
            Log.e("result", body + ">>>");
            listModel = GsonProvider.getInstance().getGson().create().fromJson(body, MyCourseModel.class);


            // A non-"0" error_code leaves the list as it was, and only the loading indicators are
            // cleared.
            if (listModel.getError_code().equals("0")) {
                if (listModel.getResults().getCourse_list().size() > 0) {
                    // The first non-empty result creates and attaches the adapter. Later results
                    // reuse it through setModel and a full notify.
                    if (adapter == null) {
                        adapter = new MyCourseAdapter(listModel, configKey);
                        recyclerView.setAdapter(adapter);
                    }else{
                        adapter.setModel(listModel);
                        adapter.notifyDataSetChanged();
                    }

                    myCourseDetailNoCourse.setVisibility(View.GONE);
                } else {
                    // An existing adapter is still given the empty model so old rows are cleared
                    // before the no-course view appears.
                    if (adapter != null) {
                        adapter.setModel(listModel);
                        adapter.notifyDataSetChanged();
                    }
                    myCourseDetailNoCourse.setVisibility(View.VISIBLE);
                }
            }


            // Runs for every parsed reply, so the spinner and swipe indicator always stop.
            listLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int statusCode, Exception exception) {
            listLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(int statusCode, HttpResponse httpResponse, Exception exception) {
            // Unlike onFailure, this leaves the indicators to handleRequestError with just the
            // status code.
            handleRequestError(statusCode);
        }
    }

    /**
     * Sets the click listener of the favorite login button.
     */
    private void setupFavoriteClick() {
        loginFavorite.setOnClickListener(favoriteClickListener);
    }

    @Override
    public void showLoginDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                openLoginScreen();
                // Marks a reload so that onResume, after returning from the login screen, loads
                // the list.
                reloadPending = true;
            }
        });

        builder.setNegativeButton(getActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                goBack();
            }
        });

        builder.create();

        builder.show();
    }

    public void refresh(){
        if (!CMSManager.getInstance().isLogin(this.getContext())) { /* when user not login yet*/
            // Signed-out state is applied before the dialog. A signed-in user instead triggers
            // onLoggedIn and a fresh request.
            onNotLoggedIn();
            showLoginDialog(this.getContext().getResources().getString(R.string.require_login));
        } else {        /* when user was login*/
            onLoggedIn();
            loadList();
        }
    }

}

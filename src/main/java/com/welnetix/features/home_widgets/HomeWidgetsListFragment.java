/*
 * Shows one slide or list widget of the home page as a titled RecyclerView and turns a tapped item
 * into a navigation event. newInstance stores the widget model under "model" and the page key
 * under "PageID", and onCreate reads them back. Each onCreateView loads the page config, then
 * builds a horizontal slide adapter or a vertical list adapter from the widget type. It gives that
 * adapter the configured default image as a placeholder and registers this fragment as its click
 * listener. onItemClick maps the tapped entry to a page type and posts a ListItem on the default
 * EventBus.
 */
package com.welnetix.features.home_widgets;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.home_widgets.adapters.HomeWidgetsListAdapter;
import com.welnetix.features.home_widgets.adapters.HomeWidgetsSlideAdapter;
import com.welnetix.state2.ContextHolder;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.model.PageTypes;
import com.velvedex.SpnConfig;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;

import library.com.core23library.utilities.TextViewPlus;

public class HomeWidgetsListFragment extends BaseFragment implements HomeWidgetsItemListener {

    @InjectView(R.id.adapter_home_widgets_list_name)
    TextViewPlus adapterHomeWidgetsListName;
    @InjectView(R.id.adapter_home_widgets_list_more)
    TextViewPlus adapterHomeWidgetsListMore;
    @InjectView(R.id.adapter_home_widgets_list_more_icon)
    TextViewPlus adapterHomeWidgetsListMoreIcon;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;


    private LinearLayoutManager layoutManager;
    private HomeWidgetsResultsModel resultsModel;

    public static HomeWidgetsListFragment newInstance(HomeWidgetsResultsModel resultsModel, String configKey) {

        Bundle args = new Bundle();
        args.putParcelable("model", resultsModel);
        args.putString("PageID", configKey);
        HomeWidgetsListFragment fragment = new HomeWidgetsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the page's default image setting; if that throws, the error is logged and the initial
     * value is returned. It must run after loadPageConfig, which onCreateView calls first.
     */
    private String getBackgroundImage() {
        String url = "";
        try {
            url = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().defaultImage);
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
        Log.e("mBackgroundImage", url);
        return url;
    }

    /**
     * Cached so the layout is inflated only once per instance; the adapter, layout manager and
     * title are still rebuilt on every onCreateView.
     */
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultsModel = getArguments().getParcelable("model");
        configKey = getArguments().getString("PageID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_widgets_list, container, false);
            ButterKnife.inject(this, rootView);
        }
        ButterKnife.inject(this, rootView);
        // Loaded before getBackgroundImage reads getPageConfig() in the switch below.
        loadPageConfig(configKey);

        // With nested scrolling off, the recycler does not take part in an enclosing
        // NestedScrollView's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(ContextHolder.getInstance().getContext());


        // Only "slide" and "list" set an adapter; for any other type no adapter is set here and
        // the layout manager keeps its default vertical orientation.
        switch (resultsModel.getWidget_type()) {
            case "slide":
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HomeWidgetsSlideAdapter slideAdapter = new HomeWidgetsSlideAdapter(resultsModel, configKey);
                slideAdapter.setPlaceholderUrl(getBackgroundImage());
                slideAdapter.setItemClickListener(this);
                recyclerView.setAdapter(slideAdapter);
                break;
            case "list":
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                HomeWidgetsListAdapter adapter = new HomeWidgetsListAdapter(resultsModel, configKey);
                adapter.setPlaceholderUrl(getBackgroundImage());
                adapter.setItemClickListener(this);
                recyclerView.setAdapter(adapter);
                break;
        }
        recyclerView.setLayoutManager(layoutManager);
        adapterHomeWidgetsListName.setText(resultsModel.getTitle_name());
        adapterHomeWidgetsListName.setTextColor(SpnConfig.getInstance().getIntValue(4).intValue());
        adapterHomeWidgetsListMoreIcon.setTypefontAwesome(ContextHolder.getInstance().getContext());

        return rootView;

    }

    @Override
    public void onItemClick(String tag, int position) {
        try {
            String pageTypeName = PageTypes.toPageType(resultsModel.getList().get(position).getType());
            String pageType = SpnConfig.getInstance().getString(pageTypeName + "." + resultsModel.getList().get(position).getApplayout_id());
            Log.e("onClickTabMenuAdapter", pageTypeName + " " + pageType);
            ListItem listItem = new ListItem(pageType);
            listItem.setTitle(resultsModel.getList().get(position).getId());
            EventBus.getDefault().post(listItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

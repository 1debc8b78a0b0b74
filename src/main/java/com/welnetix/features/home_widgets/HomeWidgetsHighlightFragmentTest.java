/*
 * Shows a highlight widget as an auto-playing image carousel and turns a tap on a page into a
 * navigation event. newInstance puts the widget model under "model" and the page key under
 * "PageID", and onCreate reads both back. onCreateView binds the carousel and builds one page per
 * list entry; a page uses the entry's own image when its status flag is set, and the page's
 * configured default image otherwise. Playback starts in onResume and stops in onPause, and
 * onItemClick posts a ListItem for the tapped entry on the default EventBus.
 */
package com.welnetix.features.home_widgets;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.model.PageTypes;
import com.velvedex.SpnConfig;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;

import java.util.ArrayList;

public class HomeWidgetsHighlightFragmentTest extends BaseFragment implements ViewPager.OnPageChangeListener, OnPageClickListener {


    @InjectView(R.id.infinite_anim_circle)
    InfiniteIndicator infiniteAnimCircle;


    private HomeWidgetsResultsModel resultsModel;
    private ArrayList<String> imageUrls;
    private ArrayList<Page> indicatorItems;


    public static HomeWidgetsHighlightFragmentTest newInstance(HomeWidgetsResultsModel resultsModel, String configKey) {
        HomeWidgetsHighlightFragmentTest fragment = new HomeWidgetsHighlightFragmentTest();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", resultsModel);
        bundle.putString("PageID", configKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page config must be loaded before getBackgroundImage reads its defaultImage. For entries
     * A (status true), B (status false) and C (status true), the pages are A's URL, the default
     * image and C's URL, so page index i matches list index i in onItemClick.
     */
    private void initIndicator() {
        loadPageConfig(configKey);
        indicatorItems = new ArrayList<>();
        for (final HomeWidgetsListModel listModel : resultsModel.getList()) {
            if (listModel.getImage().isStatus())
                indicatorItems.add(new Page(listModel.getName(), listModel.getImage().getUrl(), this));
            else indicatorItems.add(new Page(listModel.getName(), getBackgroundImage(), this));
        }
        setupIndicator();
    }
    private String getBackgroundImage(){
        String url = "";
        try {
            // If reading the default image setting throws, the error is logged and the initial
            // value is returned unchanged.
            url = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().defaultImage);
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
        Log.e("mBackgroundImage", url);
        return url;
    }

    private void setupIndicator() {
        // The image loader is installed before the pages are added, so the carousel has it when it
        // loads each page image.
        infiniteAnimCircle.setImageLoader(new HomeWidgetsImageLoader());
        infiniteAnimCircle.addPages(indicatorItems);
        infiniteAnimCircle.setPosition(InfiniteIndicator.IndicatorPosition.Center_Bottom);
    }

    @Override
    public void onItemClick(int i, Page indicatorItem) {
        try {
            // The target key is the entry's type mapped by PageTypes, a dot, then its
            // applayout_id; for a mapped type name T and layout id 5, the config string under
            // "T.5" becomes the ListItem's page type.
            String pageTypeName = PageTypes.toPageType(resultsModel.getList().get(i).getType());
            String pageType = SpnConfig.getInstance().getString(pageTypeName + "." + resultsModel.getList().get(i).getApplayout_id());
            Log.e("onClickTabMenuAdapter", pageTypeName + " " + pageType);
            ListItem listItem = new ListItem(pageType);
            // The entry's id travels as the ListItem title; any exception in these steps, such as
            // an index outside the list, is printed and the tap is dropped.
            listItem.setTitle(resultsModel.getList().get(i).getId());
            EventBus.getDefault().post(listItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrls = new ArrayList<>();
        resultsModel = getArguments().getParcelable("model");
        configKey = getArguments().getString("PageID");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_widgets_highlight_test, container, false);
        ButterKnife.inject(this, view);
        initIndicator();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and starting in onResume keeps the carousel playing only while the
        // fragment is resumed.
        infiniteAnimCircle.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        infiniteAnimCircle.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        infiniteAnimCircle.start();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        infiniteAnimCircle.start();
    }
}

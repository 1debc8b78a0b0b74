/*
 * Shows the pages listed in a menu module's config as tabs over a ViewPager and keeps the host
 * toolbar in step with the visible page. onCreateView binds the views, reads page_id and fills
 * pages from SpnConfig. onActivityCreated then colors the tab strip, builds the adapter and a
 * custom view for each tab from those pages, and wires the listeners. Whenever the selected page
 * changes or the fragment resumes, a ToolbarState built from that page's config is posted on the
 * default EventBus.
 */
package com.welnetix.structure.tablayout;

import de.greenrobot.event.EventBus;

import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.structure.tablayout.pager.TabViewBuilder;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class TabLayoutFragment extends Fragment {

    @InjectView(R.id.tabLayout)
    TabLayout mTabLayout;

    @InjectView(R.id.tab_viewpager)
    ViewPager mViewPager;

    private final String logTag = this.getClass().getSimpleName();
    private TabViewBuilder pagerAdapter;
    private String pageId;

    private ArrayList<ComponentItem> pages = new ArrayList<>();

    /**
     * Component ids that get toolbar type 101 with a search icon in updateToolbarForPage; the ids
     * in websitePageIds below get type 103 with a share icon.
     */
    private HashSet<String> navigationPageIds = new HashSet<>(
            Arrays.asList("coupon_page", "news_page", "news_press_page",
                    "product_page", "information_page")
    );

    private HashSet<String> websitePageIds = new HashSet<>(
            Arrays.asList("website_page")
    );


    public static TabLayoutFragment newInstance() {
        return new TabLayoutFragment();
    }

    /**
     * The color comes from SpnConfig int value 6, the same value applyColors uses for the
     * selected-tab indicator. A failed lookup or tint is logged, and the tab keeps its old tint.
     */
    private void tintSelectedTab(TabLayout.Tab tab) {
        try {
            setTabTint(tab, SpnConfig.getInstance().getIntValue(6));
        } catch(Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    private void setTabTint(TabLayout.Tab tab, int color) {
        if(tab.getCustomView() != null) {
            // LightingColorFilter multiplies each channel by the first color and then adds the
            // second. With black as the multiplier, every pixel becomes the given color while
            // keeping its alpha, so the icon shape is painted one flat color.
            LightingColorFilter colorFilter = new LightingColorFilter(Color.BLACK, color);
            ImageView iv = (ImageView) tab.getCustomView().findViewById(R.id.image_custom_tab);
            iv.setColorFilter(colorFilter);
        }
    }

    private void tintUnselectedTab(TabLayout.Tab tab) {
        try {
            setTabTint(tab, SpnConfig.getInstance().getIntValue(7));
        } catch(Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    private void loadPages() {
        // The list is cleared first, so if a lookup throws partway, pages keeps only the entries
        // added before the failure.
        pages.clear();
        try {
            ComponentItem config = SpnConfig.getInstance().getModule(pageId);
            String defaultPageId = "";

            for (String id : config.getMyPageConfig().menuItemGuidList) {
                ComponentItem page = SpnConfig.getInstance().getModule(id);
                if(defaultPageId.length() == 0)
                    defaultPageId = page.getMyPageConfig().onLoginComponentId;
                // a navbar container stands for the page it links to
                if(page.getComponentId().equals("navbar_ctr"))
                    pages.add(SpnConfig.getInstance().getModule(page.getMyPageConfig().rootPageId));
                else
                    pages.add(page);
                // Any menu id containing navigation_product also turns on the order history
                // setting in ConfigManager while pages load.
                if(id.contains("navigation_product"))
                    ConfigManager.getInstance().setOrderHistory(getContext(), true);
            }
        } catch (Exception e) {
            Log.e(logTag, this.toString());
        }
    }

    private void setupTabs() {
        pagerAdapter = new TabViewBuilder(getChildFragmentManager(), pages, getContext());

        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTag(ListIdJoiner.joinTabKeys(pages));

        // position counts the tabs handled so far. Each custom view shows the icon named by the
        // page's highlightIconImageId setting, and a failing lookup is logged without advancing
        // position.
        int position = 0;
        for(ComponentItem item : pages) {
            try {
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if(tab != null)
                    tab.setCustomView(
                            pagerAdapter
                                    .createTabView(
                                            position,
                                            SpnConfig
                                                    .getInstance()
                                                    .getSetting(item.getOnTabbarCtrProperties().highlightIconImageId)
                                    )
                    );
                position++;
            } catch(Exception e) {
                Log.e(logTag, this.toString());
            }
        }
    }

    private void applyColors() {
        try {
            mTabLayout.setBackgroundColor(SpnConfig.getInstance().getIntValue(5));
            mTabLayout.setSelectedTabIndicatorColor(SpnConfig.getInstance().getIntValue(6));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {

        // Tapping a tab moves the pager, hides that tab's badge, posts the toolbar for its
        // position and tints it. The tab selected before is tinted back through onTabUnselected.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                pagerAdapter.hideBadge(tab.getCustomView());
                updateToolbarForPage(tab.getPosition());
                tintSelectedTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tintUnselectedTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs after swipes and also after setCurrentItem in onTabSelected, so one tap can
            // post the toolbar state twice for the same position.
            @Override
            public void onPageSelected(int position) {
                updateToolbarForPage(position);
                pagerAdapter.hideBadge(mTabLayout.getTabAt(position).getCustomView());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        selectFirstTab();
    }

    /**
     * Only tints tab 0 as selected; it changes neither the selected tab nor the pager position.
     */
    private void selectFirstTab() {
        tintSelectedTab(mTabLayout.getTabAt(0));
    }

    /**
     * Builds a ToolbarState from pages[position]: the label comes from pageTitleName, type and
     * icon are set only for ids in the two sets, background and menu come from SpnConfig values,
     * and home is disabled. The two sets share no id, so at most one type applies. A position
     * outside pages throws inside the try, so the error is logged and nothing is posted.
     */
    public void updateToolbarForPage(int position) {
        try {
            ToolbarState toolbarState = new ToolbarState();
            toolbarState.setLabel(pages.get(position).getMyPageConfig().pageTitleName);

            if(isNavigationPage(pages.get(position).getComponentId())) {
                toolbarState.setType(101);
                toolbarState.setIcon(R.drawable.ic_action_search);
            }
            if(isWebsitePage(pages.get(position).getComponentId())) {
                toolbarState.setType(103);
                toolbarState.setIcon(R.drawable.ic_action_share);
            }

            toolbarState.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
            toolbarState.setMenuResId(SpnConfig.getInstance().getIntValue(4));
            toolbarState.setHomeEnabled(false);

            EventBus.getDefault().post(toolbarState);

        } catch(Exception e) {
            Log.e(logTag, e.getMessage());
        }
    }

    public boolean isNavigationPage(String componentId){
        return navigationPageIds.contains(componentId);
    }

    public int getCurrentPosition(){
        return mViewPager.getCurrentItem();
    }

    public void setCurrentPosition(int position){
         mViewPager.setCurrentItem(position);
    }
    public boolean isWebsitePage(String componentId){
        return websitePageIds.contains(componentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        applyColors();
        setupTabs();

        // With no pages there are no tabs, so no listeners are attached and no toolbar state is
        // posted here. onResume still tries, and its failed lookup is only logged.
        if(pages.size() > 0) {
            setupListeners();
            updateToolbarForPage(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tablayout_fragment, container, false);
        ButterKnife.inject(this, view);

        Bundle args = getArguments();
        // pageId has to be read before loadPages, which resolves the module config from it.
        pageId = args.getString("page_id");

        loadPages();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbarForPage(mViewPager.getCurrentItem());
    }
}

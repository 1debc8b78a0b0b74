/*
 * Shows a highlight list page whose page id arrives in the fragment arguments. onCreate creates
 * the helper holder. The first onCreateView inflates and injects the layout, then setupContent
 * does the rest: it reads the arguments, records the page id in NavigationState and loads the page
 * config. It also sets up the toolbar, background, layout and pull-to-refresh, requests the list
 * and sends a screen view. Later onCreateView calls reuse the kept view and only request the list
 * again. The list response goes to the data loader callback held by the helpers.
 */
package com.welnetix.features.highlight;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.core.net.task.TaskManager;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.highlight.helper.HighlightHelperHolder;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.generateUrl.ListManager;
import com.velvedex.ConfigManager;

public class HighlightFragment extends HighlighBaseVariable {

    private void openListPage() {
        // The page name is the config key for the list URL; type and id are passed empty.
        String conifeKey = getPageName();
        String type = "";
        String id = "";
        String url = ListManager.getListUrl(getContext(), conifeKey, type, id);
        RequestHelper.sendCachedRequest(getContext(), getHelpers().getDataLoader().getCallback(), url,
                true, getClass(), 0, "none");
    }
    private void showHighlights() {
        try {
            postEvent(this);
            getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }
    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                openListPage();
            }
        });
    }

    /**
     * Sends an analytics screen view named after the current page id plus "_highlight", so page id
     * "news" is reported as "news_highlight". It relies on readArguments having set currentPageId,
     * and any exception is only printed.
     */
    private void clearHighlightCache() {
        try {
            AnalyticsTracker.sendScreenView(getContext(), NavigationState.getInstance().currentPageId + "_highlight");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only the page id is stored, so readArguments finds no "is_drawer" entry and
     * Bundle.getBoolean yields false for skipAllowedCheck.
     */
    public static HighlightFragment newInstance(String configKey) {
        HighlightFragment highLightProductFragment = new HighlightFragment();
        Bundle args = new Bundle();
        args.putString("page_id", configKey);
        highLightProductFragment.setArguments(args);
        return highLightProductFragment;
    }




    /**
     * showContent must run first because it reads the arguments and sets currentPageId, which the
     * screen view sent by clearHighlightCache reads.
     */
    private void setupContent() {
        showContent();
        openListPage();
        clearHighlightCache();
    }

    /**
     * Reads the arguments, updates the current page and prepares the helpers and pull-to-refresh
     */
    private void showContent() {
        try {
            readArguments();
            if(getFragmentManager().getBackStackEntryCount() > 0) {
                getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
            }
            getHelpers().getBackgroundLoader().loadBackground();
            getHelpers().getLayoutHelper().applyLayout();
            setupRefresh();
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }
    private void readArguments() {
        // Without arguments, configKey keeps whatever value it already holds, and that value is
        // still written to NavigationState and used to load the page config.
        if (getArguments() != null) {
            configKey = getArguments().getString("page_id");
            skipAllowedCheck = getArguments().getBoolean("is_drawer");
        }
        NavigationState.getInstance().currentPageId = configKey;
        loadPageConfig(configKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Toolbar setup depends on the tab-bar flag: with "1" it runs only when the back stack is
        // not empty, with "2" it always runs, and with any other value it does not run here.
        if (ConfigManager.getInstance().getIsTabbarPage(getContext()).equals("1")) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                showHighlights();
            }
        } else if (ConfigManager.getInstance().getIsTabbarPage(getContext()).equals("2")) {
            showHighlights();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpers = new HighlightHelperHolder(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so content setup runs only on the first
        // onCreateView; the list request is reissued on later ones.
        if (contentView == null) {
            contentView = inflater.inflate(
                    R.layout.fragment_highlight,
                    container,
                    false
            );
            ButterKnife.inject(this, contentView);
            setupContent();
        } else {
            openListPage();
        }
        return contentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks TaskManager to cancel tasks queued under this class, the same key openListPage
        // passes to RequestHelper.
        TaskManager.getInstance(getContext()).cancelTasks(this.getClass());
    }
}

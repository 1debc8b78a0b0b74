/*
 * Shows one configured page inside a child container and announces its toolbar look. On the first
 * view creation it reads a page id from the arguments, looks up that module's menu list in
 * SpnConfig and takes the first entry, following a "navbar_ctr" entry to its root page. That
 * page's fragment is put into the child container on the child back stack. A ToolbarState with the
 * page title and config values is posted on the EventBus then and again on each resume.
 */
package com.welnetix.structure.cleanstyle;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.PageFragmentFactory;
import com.welnetix.structure.toolbar.ToolbarState;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

public class CleanStyleFragment extends Fragment {

    private View rootView;
    private final String logTag = getClass().getSimpleName();
    private String pageId;
    /**
     * After loadPages this holds at most one page, and every later step reads only index 0.
     */
    private ArrayList<ComponentItem> pages = new ArrayList<>();

    public CleanStyleFragment() {

    }

    public static CleanStyleFragment newInstance() {
        CleanStyleFragment fragment = new CleanStyleFragment();
        return fragment;
    }

    private void loadPages() {
        // Clearing first keeps a repeated load from adding a second page.
        pages.clear();
        try {
            List<String> pageIds = SpnConfig.getInstance().getModule(pageId).getMyPageConfig().menuItemGuidList;
            ComponentItem item = SpnConfig.getInstance().getModule(pageIds.get(0));
            // A "navbar_ctr" entry stands for another page, so the page named by its rootPageId is
            // shown instead.
            if (item.getComponentId().equals("navbar_ctr")) {
                ComponentItem targetItem = SpnConfig.getInstance().getModule(item.getMyPageConfig().rootPageId);
                pages.add(targetItem);
            } else {
                pages.add(item);
            }
        } catch (Exception e) {
            // Any failure, such as an empty menu list, leaves pages empty, so nothing is shown.
            Log.e(logTag, this.toString());
        }
    }

    private void showFirstPage() {
        if (pages.size() > 0) {
            ComponentItem item = pages.get(0);
            try {
                Fragment fragment = PageFragmentFactory.getInstance().createFragment(item.pageId);
                getChildFragmentManager().beginTransaction().replace(R.id.clean_layout_style, fragment)
                        .addToBackStack(null).commit();
            } catch (Exception e) {
                Log.e(logTag, e.toString());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Because rootView is kept, loading and showing run only on the first call; later calls
        // return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.fragment_clean_style,
                    container,
                    false
            );
            ButterKnife.inject(this, rootView);
            // pageId has to be read before loadPages, which looks it up.
            pageId = getArguments().getString("page_id");
            loadPages();
            showFirstPage();
            postToolbarEvent();
        }
        return rootView;
    }

    public void postToolbarEvent() {
        // With an empty pages list, get(0) throws and no event is posted; the exception is only
        // logged.
        try {
            ToolbarState state = new ToolbarState();
            state.setLabel(pages.get(0).getMyPageConfig().pageTitleName);
            state.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
            state.setMenuResId(SpnConfig.getInstance().getIntValue(4));
            state.setDropdown(false);
            EventBus.getDefault().post(state);
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting again on resume restores this page's toolbar after another screen has changed
        // it.
        postToolbarEvent();
    }
}

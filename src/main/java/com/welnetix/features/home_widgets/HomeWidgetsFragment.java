/*
 * Hosts the home page that requests a list of widgets and shows each one as a child fragment in a
 * shared container. newInstance stores the page key, and onCreate reads it back, loads the page
 * configuration and opens one child-fragment transaction. The first onCreateView inflates the
 * layout, sets the background image and sends the widget request. HomeWidgetsLoadCallback then
 * adds one fragment per known widget type to that transaction and commits it, or reveals the
 * coming-soon panel when the response reports an error or no widgets.
 */
package com.welnetix.features.home_widgets;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.applications.GsonProvider;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.RequestHelper;
import com.velvedex.SpnConfig;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.homeWidgets.HomeWidgetsModel;

public class HomeWidgetsFragment extends BaseFragment {
    @InjectView(R.id.linear_layout_home_widgets)
    LinearLayout linearLayoutHomeWidgets;
    @InjectView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @InjectView(R.id.coming_soon)
    LinearLayout comingSoon;
    @InjectView(R.id.background_list_fragment)
    ImageView backgroundListFragment;

    /**
     * Holds the last parsed widget response; it is set only in onResponse.
     */
    private HomeWidgetsModel homeWidgetsModel;
    /**
     * Opened once in onCreate and shared with the callback, which adds every widget fragment to it
     * before a single commit. A transaction can be committed only once, so the widgets must be
     * requested only on the first onCreateView.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * The key is stored under "page_id", which onCreate reads back.
     */
    public static HomeWidgetsFragment newInstance(String configKey) {
        HomeWidgetsFragment fragment = new HomeWidgetsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", configKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Kept across onCreateView calls, so the layout is inflated and the widgets are requested only
     * once per fragment instance.
     */
    View rootView;

    /**
     * Loading the text colours for this page comes first; a failure to read the background
     * setting is only logged and leaves the image empty.
     */
    public void loadBackground() {
        TextColorHelper.loadColors(this.configKey);
        try {
            // The background URL is the config setting named by the page's pageBackgroundImageId;
            // an exception from any step here is caught below.
            String url = SpnConfig.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(url, backgroundListFragment);
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
    }

    public void loadHomeWidgets() {
        String homeWidgetUrl = ListManager.getHomeWidgetsDetail(getContext());
        RequestHelper.sendCachedRequest(getHostActivity(), new HomeWidgetsLoadCallback(), homeWidgetUrl, false, this.getClass(), 0, "none");
        // With fill-viewport on, the scroll view stretches its child to at least the visible
        // height.
        nestedScrollView.setFillViewport(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        configKey = bundle.getString("page_id");
        // newInstance never stores "is_drawer", so skipAllowedCheck is false unless a caller puts
        // that flag into the arguments itself.
        skipAllowedCheck = bundle.getBoolean("is_drawer");
        // The page config is loaded here, before onCreateView and onResume read getPageConfig().
        loadPageConfig(configKey);
        // Child fragments are added to this transaction later, from the load callback.
        fragmentTransaction = getChildFragmentManager().beginTransaction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a repeat call the view built the first time is reused, so the background is not
        // reloaded and no second request or commit happens.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_widgets, container, false);
            // Views must be bound before loadBackground and loadHomeWidgets, which use
            // backgroundListFragment and nestedScrollView.
            ButterKnife.inject(this, rootView);
            loadBackground();
            loadHomeWidgets();
        }

        // Binding again on every call keeps the fields pointing at the cached view when it is
        // reused.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    protected class HomeWidgetsLoadCallback implements HttpCallback {
        @Override
        public void onFailure(HttpResponse response, int requestCode, Exception exception) {

        }

        @Override
        public void onError(int requestCode, HttpResponse response, Exception exception) {
            // A request error shows the coming-soon panel, while onFailure above leaves the layout
            // unchanged.
            comingSoon.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponse(int requestCode, HttpResponse response, String content) {
            // Parses the response text into the widget model with the shared Gson setup.
            homeWidgetsModel = GsonProvider.getInstance().getGson().create().fromJson(content, HomeWidgetsModel.class);
            // Widgets are shown only when error_code is exactly the string "0" and at least one
            // result came back; for example error_code "1", or "0" with an empty list, shows the
            // coming-soon panel instead.
            if (!homeWidgetsModel.getError_code().equals("0") || homeWidgetsModel.getResults().size() <= 0) {
                comingSoon.setVisibility(View.VISIBLE);
            } else {
                // Fragments are added in result order into the same container; for results
                // [membercard, slide, map], a member card fragment and then a list fragment are
                // added, and the unknown "map" entry is skipped.
                for (int i = 0; i < homeWidgetsModel.getResults().size(); i++) {
                    switch (homeWidgetsModel.getResults().get(i).getWidget_type()) {
                        case "membercard":
                            HomeWidgetsMemberCardFragment homeWidgetsMemberCardFragment = HomeWidgetsMemberCardFragment.newInstance(homeWidgetsModel.getResults().get(i));
                            // Every child gets the same tag "fragment", so a tag lookup cannot
                            // tell the widgets apart.
                            fragmentTransaction.add(R.id.linear_layout_home_widgets, homeWidgetsMemberCardFragment, "fragment");
                            break;
                        case "slide":
                        // Slide and list widgets share one fragment, which picks a horizontal or
                        // vertical layout from the widget type itself.
                        case "list":
                            HomeWidgetsListFragment homeWidgetsListFragment = HomeWidgetsListFragment.newInstance(homeWidgetsModel.getResults().get(i), configKey);
                            fragmentTransaction.add(R.id.linear_layout_home_widgets, homeWidgetsListFragment, "fragment");
                            break;
                        case "highlight":
                            HomeWidgetsHighlightFragmentTest highlightFragment = HomeWidgetsHighlightFragmentTest.newInstance(homeWidgetsModel.getResults().get(i), configKey);
                            fragmentTransaction.add(R.id.linear_layout_home_widgets, highlightFragment, "fragment");
                            break;
                        default:
                            // an unknown widget type is skipped
                            break;
                    }
                }
                // Committed once after the loop. The state-loss variant allows the commit even
                // after the host has saved its state, though the change is then absent from that
                // saved state.
                fragmentTransaction.commitAllowingStateLoss();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title from the page config each time the fragment resumes, so returning
        // to this page restores its title.
        getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, false);
    }

}

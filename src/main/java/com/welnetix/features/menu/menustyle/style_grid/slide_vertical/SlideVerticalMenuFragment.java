/*
 * Menu screen that shows a three-column grid of menu items under a logo, a background image and an
 * auto-scrolling highlight pager. The view is inflated once and kept. Later onCreateView calls
 * only re-bind the injected fields, which onDestroyView clears. Highlights are fetched over HTTP
 * after the activity is created, and HighlightCallback shows or hides the pager from the parsed
 * response. While the fragment is started it listens on the default EventBus for SlideMenuEvent.
 * Each event becomes a ListItem for a configured page, and the fragment posts that ListItem back
 * on the bus.
 */
package com.welnetix.features.menu.menustyle.style_grid.slide_vertical;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.features.menu.menustyle.style_slide_menu.SlideMenuEvent;
import com.welnetix.features.menu.viewpager.HighLightPagerAdapter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.model.PageTypes;
import com.welnetix.applications.GsonProvider;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.viewpager.LoopViewPager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.highlight.HighLightModel;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;
import com.c.b.request.HttpResponse;
import com.c.b.request.HttpCallback;
import de.greenrobot.event.EventBus;
import library.com.core23library.display.ScreenMetrics;

public class SlideVerticalMenuFragment extends MenuFragment {

    /**
     * Survives onDestroyView, so returning to this fragment reuses the same inflated hierarchy
     * instead of rebuilding the menu.
     */
    protected View rootView;


    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;

    @InjectView(R.id.line_view)
    View lineView;

    @InjectView(R.id.content_view)
    LinearLayout contentView;

    @InjectView(R.id.bg_image)
    ImageView imageBackground;

    @InjectView(R.id.image_logo)
    ImageView imageLogo;

    @InjectView(R.id.image_control)
    RelativeLayout imageControl;

    @InjectView(R.id.pager_highlight)
    LoopViewPager pager_highlight;

    @InjectView(R.id.indicator_viewpager_highlight)
    CirclePageIndicator circle_viewpager;

    /**
     * Created on the first highlight response only. Later responses reuse it.
     */
    HighLightPagerAdapter highlightAdapter;

    SlideVerticalMenuAdapter gridAdapter;


    /**
     * On the first call it builds the adapter from the model and links the circle indicator to the
     * pager. On later calls it only calls refresh() and does not pass the new model in.
     */
    private void showHighlights(HighLightModel model) {
        if(highlightAdapter == null){
            highlightAdapter = new HighLightPagerAdapter(getChildFragmentManager(), model);
            pager_highlight.setAdapter(highlightAdapter);
            circle_viewpager.setViewPager(pager_highlight);
        }
        else
            highlightAdapter.refresh();
    }


    /**
     * Uses INVISIBLE rather than GONE, so the pager keeps its space in the layout.
     */
    private void hideHighlight() {
        pager_highlight.setVisibility(View.INVISIBLE);
        circle_viewpager.setVisibility(View.INVISIBLE);
    }

    /**
     * Auto-scroll period for the highlight pager, in milliseconds.
     */
    int intervalMillis=5000;

    private void loadHighlights() {
        try {
            // Highlights are requested only when the page config names a layout id that is neither
            // empty nor "0". Otherwise both highlight views are hidden straight away.
            if (!TextUtils.isEmpty(getMenuItem().getMyPageConfig().contentDisplayAppLayoutId) && !getMenuItem().getMyPageConfig().contentDisplayAppLayoutId.equals("0")) {
                String url = ListManager.getListUrl(getContext(), getMenuItem().getMyPageConfig().contentDisplayAppLayoutId, "", "");

                // Cycling and auto-scroll start before the request is sent, whatever the response
                // turns out to be.
                pager_highlight.setCycle(true);
                pager_highlight.setInterval(intervalMillis);
                pager_highlight.startAutoScroll();

                // The result arrives in HighlightCallback and not here.
                RequestHelper.sendCachedRequest(getContext(), new HighlightCallback(), url, true, getClass(), 0, "none");

            } else {
                hideHighlight();
            }
        }
        catch (Exception e){ Log.e(logTag, e.toString()); }
    }


    /**
     * Tags are set on the calling thread. Adapter work is posted to the UI thread. Nothing is
     * bound while menuItem is null.
     */
    @Override
    public void onMenuReloaded() {
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));
        recyclerView.setTag("menu_simple_box_vertical");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (menuItem != null) {

                    // The adapter is built once with the menuItems list. Later reloads only call
                    // notifyDataSetChanged and do not hand the list over again.
                    if (gridAdapter == null) {
                        gridAdapter = new SlideVerticalMenuAdapter(getActivity(), menuItem, menuItems);
                        recyclerView.setAdapter(gridAdapter);
                    } else {
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Resolves the logo URL through SpnConfig from the page's logo image setting id. The logo is
     * resized only when the load completes.
     */
    public void loadLogo() {
        try {
            String url =SpnConfig.getInstance().getSetting(menuItem.getMyPageConfig().pageLogoImageId);
            ImageLoader.getInstance().displayImage(url, imageLogo, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String pageId, View view) {

                }

                @Override
                public void onLoadingComplete(String pageId, View view, Bitmap bitmap) {
                    try {
                        // logo takes the full width, height follows the bitmap's aspect ratio
                        imageLogo.getLayoutParams().width = ScreenMetrics.screenWidth;
                        // The width is multiplied before dividing, which keeps integer precision.
                        // For example, a screen width of 1080 with a 600×200 bitmap gives
                        // 1080·200/600 = 360.
                        int h = (ScreenMetrics.screenWidth * bitmap.getHeight()) / bitmap.getWidth();
                        imageLogo.getLayoutParams().height = h;
                        // Runs after the logo has its final size, so the control block is pinned
                        // to the top with the logo drawn above it.
                        alignControlTop();
                    }catch (Exception e){Log.e(logTag, e.toString());}
                }

                @Override
                public void onLoadingFailed(String pageId, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingCancelled(String pageId, View view) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Highlights load here, after onCreateView, so the pager fields are already injected.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadHighlights();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter for this fragment. reloadMenu in onCreateView depends on it.
        controller = new MenuPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and sets up the grid, the menu, the images and the divider
        // line.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_grid_slide_vertical_style, container, false);
            ButterKnife.inject(this, rootView);
            recyclerView.setLayoutGridManager(getActivity(), 3);
            reloadMenu();
            loadImage(imageBackground);
            loadLogo();
            showLineView();

        } else {
            // The root view is kept, but onDestroyView reset the fields, so they are bound again
            // from the same hierarchy.
            ButterKnife.inject(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields. Late callbacks must therefore null-check views, as
        // HighlightCallback does.
        ButterKnife.reset(this);
    }

    /**
     * Handles the highlight request. A failure is ignored. An error shows up here only for status
     * 1002.
     */
    public class HighlightCallback implements HttpCallback {
        @Override
        public void onFailure(HttpResponse httpResponse, int requestId, Exception e) {

        }

        @Override
        public void onResponse(int statusCode, HttpResponse httpResponse, String jsonString) {
            // The parsed model is stored in the fragment field before any view check, so it is
            // kept even when the views are gone.
            highlightModel = GsonProvider.getInstance().getGson().create().fromJson(jsonString, HighLightModel.class);
            // The views may already be cleared if the response arrives after onDestroyView.
            if(pager_highlight!=null && circle_viewpager!=null) {

                // A non-empty list shows both views and fills the pager. An empty list hides them.
                if (highlightModel.getResults().getShoppening_list().size() > 0) {
                    pager_highlight.setVisibility(View.VISIBLE);
                    circle_viewpager.setVisibility(View.VISIBLE);
                    showHighlights(highlightModel);
                } else
                    hideHighlight();
            }
        }

        @Override
        public void onError(int statusCode, HttpResponse httpResponse, Exception e) {
            // Only this status code posts an update event and hides the highlights. Any other
            // error leaves the pager as it is.
            if (statusCode == 1002) {
                EventBusHelper.postUpdateEvent(false);
                if (pager_highlight != null && circle_viewpager != null)
                    hideHighlight();
            }
        }
    }
    HighLightModel highlightModel;


    /**
     * Called by EventBus only between onStart and onStop. The config key is the page-type prefix
     * for the event type, a dot and the event subtitle. The page id it maps to sets the toolbar
     * title, and the new ListItem carries the event's subtitle and title. Any failure is printed
     * and no ListItem is posted.
     */
    public void onEvent(SlideMenuEvent slideMenuEvent) {
        try {
            String pageTypePrefx = PageTypes.toPageType(slideMenuEvent.getType());
            String newPageId = SpnConfig.getInstance().getString(pageTypePrefx + "." + slideMenuEvent.getSubtitle());
            ComponentItem componentItem = SpnConfig.getInstance().getModule(newPageId);

            getHelper().getHelper().setupToolbar(componentItem.getMyPageConfig().pageTitleName, false);

            ListItem listItem = new ListItem(newPageId);
            listItem.setSubtitle(slideMenuEvent.getSubtitle());
            listItem.setTitle(slideMenuEvent.getTitle());
            EventBus.getDefault().post(listItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events stop while the fragment
        // is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Starts from a copy of imageControl's current params, so its other rules and sizes are kept,
     * and adds top alignment. The logo is then brought in front of it.
     */
    public void alignControlTop() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageControl.getLayoutParams());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageControl.setLayoutParams(layoutParams);

        imageLogo.bringToFront();
    }

    /**
     * The line is made visible before the color lookup, so it still shows if that lookup throws.
     */
    public void showLineView() {
        lineView.setVisibility(View.VISIBLE);
        try {
            lineView.setBackgroundColor(SpnConfig.getInstance().getIntValue(2));
        } catch (Exception e) {e.printStackTrace();}
    }
}

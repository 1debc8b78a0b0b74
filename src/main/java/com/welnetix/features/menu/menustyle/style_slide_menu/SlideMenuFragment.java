/*
 * Shows a menu page as a paged grid of tiles with a page indicator, a logo above the pager and a
 * background image. When the page config names a content layout, it also shows an auto-scrolling
 * highlight pager filled from a network request. The first onCreateView inflates the layout, asks
 * the base class to reload the menu, loads the images and colours the indicators. When menu data
 * arrives, onMenuReloaded picks the grid shape from componentStyle, which also starts the
 * highlight load, then builds the SlideMenuAdapter once. While started, the fragment is registered
 * on the EventBus and turns each SlideMenuEvent into a ListItem posted back on the bus.
 */
package com.welnetix.features.menu.menustyle.style_slide_menu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.applications.GsonProvider;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.features.menu.viewpager.HighLightPagerAdapter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.model.PageTypes;
import com.welnetix.utilities.EventBusHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;
import com.welnetix.viewpager.LoopViewPager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.highlight.HighLightModel;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import de.greenrobot.event.EventBus;

import library.com.core23library.display.ScreenMetrics;

public class SlideMenuFragment extends MenuFragment
{
    /**
     * Set by applyPageStyle and read only when the SlideMenuAdapter is built, so they must be set
     * before it. The adapter copies them, so later changes do not reach an existing adapter.
     */
    private int columnCount;
    private int rowCount = 0;
    /**
     * Delay handed to the highlight pager's auto-scroll.
     */
    private int slideInterval = 4000;

    /**
     * These injected views are cleared by ButterKnife.reset in onDestroyView and injected again in
     * onCreateView. Code run from callbacks may therefore find them null.
     */
    @InjectView(R.id.menu_pager) ViewPager menuPager;
    @InjectView(R.id.indicator) CirclePageIndicator indicator;
    @InjectView(R.id.indicator_viewpager_highlight) CirclePageIndicator circle_viewpager;

    @InjectView(R.id.image_logo) ImageView imageLogo;
    @InjectView(R.id.bg_image) ImageView imageBackground;
    @InjectView(R.id.image_control) FrameLayout imageControl;

    @InjectView(R.id.pager_highlight) LoopViewPager pager_highlight;
    private HighLightPagerAdapter highlightAdapter;
    /**
     * The most recently parsed highlight response.
     */
    private HighLightModel highlightModel;

    /**
     * Created on the first menu reload and kept, like rootView, when the view is recreated.
     */
    SlideMenuAdapter menuAdapter;

    View rootView;


    /**
     * INVISIBLE keeps the views' space in the layout. The null checks let this run after the
     * fields were reset.
     */
    private void hideHighlight()
    {
        if (pager_highlight != null)
        {
            pager_highlight.setVisibility(View.INVISIBLE);
        }

        if (circle_viewpager != null)
        {
            circle_viewpager.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The first call builds the adapter from the given model and attaches it if the pager exists.
     * Later calls only notify the existing adapter and do not hand it the new model.
     */
    private void showHighlight(HighLightModel highlightModel)
    {
            if (highlightAdapter == null)
            {
                highlightAdapter = new HighLightPagerAdapter(getChildFragmentManager(), highlightModel);

                if (pager_highlight != null)
                {
                    pager_highlight.setAdapter(highlightAdapter);
                    circle_viewpager.setViewPager(pager_highlight);
                }
            }
            else
            {
                highlightAdapter.notifyDataSetChanged();
            }
    }


    private void loadHighlights()
    {
        try
        {
            // TextUtils.isEmpty covers both null and empty. An id of "0" is treated like no id; in
            // either case the highlight views are hidden.
            if (!TextUtils.isEmpty(getMenuItem().getMyPageConfig().contentDisplayAppLayoutId)
                    && !getMenuItem().getMyPageConfig().contentDisplayAppLayoutId.equals("0"))
            {

                String highlightUrl = ListManager.getListUrl(getContext(),
                        getMenuItem().getMyPageConfig().contentDisplayAppLayoutId, "", "");

                // Auto-scroll starts before the response arrives, so it is already running when
                // the adapter is set.
                pager_highlight.setCycle(true);
                pager_highlight.setInterval(slideInterval);
                pager_highlight.startAutoScroll();

                HighLightCallback callback = new HighLightCallback();
                RequestHelper.sendCachedRequest(getContext(), callback, highlightUrl, true, this.getClass(), 0, "none");
            }

            else
            {
                hideHighlight();
            }
        }

        catch (Exception e)
        {
            // Any failure, such as a null page config, is logged under the base class tag and
            // leaves the highlight views as they were.
            Log.e(tag, e.toString());
        }
    }


    /**
     * Handles the highlight response. If the parsed shoppening list has entries, both highlight
     * views are shown and the pager is filled; an empty list hides them.
     */
    public class HighLightCallback implements HttpCallback
    {
        @Override
        public void onResponse(int requestID, HttpResponse httpResponse, String response)
        {
            highlightModel = GsonProvider.getInstance().getGson().create().fromJson(response, HighLightModel.class);
            if (highlightModel.getResults().getShoppening_list().size() > 0)
            {
                if (pager_highlight != null)
                {
                    pager_highlight.setVisibility(View.VISIBLE);
                }

                if (circle_viewpager != null)
                {
                    circle_viewpager.setVisibility(View.VISIBLE);
                }

                showHighlight(highlightModel);
            }

            else
            {
                hideHighlight();
            }
        }

        @Override
        public void onFailure(HttpResponse httpResponse, int requestID, Exception e)
        {
        }

        @Override
        public void onError(int requestID, HttpResponse httpResponse, Exception e)
        {
            // Only request id 1002 posts the update event with false and hides the highlight.
            // Errors with any other id leave the views unchanged.
            if (requestID == 1002)
            {
                EventBusHelper.postUpdateEvent(false);
                hideHighlight();
            }
        }
    }


    @Override
    public void onMenuReloaded()
    {
        // The tag carries the joined keys of the current menu list.
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));

        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (menuAdapter == null)
                {
                    // Must run before the constructor below, which copies columnCount and rowCount
                    // into its page size.
                    applyPageStyle();
                    menuAdapter = new SlideMenuAdapter(getActivity(), menuItem, menuItems, columnCount, rowCount);
                    menuPager.setAdapter(menuAdapter);
                    indicator.setViewPager(menuPager);
                }

                else
                {
                    // Later reloads only notify the adapter. The page count is recomputed from the
                    // shared list, but the grid shape chosen on the first reload stays.
                    menuAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The image URL comes from SpnConfig by the page's logo image id. Errors while resolving it
     * are printed and the logo stays empty.
     */
    public void loadLogo()
    {
        try
        {
            String logoKey = SpnConfig.getInstance().getSetting(menuItem.getMyPageConfig().pageLogoImageId);

            ImageLoader.getInstance().displayImage(logoKey, imageLogo, new ImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String resource, View view)
                {
                }

                @Override
                public void onLoadingComplete(String resource, View view, Bitmap bitmap)
                {
                    try
                    {
                        imageLogo.getLayoutParams().width = ScreenMetrics.screenWidth;
                        // Full screen width with the bitmap's aspect ratio: a 1080 px width and a
                        // 600x200 bitmap give a height of 1080*200/600 = 360.
                        int height = ScreenMetrics.screenWidth * bitmap.getHeight() / bitmap.getWidth();
                        imageLogo.getLayoutParams().height = height;

                        layoutLogo();
                    }
                    catch (Exception e)
                    {
                        Log.e("error", e.toString());
                    }

                }

                @Override
                public void onLoadingFailed(String resource, View view, FailReason failReason)
                {
                }

                @Override
                public void onLoadingCancelled(String resource, View view)
                {
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        controller = new MenuPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept and reused, so setup runs only on the first call; views are
        // injected on every call.
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_slidemenu_singleslide_eightbox_style, container, false);
            ButterKnife.inject(this, rootView);

            // The menu reload is requested before the images load; the pager adapter itself is
            // only built later, in onMenuReloaded.
            reloadMenu();

            loadImage(imageBackground);
            loadLogo();

            styleIndicators();
        }
        else
        {
            ButterKnife.inject(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls every injected field. rootView is kept, so the next onCreateView reuses it and
        // injects again.
        ButterKnife.reset(this);
    }

    /**
     * greenrobot EventBus calls this for each posted SlideMenuEvent while the fragment is
     * registered. The page key is read from SpnConfig under "<page type>.<subtitle>", and that
     * module's title goes to the toolbar. A ListItem for the key, with the event's title and
     * subtitle, is then posted on the bus. A missing key or module throws and is only printed, so
     * nothing is posted.
     */
    public void onEvent(SlideMenuEvent e)
    {
        try
        {
            String pageType = PageTypes.toPageType(e.getType());
            String pageKey = SpnConfig.getInstance().getString(pageType  + "." + e.getSubtitle());

            ComponentItem item = SpnConfig.getInstance().getModule(pageKey);
            getHelper().getHelper().setupToolbar(item.getMyPageConfig().pageTitleName,false);

            ListItem listItem = new ListItem(pageKey);
            listItem.setSubtitle(e.getSubtitle());
            listItem.setTitle(e.getTitle());

            EventBus.getDefault().post(listItem);
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the fragment is
        // stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    public void styleIndicators()
    {
        try
        {
            // The menu indicator uses fixed colours, while the highlight indicator takes its fill
            // and page colours from SpnConfig.
            indicator.setFillColor(0xFFCECECE);
            indicator.setStrokeColor(0xFFFFFF);
            indicator.setPageColor(0xFF989898);

            circle_viewpager.setFillColor(SpnConfig.getInstance().getIntValue(1));
            circle_viewpager.setStrokeColor(0xFFFFFF);
            circle_viewpager.setPageColor(SpnConfig.getInstance().getIntValue(2));
        }
        catch (Exception e)
        {
            Log.e(tag, e.toString());
        }
    }

    /**
     * Chooses the grid shape and pager styling from componentStyle, compared ignoring case.
     * single_slide gives 3 columns by 1 row, slide_8box gives 4 by 2, and anything else gives 3 by
     * 2. Each branch also starts loadHighlights.
     */
    public void applyPageStyle()
    {
        try
        {
            String style = menuItem.getMyPageConfig().componentStyle;

            // Defaults applied before the style check. If componentStyle is null the comparison
            // below throws, leaving 4 by 2 with the 8-box tag and no highlight load.
            columnCount = 4;
            rowCount = 2;

            applySlide8BoxStyle();

            if (style.equalsIgnoreCase("menu_page_style_single_slide"))
            {
                columnCount = 3;
                rowCount = 1;

                applySingleSlideStyle();
                loadHighlights();
            }

            else if (style.equalsIgnoreCase("menu_page_style_slide_8box"))
            {
                columnCount = 4;
                rowCount = 2;

                applySlide8BoxStyle();
                loadHighlights();
            }

            else
            {
                columnCount = 3;
                rowCount = 2;

                applyDefaultStyle();
                loadHighlights();
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public void layoutLogo()
    {
        // Pins the logo container to the top of the parent and ends it above the menu pager.
        RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(imageControl.getLayoutParams());
        imageLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageLayout.addRule(RelativeLayout.ABOVE, menuPager.getId());
        imageControl.setLayoutParams(imageLayout);

        // Raises the logo above its siblings within its parent.
        imageLogo.bringToFront();
    }


    public void applyDefaultStyle()
    {
        menuPager.setTag("menu_page_style_slide_menu");
    }

    public void applySingleSlideStyle()
    {
        menuPager.setTag("menu_page_style_single_slide");

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(menuPager.getLayoutParams());
        // The pager takes a quarter of the screen height, 480 px on a 1920 px screen, and sits
        // above the page indicator.
        layoutParams.height = ScreenMetrics.screenHeight / 4;
        layoutParams.addRule(RelativeLayout.ABOVE, indicator.getId());

        menuPager.setLayoutParams(layoutParams);
    }

    public void applySlide8BoxStyle()
    {
        menuPager.setTag("menu_page_style_slide_8box");
    }
}

/*
 * Shows a menu page as a ribbon of tiles beside a square logo, over a background image. onCreate
 * attaches a MenuPresenter. The first onCreateView inflates and injects the layout; setupViews
 * then asks the base class to reload the menu, loads the background and logo, and places the
 * ribbon. When menu data arrives, onMenuReloaded builds the MetroRibbonAdapter once on the UI
 * thread and afterwards only notifies it. componentPosition decides which side the ribbon and the
 * logo take.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.SpnConfig;

import library.com.core23library.display.ScreenMetrics;

public class MetroRibbonFragment extends MenuFragment
{
    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;

    @InjectView(R.id.image_logo)
    protected ImageView imageLogo;

    @InjectView(R.id.bg_image)
    protected ImageView imageBackground;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions;

    private MetroRibbonAdapter menuAdapter;

    private View rootView;


    private void setupViews()
    {
        reloadMenu();

        loadImage(imageBackground);
        loadLogo();

        adjustRecyclerMargins();
    }

    /**
     * Only one side gets half the screen. With a 1080 px width the margins are 540 and 140
     * (1080*0.13 = 140.4). A "right" position gives left 140 and right 540, so the ribbon spans x
     * 140..540; any other value places it at 540..940.
     */
    private void adjustRecyclerMargins()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(recyclerView.getLayoutParams());

        int smallSideMargin = (int) (ScreenMetrics.screenWidth * 0.5);
        int biggerSideMargin = 0;

        try
        {
            double percentage = 0.13;
            biggerSideMargin = (int) (ScreenMetrics.screenWidth * percentage);

            // A null page config or position throws here. The error is printed and the params are
            // still applied, without these margins.
            if (menuItem.getMyPageConfig().componentPosition.equals("right"))
            {
                layoutParams.setMargins(biggerSideMargin, 0, smallSideMargin, 0);
            }

            else
            {
                layoutParams.setMargins(smallSideMargin, 0, biggerSideMargin, 0);
            }
        }

        catch (Exception e)
        {
           e.printStackTrace();
        }

        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * A null URI skips the image load, but the logo view is still sized and placed.
     */
    private void loadLogo()
    {
        try
        {
            String uri = SpnConfig.getInstance().getSetting(menuItem.getMyPageConfig().pageLogoImageId);

            if (uri != null)
            {
                imageLoader.displayImage(uri, imageLogo, imageOptions);
            }

            layoutLogo();
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Makes the logo a square whose side is a quarter of the screen height, centred vertically and
     * pushed in from the left. On 1080x1920 the side is 480. The left margin is 631 for "right"
     * (1080*0.585) or 81 otherwise (1080*0.075), so the logo starts on the side away from the
     * ribbon.
     */
    private void layoutLogo()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageLogo.getLayoutParams());

        double percentage = 0.25;
        int imageSideLength = 0;

        int margin = 0;

        try
        {
            double lMarginPercentage = 0.075;
            double rMarginPercentage = 0.585;

            if (menuItem.getMyPageConfig().componentPosition.equals("right"))
            {
                margin = (int) (ScreenMetrics.screenWidth * rMarginPercentage);
            }

            else
            {
                margin = (int) (ScreenMetrics.screenWidth * lMarginPercentage);
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        imageSideLength = (int) (percentage * ScreenMetrics.screenHeight);

        layoutParams.setMargins(margin, 0, 0, 0);

        layoutParams.height = imageSideLength;
        layoutParams.width = imageSideLength;

        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        imageLogo.setLayoutParams(layoutParams);
    }

    @Override
    public void onMenuReloaded()
    {
        // The background tag holds the joined keys of the current menu list.
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));
        recyclerView.setTag("menu_metro_ribbon");

        // Posts to the UI thread so the adapter and RecyclerView are only touched there.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The first reload attaches a new adapter. Later reloads only notify it, relying
                // on the adapter sharing the menuItems list it was built with.
                if (menuAdapter == null)
                {
                    menuAdapter = new MetroRibbonAdapter(getActivity(), menuItem, menuItems);
                    recyclerView.setAdapter(menuAdapter);
                }
                else
                {
                    menuAdapter.notifyDataSetChanged();
                }
            }
        });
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
        // The inflated root and its injected fields are kept when the view is recreated, so
        // injection and setup run once per fragment instance.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_grid_metro_ribbon_style, container, false);
            ButterKnife.inject(this, rootView);

            recyclerView.setLayoutGridManager(getActivity(), 1);
            setupViews();
        }

        return rootView;
    }
}

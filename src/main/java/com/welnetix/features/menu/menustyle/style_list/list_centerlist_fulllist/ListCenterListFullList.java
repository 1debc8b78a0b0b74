/*
 * Shows a menu page as a RecyclerView list over a background image, using one of three layouts
 * chosen from the parent menu item's componentStyle. onCreate attaches a MenuPresenter as the
 * controller. onCreateView inflates the layout once, binds the views with ButterKnife and sets the
 * list's layout manager. It then runs setupViews, which requests a menu reload, loads the
 * background and applies the style. Each reload arrives in onMenuReloaded, which builds the
 * CenterListFullAdapter on the first call and only notifies it afterwards.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.utilities.ListIdJoiner;

import library.com.core23library.display.ScreenMetrics;

public class ListCenterListFullList extends MenuFragment {

    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;

    @InjectView(R.id.line_view)
    protected View lineView;

    @InjectView(R.id.content_view)
    protected LinearLayout contentView;

    @InjectView(R.id.bg_image)
    protected ImageView imageBackground;

    /**
     * Stays null until the first onMenuReloaded call creates it on the UI thread.
     */
    protected CenterListFullAdapter adapter = null;

    //Main view of Fragment
    protected View rootView;

    private void setupViews() {
        reloadMenu();
        loadImage(imageBackground);
        applyListStyle();

    }

    /**
     * A style string other than the three handled here leaves the default layout unchanged. A null
     * style or page config throws inside the try and is only printed.
     */
    private void applyListStyle() {
        try{
            String type = menuItem.getMyPageConfig().componentStyle;

            if(type.equalsIgnoreCase("menu_full_list")){
                setupFullListStyle();
            }else if(type.equalsIgnoreCase("menu_full_list_center")){
                setupFullListCenterStyle();
            }else if(type.equalsIgnoreCase("menu_page_style_list")){
                setupPageStyleListStyle();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setupFullListStyle(){
        // The tag records the chosen style on the list view.
        recyclerView.setTag("menu_full_list");
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    private void setupPageStyleListStyle(){
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(contentView.getLayoutParams());
        // The content block is pushed down by half the screen width, for example 540 pixels on a
        // 1080-wide screen, and the separating line is then shown.
        buttonLayoutParams.setMargins(0, (int)(ScreenMetrics.screenWidth*.5), 0, 0);
        contentView.setLayoutParams(buttonLayoutParams);

        lineView.setVisibility(View.VISIBLE);

       recyclerView.setTag("menu_page_style_list");
    }

    private void setupFullListCenterStyle(){
       recyclerView.setTag("menu_full_list_center");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        // Each side margin is a tenth of the screen width, 108 pixels on a 1080-wide screen, which
        // narrows the list toward the center.
        int padding = (int)(ScreenMetrics.screenWidth*.1);
        layoutParams.setMargins(padding, 0, padding, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Tags the background image with the joined keys of all menu items, then posts the adapter
     * work to the UI thread, since RecyclerView must be changed there.
     */
    @Override
    public void onMenuReloaded() {
        //Send menu id of all items
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));

        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (adapter == null) {
                    // The adapter keeps the list it is given, so later reloads only ask it to
                    // redraw.
                    adapter = new CenterListFullAdapter(getActivity(),menuItem,menuItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new MenuPresenter(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Inflate layout
        if (rootView == null) {

            // Inflation, binding and style setup run only while rootView is null. Re-creating the
            // view of a kept fragment therefore reuses the same tree and does not add a second
            // divider decoration.
            rootView = inflater.inflate(R.layout.fragment_list_centerlist_fulllist, container, false);
            ButterKnife.inject(this,rootView);
            recyclerView.setLayoutListManager(getActivity());
            setupViews();
        }

        return rootView;
    }

}

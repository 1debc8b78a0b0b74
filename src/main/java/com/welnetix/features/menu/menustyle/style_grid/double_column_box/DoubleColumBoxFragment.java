/*
 * Shows a menu page as a two-column grid of boxes over a background image, with side margins of
 * 15% of the screen width. onCreate installs a MenuPresenter. onCreateView inflates and binds the
 * views once, sets up the grid, starts a menu reload and loads the background. Each onMenuReloaded
 * then creates the adapter on its first call and refreshes it on later calls, always on the UI
 * thread.
 */
package com.welnetix.features.menu.menustyle.style_grid.double_column_box;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.utilities.ListIdJoiner;
import library.com.core23library.display.ScreenMetrics;

public class DoubleColumBoxFragment extends MenuFragment {

    /**
     * Null until the first onMenuReloaded; whether it is set decides between creating and
     * refreshing the adapter.
     */
    DoubleColumnBoxAdapter adapter;
    /**
     * Cached on the fragment, so inflation and injection happen only once per fragment instance.
     */
    protected View rootView;
    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;
    @InjectView(R.id.bg_image)
    ImageView imageBackground;

    @Override
    public void onMenuReloaded() {
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));
        recyclerView.setTag("menu_double_list_simple_box");
        // Adapter creation and notifyDataSetChanged go through runOnUiThread, so the view work
        // happens on the UI thread whichever thread calls this method.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {

                    adapter = new DoubleColumnBoxAdapter(
                            getActivity(), menuItem, menuItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    public void applyRecyclerMargins() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(recyclerView.getLayoutParams());
        // The margin for each side is 15% of ScreenMetrics.screenWidth, truncated to an int: a
        // width of 1080 gives 162 on both left and right, leaving 70% for the grid.
        int marginInDp = (int) (ScreenMetrics.screenWidth * .15);
        layoutParams.setMargins(marginInDp, 0, marginInDp, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new MenuPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_grid_simple_box_style, container,
                    false);
            // Injection must come before setLayoutGridManager, because recyclerView is null until
            // ButterKnife binds it.
            ButterKnife.inject(this, rootView);
            recyclerView.setLayoutGridManager(getActivity(), 2);
            reloadMenu();
            loadImage(imageBackground);

            // Runs after setLayoutGridManager so the margins apply to the already configured grid.
            applyRecyclerMargins();
        }
        return rootView;
    }

}

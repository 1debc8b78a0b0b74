/*
 * Shows a menu page as a three-column grid over a background image and picks the cell adapter from
 * the page's componentStyle. The root view is inflated and cached once. Its views are rebound on
 * every onCreateView and cleared in onDestroyView, so the cached layout can be attached again.
 * Each onMenuReloaded tags the views and, on the UI thread, creates the adapter on its first call
 * or refreshes it on later calls.
 */
package com.welnetix.features.menu.menustyle.style_grid.simple_box;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.utilities.ListIdJoiner;

public class GridAndSimpleBoxMenuFragment extends MenuFragment {

    /**
     * Holds either a SimpleBoxGridAdapter or a PagedSimpleBoxAdapter, and stays null until the
     * first successful reload.
     */
    protected GridAdapter adapter;
    protected View rootView;
    @InjectView(R.id.recycler_view)
    protected RecyclerViewWidget recyclerView;
    @InjectView(R.id.bg_image)
    ImageView imageBackground;


    @Override
    public void onMenuReloaded() {
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (adapter == null) {
                        // Only the exact style menu_page_style_grid gets SimpleBoxGridAdapter. Any
                        // other style gets PagedSimpleBoxAdapter with no page size, so it lists
                        // every item. A null style throws here and is only logged, which leaves
                        // adapter null, so the next reload tries again.
                        if (menuItem.getMyPageConfig().componentStyle.equals("menu_page_style_grid")) {
                            Log.d("MenuStyle", menuItem.getMyPageConfig().componentStyle + "   ==   menu_page_style_grid");
                            recyclerView.setTag("menu_page_style_grid");
                            adapter = new SimpleBoxGridAdapter(
                                    getActivity(), menuItem, menuItems);
                        } else {
                            recyclerView.setTag("menu_page_style_simple_box");
                            Log.d("MenuStyle", menuItem.getMyPageConfig().componentStyle + "   ==   ");
                            adapter = new PagedSimpleBoxAdapter(
                                    getActivity(), menuItem, menuItems);
                        }
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e(logTag,
                            e.toString());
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
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_grid_simple_box_style, container,
                    false);
            ButterKnife.inject(this, rootView);
            recyclerView.setLayoutGridManager(getActivity(), 3);
            reloadMenu();
            loadImage(imageBackground);
        }

        // Rebinds the fields on every call, because onDestroyView resets them to null while
        // rootView stays cached. Without this, a reattached view would leave recyclerView and
        // imageBackground null.
        ButterKnife.inject(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}

/*
 * Shows the side-list menu style: a RecyclerView of menu entries, inset by margins, over a
 * background image. onCreateView inflates and injects once, then runs initViews, which reloads the
 * menu through MenuFragment, loads the background and sets the list margins. onMenuReloaded then
 * tags the views and, on the UI thread, creates or refreshes the SideListAdapter.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.utilities.ListIdJoiner;
import library.com.core23library.display.ScreenMetrics;

public class SideListFragment extends MenuFragment {
    @InjectView(R.id.recycler_view) protected RecyclerViewWidget recyclerView;
    @InjectView(R.id.bg_image) protected ImageView imageBackground;

    protected View rootView;
    protected SideListAdapter adapter = null;

    private void initViews(){
        reloadMenu();
        loadImage(imageBackground);
        layoutRecycler();
    }
    private void layoutRecycler() {
        adjustRecyclerMargins();
    }
    private void adjustRecyclerMargins(){
        // Copying the current params keeps width and height and replaces the margins: on a
        // 1080-pixel-wide screen the left margin is 216, and top and bottom are 324 each.
        LinearLayout.LayoutParams paramsRecycler = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        int top = (int) (ScreenMetrics.screenWidth*0.3);
        paramsRecycler.setMargins((int) (ScreenMetrics.screenWidth*0.2), top, 0, top);
        recyclerView.setLayoutParams(paramsRecycler);
    }

    @Override
    public void onMenuReloaded(){
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));
        recyclerView.setTag("menu_side_list");
        // Adapter work is posted to the UI thread, where RecyclerView must be changed; the tags
        // above are set on the calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                // Only the first reload creates the adapter; later ones notify it, and it still
                // holds the same menuItems list object.
                if (adapter == null) {
                    adapter = new SideListAdapter(getActivity(), menuItem, menuItems);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // rootView is cached, so injection and initViews run once per fragment instance.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_list_centerlist_fulllist, container, false);
            ButterKnife.inject(this, rootView);
            recyclerView.setLayoutListManager(getActivity());
            initViews();
        }
        return rootView;
    }
}

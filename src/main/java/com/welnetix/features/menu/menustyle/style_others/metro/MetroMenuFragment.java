/*
 * Shows the mosaic menu style: a TwoWayView with a SpannableGridLayoutManager over a background
 * image, filled by MetroMenuAdapter. onCreateView inflates and injects once, then runs initViews,
 * which resolves spanCount, sets up the grid and click handling, reloads the menu and loads the
 * background. onMenuReloaded creates or refreshes the adapter on the UI thread. Clicks are mapped
 * back past the adapter's inserted featured cell and posted as ListItem events on the default
 * EventBus.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.ListIdJoiner;
import com.welnetix.utilities.twowayview.core.ItemClickSupport;
import com.welnetix.utilities.twowayview.core.TwoWayLayoutManager;
import com.welnetix.utilities.twowayview.layouts.SpannableGridLayoutManager;
import com.welnetix.utilities.twowayview.layouts.TwoWayView;
import com.velvedex.model.ComponentItem;

public class MetroMenuFragment extends MenuFragment {
    @InjectView(R.id.bg_image)
    protected ImageView imageBackground;


    private View rootView;
    private TwoWayView recyclerView;
    private int spanCount;
    private MetroMenuAdapter adapter;


    private void initViews() {
        resolveSpanCount();
        setupRecyclerView();
        setupItemClick();

        reloadMenu();
        loadImage(imageBackground);
    }

    /**
     * recyclerView must be assigned before setupItemClick attaches to it and before onMenuReloaded
     * tags it and sets its adapter.
     */
    private void setupRecyclerView() {
        recyclerView = (TwoWayView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLongClickable(false);

        SpannableGridLayoutManager lm = new SpannableGridLayoutManager(
                TwoWayLayoutManager.Orientation.VERTICAL, 3, 3);
        recyclerView.setLayoutManager(lm);
    }

    private void setupItemClick(){
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, long id) {
                // clicks on the featured item are ignored
                if(position != spanCount){

                    int index = position;

                    // Positions past the featured cell shift back by one: with spanCount 3,
                    // position 5 opens menuItems entry 4, while positions 0 to 2 map unchanged.
                    if(position > spanCount){
                        index -= 1;
                    }

                    ComponentItem item = menuItems.get(index);
                    EventBus.getDefault().post(new ListItem(item.pageId));
                }
            }
        });
    }
    /**
     * Applies the same rule as MetroMenuAdapter's featuredIndex, 4 for "right" and 3 otherwise, so
     * clicks skip the same cell the adapter inserts; if the config is missing, spanCount stays 0.
     */
    private void resolveSpanCount(){
        try {
            if (menuItem.getMyPageConfig().componentPosition.equals("right")) {
                this.spanCount = 4;
            } else {
                this.spanCount = 3;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuReloaded() {
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));
        recyclerView.setTag("menu_square_simple_box");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on the first reload only; later reloads notify the adapter, which keeps
                // the same menuItems list object.
                if(adapter == null){
                    adapter = new MetroMenuAdapter(getActivity(), menuItem, menuItems);
                    recyclerView.setAdapter(adapter);
                }
                else{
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is cached, so returning to the fragment reuses it and initViews runs
        // once per instance.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mosaic_style, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
        }
        return rootView;
    }

}

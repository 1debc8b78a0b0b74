/*
 * Menu screen that shows the menu items as a vertical list below a logo and over a background
 * image. The first onCreateView inflates the layout, binds the fields, sets a list layout manager
 * and runs setupViews. A repeated call returns the kept view unchanged. Menu data reaches
 * onMenuReloaded through the inherited reloadMenu flow. There the list adapter is created once and
 * later only notified.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.MenuFragment;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.helper.MenuPresenter;
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.SpnConfig;
import library.com.core23library.display.ScreenMetrics;

public class FlatListFragment extends MenuFragment {

    @InjectView(R.id.flat_recyclerview)
    protected RecyclerViewWidget recyclerView;

    @InjectView(R.id.image_logo)
    protected ImageView imageLogo;

    @InjectView(R.id.bg_image)
    protected ImageView imageBackground;

    /**
     * Kept across view recreation. onCreateView returns it as is on later calls.
     */
    protected View rootView;
    protected FlatListAdapter adapter;

    // -- extra functions --

    public static FlatListFragment newInstance() {
        // Arguments are an empty bundle, so the fragment gets all its state through MenuFragment.
        Bundle args = new Bundle();
        FlatListFragment fragment = new FlatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after injection and after the layout manager is set, because each step reads or changes
     * injected views.
     */
    private void setupViews() {
        reloadMenu();
        loadImage(imageBackground);
        loadLogo();
        applyRecyclerMargins();
    }

    /**
     * The logo layout is applied right after the load starts, not when it finishes, so its size
     * does not depend on the bitmap.
     */
    private void loadLogo() {
        try {
            String url = SpnConfig.getInstance().getSetting(menuItem.getMyPageConfig().pageLogoImageId);
            ImageLoader.getInstance().displayImage(url, imageLogo);
            applyLogoLayout();
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    private void applyRecyclerMargins() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        // Side margins are 0.5% of the screen width, truncated. For example, 1080 × 0.005 = 5.4,
        // which gives 5 px.
        int margin = (int) (ScreenMetrics.screenWidth *0.005);
        layoutParams.setMargins(margin, 0, margin, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    private void applyLogoLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageLogo.getLayoutParams());
        // These are truncated fractions of the screen height. For example, 1920 gives a margin of
        // 19 and a logo height of 576.
        int margin = (int) (0.01 * ScreenMetrics.screenHeight);
        int height = (int) (0.3 * ScreenMetrics.screenHeight);
        layoutParams.setMargins(margin, margin, margin, 0);
        layoutParams.height = height;
        imageLogo.setLayoutParams(layoutParams);
    }

    // -- override functions --

    @Override
    public void onMenuReloaded() {

        // The background is tagged with the joined keys of the current items, and the list with a
        // fixed style tag.
        imageBackground.setTag(ListIdJoiner.joinMenuKeys(menuItems));
        recyclerView.setTag("menu_flat_list");

        // The adapter is created once with menuItems. Later reloads only call
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new FlatListAdapter(getActivity(), menuItem, menuItems);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter for this fragment. It must exist before onCreateView calls reloadMenu.
        controller = new MenuPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds. A later call returns the kept view without
        // binding again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_flat_list, container, false);
            ButterKnife.inject(this, rootView);
            // setting layout manager after injection process
            recyclerView.setLayoutListManager(getActivity());
            setupViews();
        }
        return rootView;
    }
}

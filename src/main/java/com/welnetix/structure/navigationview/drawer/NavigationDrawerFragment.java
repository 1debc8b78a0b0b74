/*
 * Hosts the drawer's menu ListView and ties it to a DrawerLayout through a DrawerToggle. It keeps
 * the selected row in currentPosition across recreation and records in shared preferences once the
 * user has opened the drawer. Android calls onAttach, onCreate and onCreateView first; the host
 * must then call setUp, which fills the list, builds the toggle and may open the drawer. Row
 * clicks flow through selectItem to the adapter highlight, the drawer close and the host's
 * NavigationDrawerCallbacks. onConfigurationChanged, onOptionsItemSelected,
 * updateAdapterSelection, openDrawer and closeDrawer use fields that only setUp assigns.
 */
package com.welnetix.structure.navigationview.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welnetix.dentalplanet.R;
import com.welnetix.structure.navigationview.adapter.DrawerMenuAdapter;
import com.welnetix.structure.toolbar.ToolbarWidget;
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {


    private NavigationDrawerCallbacks callbacks;
    private DrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View drawerView;
    private boolean userLearnedDrawer;
    /**
     * True when restored from saved state; together with userLearnedDrawer it suppresses the
     * first-run auto-open.
     */
    private boolean hasSavedState;
    private int currentPosition = 0;

    /**
     * When true, the content view slides sideways with the drawer instead of being covered by it.
     */
    private boolean slideContent = false;
    private View contentView;
    private ToolbarWidget toolbar;

    private com.welnetix.structure.navigationview.adapter.DrawerMenuAdapter adapter;
    private ArrayList<ComponentItem> menuItems;

    private void setupDrawerToggle() {
        drawerToggle = new DrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);

                // Drawer callbacks can arrive after the fragment is detached, when getActivity()
                // would be null.
                if (!isAdded()) {
                    return;
                }
                // Persisted once, so later launches read true in onCreate and setUp stops opening
                // the drawer on its own.
                if (!userLearnedDrawer) {
                    userLearnedDrawer = true;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    sp.edit().putBoolean("navigation_drawer_learned", true).apply();
                }
                getActivity().supportInvalidateOptionsMenu();
            }
            @Override
            public void onDrawerSlide (View drawerView, float slideOffset){

                if (slideContent) {
                    // Shifts the content by the visible drawer width: a 300 px drawer at
                    // slideOffset 0.5 moves it 150 px. The drawer is then brought to the front so
                    // it stays drawn above the moved content.
                    contentView.setTranslationX(drawerView.getWidth() * slideOffset);
                    drawerLayout.bringChildToFront(drawerView);
                    drawerLayout.requestLayout();

                }
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerClosed (View drawerView){
                super.onDrawerClosed(drawerView);

                if (!isAdded()) {
                    return;
                }
                getActivity().supportInvalidateOptionsMenu();
            }
        };

        drawerLayout.setDrawerListener(drawerToggle);
    }

    private void setupList() {
        if (menuItems != null) {

            // The adapter is built only once; later calls only refresh the existing adapter, which
            // keeps the list it was built with.
            if (adapter==null){
                adapter = new DrawerMenuAdapter(getActivity(), menuItems);
                // Tags the list with ListIdJoiner.joinSidemenuKeys of all items, next to the
                // per-row sidemenuKey content descriptions that the adapter sets.
                drawerList.setTag(ListIdJoiner.joinSidemenuKeys(menuItems));
                drawerList.setAdapter(adapter);


            } else {
                adapter.notifyDataSetChanged();
            }
        }
        drawerList.setItemChecked(currentPosition, true);

        try{
            // A failed config lookup is printed and leaves the list's existing background.
            int defaultColor = SpnConfig.getInstance().getIntValue(5);
            drawerList.setBackgroundColor(defaultColor);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public DrawerToggle getDrawerToggle(){
        return drawerToggle;
    }

    /**
     * The position is stored first, so setupList and the saved state keep it. The adapter and
     * drawer steps are skipped before setUp, and the host callback is skipped after onDetach.
     */
    public void selectItem(int position) {
        currentPosition = position;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    /**
     * Must run after onCreateView, since setupList uses drawerList. fragmentId is looked up in the
     * activity to find the drawer panel that open and close act on. The drawer opens on its own
     * only when the user has never opened it and the fragment was not restored.
     */
    public void setUp(View contentView, int fragmentId, DrawerLayout drawerLayout, ToolbarWidget toolbar, ArrayList<ComponentItem> menuItems) {
        this.contentView = contentView;

        this.toolbar = toolbar;
        this.menuItems = menuItems;
        this.drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setDrawerShadow(com.torbeza.R.drawable.drawer_shadow, Gravity.START);

        setupList();
        setupDrawerToggle();
        // Has to come after setupDrawerToggle, because the posted runnable uses drawerToggle.
        syncDrawerState();
        if (!userLearnedDrawer && !hasSavedState) {
            this.drawerLayout.openDrawer(drawerView);
        }
        this.drawerLayout.setDrawerListener(drawerToggle);

    }

    public void setSlideContent(boolean slideContent) {
        this.slideContent = slideContent;
    }

    public void syncDrawerState() {
        // Posting defers syncState until the DrawerLayout's queued work has run, so the indicator
        // matches the drawer's restored open or closed state.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

    }

    /**
     * Unlike selectItem, this neither closes the drawer nor calls the host, and it needs the
     * adapter that setUp creates.
     */
    public void updateAdapterSelection(int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    public com.welnetix.structure.navigationview.adapter.DrawerMenuAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only stores the value; the adapter highlight changes through selectItem or
     * updateAdapterSelection.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public boolean isDrawerOpen() {
        return this.drawerLayout != null && this.drawerLayout.isDrawerOpen(drawerView);
    }

    public void openDrawer() {
        this.drawerLayout.openDrawer(drawerView);
    }

    public void closeDrawer() {
        this.drawerLayout.closeDrawer(drawerView);
    }


    // Lifecycle ------------------------------------------------------------------------------------------------------------------


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed for onOptionsItemSelected to be delivered to this fragment.
        setHasOptionsMenu(true);
    }


    @Override public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context must implement NavigationDrawerCallbacks; otherwise attaching fails
            // with this message.
            callbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }


    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);

    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the flag that onDrawerOpened writes; a restored instance also takes the position
        // saved under the key that onSaveInstanceState writes.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("navigation_drawer_learned", false);

        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            hasSavedState = true;
        }

    }


    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawerList = (ListView) inflater.inflate(com.torbeza.R.layout.fragment_navigation_drawer, container, false);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                drawerLayout.closeDrawer(drawerView);
            }
        });

        return drawerList;
    }


    @Override public void onDetach() {
        super.onDetach();

        // Cleared so that selectItem does not call into an activity that has gone away.
        this.callbacks = null;
    }




    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home item; other items fall through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("selected_navigation_drawer_position", this.currentPosition);
    }




    // Callbacks ------------------------------------------------------------------------------------------------------------------


    public interface NavigationDrawerCallbacks {
        /**
         * Called from selectItem with the clicked row index, after the drawer close has been
         * requested.
         */
        void onNavigationDrawerItemSelected(int position);
    }

}

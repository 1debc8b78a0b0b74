package com.welnetix.features.store.controllers;

import com.google.android.gms.maps.model.Marker;
import com.welnetix.features.store.modules.StoreBaseVariable;

/**
 * Builds and holds one instance of each store-list helper, all sharing the same variables, and
 * groups them into the steps the store list runs: load the page and list, create the map, set up
 * the list view, and the refresh state.
 */
public class StorePresenter {

    private ListLoader listLoader;
    private ListViewSetup listViewSetup;
    private ListMapMarkers listMapMarkers;
    private ListMapSetup listMapSetup;
    private ListItemActions listItemActions;
    private DetailDrawerHelper detailDrawerHelper;
    private StoreBaseVariable variables;
    /**
     * These inner components use the helpers of the enclosing presenter. They are created before
     * the constructor body runs, but they only read the helpers when called, so this order holds.
     */
    private DataComponent dataComponent = new DataComponent();
    private MapComponent mapComponent = new MapComponent();
    private ViewComponent viewComponent = new ViewComponent();
    private LoadState loadState = new LoadState();

    /**
     * Every helper gets the same variables object, so state one helper sets is seen by the others.
     */
    public StorePresenter(StoreBaseVariable variables) {
        this.variables = variables;
        listLoader = new ListLoader(variables);
        listViewSetup = new ListViewSetup(variables);
        listMapMarkers = new ListMapMarkers(variables);
        listMapSetup = new ListMapSetup(variables);
        listItemActions = new ListItemActions(variables);
        detailDrawerHelper = new DetailDrawerHelper(variables);
    }

    public ListLoader getListLoader() {
        return listLoader;
    }

    public ListViewSetup getListViewSetup() {
        return listViewSetup;
    }

    public ListMapMarkers getListMapMarkers() {
        return listMapMarkers;
    }

    public ListMapSetup getListMapSetup() {
        return listMapSetup;
    }

    public ListItemActions getListItemActions() {
        return listItemActions;
    }

    public DataComponent getDataComponent() {
        return dataComponent;
    }

    public MapComponent getMapComponent() {
        return mapComponent;
    }

    public ViewComponent getViewComponent() {
        return viewComponent;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public class DataComponent {
        /** Loads the page config and background of pageId, then the store list. */
        public void loadData(String pageId) {
            // The detail runs first, then the list; per the component's doc, the page config and
            // background come before the store list.
            detailDrawerHelper.showDetail(pageId);
            listLoader.loadList(false);
        }

        /** A tap on a marker's info window offers directions to it. */
        public void onMarkerClick(Marker marker) {
            detailDrawerHelper.showDirectionDialog(marker);
        }
    }

    public class MapComponent {
        public void setup() {
            listMapMarkers.initMap();
        }
    }

    public class ViewComponent {
        public void setup() {
            listViewSetup.initialize();
        }
    }

    /** The list's pull-to-refresh state: while it shows loading, no new pull starts a load. */
    public class LoadState {
        public void setLoading(boolean loading) {
            // Must be called with false after every load ends, success or failure, or the
            // indicator keeps spinning and no new pull starts.
            variables.getSwipeRefreshLayout().setRefreshing(loading);
        }
    }
}

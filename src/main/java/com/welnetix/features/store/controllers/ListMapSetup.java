/*
 * Supplies the list screen's map-ready callback: it stores the map unless one is already set,
 * routes info-window clicks to the shared listener, and turns on zoom controls and the compass.
 * Unlike the detail callback, it starts no load, so markers appear only when ListLoader or a pin
 * tap finds a map already stored.
 */
package com.welnetix.features.store.controllers;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.welnetix.features.store.modules.StoreBaseVariable;

public class ListMapSetup {

    private StoreBaseVariable variables;
    private ListMapReadyCallback readyCallback;

    public ListMapSetup(StoreBaseVariable variables) {
        this.variables = variables;
        readyCallback = new ListMapReadyCallback();
    }

    public ListMapReadyCallback getMapReadyCallback() {
        return readyCallback;
    }

    class ListMapReadyCallback implements OnMapReadyCallback {
        private ListMapReadyCallback() {}

        @Override
        public void onMapReady(GoogleMap map) {
            // If a map is already stored it is kept and the new one is ignored.
            if (variables.getMap() == null) variables.setMap(map);
            variables.getMap().setOnInfoWindowClickListener(variables.getOnMarkerClickListener());
            variables.getMap().getUiSettings().setZoomControlsEnabled(true);
            variables.getMap().getUiSettings().setCompassEnabled(true);
        }
    }
}

/*
 * Supplies the detail screen's map-ready callback. When the map arrives, the callback stores it
 * unless one is already set, routes info-window clicks to the shared listener, and turns on zoom
 * controls and the compass. It then resizes the map frame and only after that starts the detail
 * load, so the marker added by DetailLoader has a map to go on.
 */
package com.welnetix.features.store.controllers;

import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.welnetix.features.store.modules.StoreDetailBaseVariable;

import library.com.core23library.display.ScreenMetrics;

public class DetailMapController {

    private StoreDetailBaseVariable variables;
    private DetailMapReadyCallback readyCallback;

    public DetailMapController(StoreDetailBaseVariable variables) {
        this.variables = variables;
        readyCallback = new DetailMapReadyCallback();
    }

    public DetailMapReadyCallback getMapReadyCallback() {
        return readyCallback;
    }

    class DetailMapReadyCallback implements OnMapReadyCallback {
        private DetailMapReadyCallback() {}

        @Override
        public void onMapReady(GoogleMap map) {
            // If a map is already stored it is kept and the new one is ignored; the settings below
            // are applied to whichever map is stored.
            if (variables.getMap() == null) variables.setMap(map);
            variables.getMap().setOnInfoWindowClickListener(variables.getOnMarkerClickListener());
            variables.getMap().getUiSettings().setZoomControlsEnabled(true);
            variables.getMap().getUiSettings().setCompassEnabled(true);

            // The map frame takes a fixed share of the screen height
            int height = (int) (ScreenMetrics.screenHeight * .38);
            // The cast needs the frame's parent to be a LinearLayout. For a screen height of 2000
            // px the frame gets (int)(2000 * .38) = 760 px, because the cast drops the fraction.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) variables.getMapFrame().getLayoutParams();
            params.height = height;
            variables.getMapFrame().setLayoutParams(params);

            // The detail load starts only here, after the map is stored and configured.
            variables.getPresenter().getDetailLoader().loadDetail();
        }
    }
}

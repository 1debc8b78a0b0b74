/*
 * Creates a new map fragment, puts it into the frame_map container through the child fragment
 * manager, and registers DetailMapController's ready callback, which then starts the detail load.
 */
package com.welnetix.features.store.controllers;

import com.google.android.gms.maps.SupportMapFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.store.modules.StoreDetailBaseVariable;

public class DetailMapInitializer {

    private StoreDetailBaseVariable variables;

    public DetailMapInitializer(StoreDetailBaseVariable variables) {
        this.variables = variables;
    }

    public void initialize() {
        variables.setMapView(new SupportMapFragment());
        variables.getChildFragmentManager().beginTransaction().replace(R.id.frame_map, variables.getMapView()).commit();
        // The callback is taken from the presenter held by the shared variables, so the controller
        // must already exist when this runs.
        variables.getMapView().getMapAsync(variables.getPresenter().getDetailMapController().getMapReadyCallback());
    }
}

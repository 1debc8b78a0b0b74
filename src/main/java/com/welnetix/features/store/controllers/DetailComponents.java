/*
 * Builds the detail screen's helpers and gives each one the same StoreDetailBaseVariable, so state
 * that one helper sets (map, marker, detail model) is seen by the others. Callers reach the
 * helpers through the getters, and the map flow looks them up again through the presenter held by
 * the shared variables.
 */
package com.welnetix.features.store.controllers;

import com.welnetix.features.store.modules.StoreDetailBaseVariable;

public class DetailComponents {

    private StoreDetailBaseVariable variables = null;
    private DetailUiHelper detailUiHelper = null;
    private DetailMapInitializer detailMapInitializer = null;
    private DetailMapController detailMapController = null;
    private DetailLoader detailLoader = null;

    /**
     * All four helpers are created here, before any of them is used, and each gets only the shared
     * variables object, not references to the other helpers.
     */
    public DetailComponents(StoreDetailBaseVariable variables) {
        this.variables = variables;
        detailUiHelper = new DetailUiHelper(this.variables);
        detailMapInitializer = new DetailMapInitializer(this.variables);
        detailMapController = new DetailMapController(this.variables);
        detailLoader = new DetailLoader(this.variables);
    }

    public DetailUiHelper getDetailUiHelper() {
        return detailUiHelper;
    }

    public DetailMapInitializer getDetailMapInitializer() {
        return detailMapInitializer;
    }

    public DetailMapController getDetailMapController() {
        return detailMapController;
    }

    public DetailLoader getDetailLoader() {
        return detailLoader;
    }



}

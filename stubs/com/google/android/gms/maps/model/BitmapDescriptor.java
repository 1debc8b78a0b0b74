package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' BitmapDescriptor (play-services-maps), which no registry serves in a
 * support-library build: names the drawable a marker shows.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource id. */
    public int getResourceId() {
        return resourceId;
    }
}

package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker (play-services-maps), which no registry serves in a
 * support-library build: a marker GoogleMap.addMarker made from its options; it remembers whether
 * its info window was opened.
 */
public final class Marker {

    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        // Never reset here; on Google Maps, opening another marker's window closes this one.
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Stand-in only: the icon it was added with. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}

package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps), which no registry serves in a
 * support-library build; told by SupportMapFragment once its map exists.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

/*
 * Manages the map on the store list screen. initMap creates the map fragment and registers
 * ListMapSetup's ready callback. refreshMarkers redraws one marker for each store that has
 * coordinates, keyed by LatLng in the shared marker map. The selected store gets a blue pin, the
 * camera animates to it, and its info window opens when the animation finishes. refreshMarkers
 * needs a map to be stored already.
 */
package com.welnetix.features.store.controllers;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.store.modules.StoreBaseVariable;
import com.welnetix.utilities.LanguageHelper;

public class ListMapMarkers {

    private StoreBaseVariable variables;

    public ListMapMarkers(StoreBaseVariable variables) {
        this.variables = variables;
    }

    public void initMap() {
        variables.setMapView(new SupportMapFragment());
        variables.getChildFragmentManager().beginTransaction().replace(R.id.frame_map, variables.getMapView()).commit();
        variables.getMapView().getMapAsync(variables.getPresenter().getListMapSetup().getMapReadyCallback());
    }

    public void refreshMarkers() {
        // The map's markers and the lookup map are cleared together so they stay matched.
        variables.getMap().clear();
        variables.getMarkerMap().clear();
        for (int i = 0; i < variables.getStoreList().size(); i++) {
            // A store missing either coordinate is skipped, so the map can have fewer markers than
            // the list has stores.
            if (variables.getStoreList().get(i).getLat() != null && variables.getStoreList().get(i).getLng() != null) {
                showMarker(i);
            }
        }
    }

    private void showMarker(final int position) {
        final LatLng pos = new LatLng(Double.parseDouble(variables.getStoreList().get(position).getLat()), Double.parseDouble(variables.getStoreList().get(position).getLng()));
        int icon;
        // With pageIndex 2, store 2 gets pin_blue and every other store gets pin_red, and the
        // camera moves only for store 2.
        if (position == variables.getPageIndex()) {
            icon = R.drawable.pin_blue;
        } else {
            icon = R.drawable.pin_red;
        }

        // The marker is added before the camera move because onFinish looks it up by the same
        // LatLng.
        addMarker(pos, icon, position);

        if (position == variables.getPageIndex()) {
            moveToMarker(pos);
        }
    }

    private void moveToMarker(final LatLng pos) {
        // The camera animates to zoom 13 over 800 ms. onCancel does nothing, so the info window
        // stays closed if the animation is interrupted.
        variables.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(pos, 13), 800, new GoogleMap.CancelableCallback () {
            @Override
            public void onFinish() {
                variables.getMarkerMap().get(pos).showInfoWindow();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void addMarker(LatLng pos, int icon, int position) {
        Marker marker = variables.getMap().addMarker(new MarkerOptions()
                .position(pos)
                .title(LanguageHelper.getLocalizedName(variables.getStoreList().get(position).getName()))
                .icon(BitmapDescriptorFactory.fromResource(icon))
        );

        // The key is the position. Two stores with identical coordinates share one key, so only
        // the marker put last can be found.
        variables.getMarkerMap().put(pos, marker);
    }

}

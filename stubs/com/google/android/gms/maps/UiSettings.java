package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (play-services-maps), which no registry serves in a
 * support-library build; keeps the map controls the app turns on (no renderer draws them).
 */
public final class UiSettings {

    private boolean zoomControlsEnabled;
    private boolean compassEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}

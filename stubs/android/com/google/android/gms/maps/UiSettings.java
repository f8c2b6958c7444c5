// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK): a stand-in written for this
// project's build, holding only what the project's code uses. Not the Google library.
package com.google.android.gms.maps;

/** The map's UI switches; kept as plain values. */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}

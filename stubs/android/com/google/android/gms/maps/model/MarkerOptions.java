// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK): a stand-in written
// for this project's build, holding only what the project's code uses. Not the Google library.
package com.google.android.gms.maps.model;

/** What a marker is made from: its position. */
public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

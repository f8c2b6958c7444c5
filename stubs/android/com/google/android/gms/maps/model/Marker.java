// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a stand-in written for
// this project's build, holding only what the project's code uses. Not the Google library.
package com.google.android.gms.maps.model;

/** A marker placed on a GoogleMap by addMarker. */
public final class Marker {
    private final LatLng position;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "Marker{" + position + "}";
    }
}

// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK): a stand-in written
// for this project's build, holding only what the project's code calls. Not the Google library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Moves the camera to the point at the given zoom level (2 = world ... 21 = buildings). */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) throw new NullPointerException("latLng");
        // Zoom is clamped to a fixed 2 to 21, while the SDK's zoom limits vary with the map.
        return new CameraUpdate(latLng, Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, zoom)));
    }
}

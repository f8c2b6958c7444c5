// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps SDK): a stand-in written
// for this project's build, so a test can read where the map's camera is. Not the Google library.
package com.google.android.gms.maps.model;

/** Where the camera looks: its target and zoom level. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * This accepts a null target, which the SDK's CameraPosition rejects.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}

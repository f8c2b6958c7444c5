// Stand-in for com.google.android.gms.location.LocationCallback (Google Play services location): a
// stand-in written for this project's build. Not the Google library.
package com.google.android.gms.location;

/** Receives the updates asked for with FusedLocationProviderClient.requestLocationUpdates. */
public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}

// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services
// location): a stand-in written for this project's build. Not the Google library.
package com.google.android.gms.location;

/** The answer of a successful SettingsClient.checkLocationSettings. */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}

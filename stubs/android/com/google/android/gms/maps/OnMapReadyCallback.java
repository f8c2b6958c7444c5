// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK): a stand-in written
// for this project's build. Not the Google library.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

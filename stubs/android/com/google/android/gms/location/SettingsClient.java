// Stand-in for com.google.android.gms.location.SettingsClient (Google Play services location): a
// stand-in written for this project's build. Not the Google library: it answers from the device's
// android.location.LocationManager (which Robolectric's ShadowLocationManager lets a test set).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Succeeds when the device's location is on and a GPS or network provider is enabled. Otherwise
     * it fails with a ResolvableApiException (RESOLUTION_REQUIRED) whose resolution opens the
     * system's location settings screen.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean needed = false;
        for (LocationRequest r : request.getLocationRequests()) {
            if (r.getPriority() != LocationRequest.PRIORITY_NO_POWER) needed = true;
        }
        if (!needed) return Tasks.forResult(new LocationSettingsResponse());
        boolean usable = false;
        if (lm != null) {
            // Below Android P the stub counts location as on and asks only the GPS and network
            // providers, while the library decides inside Play services from the device's own
            // location settings.
            boolean locationOn = Build.VERSION.SDK_INT < Build.VERSION_CODES.P || lm.isLocationEnabled();
            boolean gps = providerEnabled(lm, LocationManager.GPS_PROVIDER);
            boolean network = providerEnabled(lm, LocationManager.NETWORK_PROVIDER);
            usable = locationOn && (gps || network);
        }
        if (usable) return Tasks.forResult(new LocationSettingsResponse());
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Status status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                "Location settings are not satisfied", resolution);
        return Tasks.forException(new ResolvableApiException(status));
    }

    private static boolean providerEnabled(LocationManager lm, String provider) {
        try {
            return lm.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }
}

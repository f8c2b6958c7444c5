// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location): a stand-in written for this project's build, holding only what the project's code calls.
// Not the Google library: it answers from android.location.LocationManager's GPS and network
// providers (Robolectric's ShadowLocationManager lets a test set their locations, e.g. with
// simulateLocation), and delivers updates on the Looper it is given.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    // Shared by every client, as with the real service: a callback can be removed through any client.
    private static final Map<LocationCallback, Registration> registrations = new IdentityHashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the GPS and network providers; the task's result is null if there is none. */
    public Task<Location> getLastLocation() {
        try {
            // The task is already complete on return, as are all of this stub's tasks; the Play
            // services client completes them asynchronously.
            return Tasks.forResult(newestLastKnown(locationManager()));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Delivers updates to the callback on the looper (the calling thread's if null): first the newest
     * last known location, if any, then every location the GPS and network providers report, until
     * removeLocationUpdates. A new request for the same callback replaces the old one.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (callback == null) throw new NullPointerException("callback");
        if (looper == null) looper = Looper.myLooper();
        if (looper == null) throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        removeLocationUpdates(callback);
        LocationManager lm = locationManager();
        Registration registration = new Registration(callback, new Handler(looper));
        try {
            // A PRIORITY_NO_POWER request registers no listeners here and so gets only the last
            // known location posted below, while the Play services client passes such a request
            // locations fetched for other apps; the request's interval becomes the minimum time
            // between updates, and its other settings are ignored.
            if (lm != null && request.getPriority() != LocationRequest.PRIORITY_NO_POWER) {
                List<String> available = lm.getAllProviders();
                for (String provider : PROVIDERS) {
                    if (!available.contains(provider)) continue;
                    LocationListener listener = registration.newListener();
                    lm.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            registration.cancel(lm);
            return Tasks.forException(e);
        }
        synchronized (registrations) {
            registrations.put(callback, registration);
        }
        registration.handler.post(() -> {
            Location last;
            try {
                last = newestLastKnown(lm);
            } catch (SecurityException e) {
                last = null;
            }
            if (last != null) registration.deliver(last);
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration;
        synchronized (registrations) {
            registration = registrations.remove(callback);
        }
        if (registration != null) registration.cancel(locationManager());
        return Tasks.forResult(null);
    }

    private static Location newestLastKnown(LocationManager lm) {
        if (lm == null) return null;
        Location best = null;
        List<String> available = lm.getAllProviders();
        for (String provider : PROVIDERS) {
            if (!available.contains(provider)) continue;
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    private static final class Registration {
        final LocationCallback callback;
        final Handler handler;
        final List<LocationListener> listeners = new ArrayList<>();
        volatile boolean cancelled;

        Registration(LocationCallback callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }

        LocationListener newListener() {
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(location);
                }

                @Override
                @SuppressWarnings("deprecation")
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            listeners.add(listener);
            return listener;
        }

        void deliver(Location location) {
            if (cancelled || location == null) return;
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        void cancel(LocationManager lm) {
            cancelled = true;
            if (lm == null) return;
            for (LocationListener listener : listeners) lm.removeUpdates(listener);
            listeners.clear();
        }
    }
}

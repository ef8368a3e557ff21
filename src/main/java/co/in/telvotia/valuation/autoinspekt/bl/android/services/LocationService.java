/*
 * Reads a device position from one named provider. getLocation registers this object for updates
 * from that provider, on the main looper, and at once returns the provider's last known fix. It
 * returns null when there is no LocationManager, the provider is off, the call is refused, or no
 * fix is stored yet. The first update that arrives is kept in location and stops all further
 * updates.
 */
package co.in.telvotia.valuation.autoinspekt.bl.android.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Gives the device position from one provider (GPS or network): registers for updates of that
 * provider and returns its last known location, or null when the provider is off or has none.
 */
public class LocationService implements LocationListener {
    private static final String TAG = LocationService.class.getSimpleName();
    /**
     * Updates are asked for at most every 10 metres of movement and every 2 minutes (1000 * 60 * 2
     * = 120000 ms).
     */
    private static final long MIN_DISTANCE_FOR_UPDATE = 10;
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;

    private final LocationManager locationManager;
    private Location location;

    public LocationService(Context context) {
        // A null context leaves the manager null, and getLocation then always returns null.
        locationManager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The permission lint check is off here; a missing permission is caught below as a
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation(String provider, Context context) {
        if (locationManager == null) {
            return null;
        }
        try {
            if (locationManager.isProviderEnabled(provider)) {
                // The main looper makes the callback work even when getLocation is called from a
                // thread without its own looper.
                locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this, Looper.getMainLooper());
                // This is the stored fix, which may be old; a fresh one only arrives later through
                // onLocationChanged.
                location = locationManager.getLastKnownLocation(provider);
                return location;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Also catches an unknown provider name, which the manager rejects with
            // IllegalArgumentException.
            Log.e(TAG, "getLocation(" + provider + "): " + e.getMessage());
        }
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        // Removing this listener after the first fix makes each getLocation call yield at most one
        // update.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

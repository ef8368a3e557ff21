/*
 * Looks up the location manager once, at construction, and registers for updates from whichever
 * providers are enabled then. It also seeds the coordinates from their last known fixes. Later
 * fixes arrive through onLocationChanged, and each goes through setLocation. Updates stay
 * registered until stopUsingGPS is called.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

/**
 * Tracks the device position: on creation it reads the last known location of the network and
 * GPS providers and keeps it current through location updates. With no fix, latitude and
 * longitude are 0.
 */
public class GPSTracker implements LocationListener {
    private static final String TAG = GPSTracker.class.getSimpleName();
    /**
     * Updates come only after the device moves at least 10 metres.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * And at most once per 60,000 ms, one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;

    private final Context mContext;
    /**
     * Read once when the tracker is built; later changes to the provider setting are not
     * reflected.
     */
    public boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;

    private Location location;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        // Registering here means every tracker keeps receiving updates until stopUsingGPS removes
        // them.
        getLocation();
    }

    /**
     * Permission is not checked here; without it the SecurityException is caught below, logged,
     * and the coordinates stay 0.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Network is read first and GPS second, so a GPS last-known fix, when present,
            // overrides the network one.
            if (isNetworkEnabled) {
                // Updates are delivered on the main thread's looper.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                setLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
            }
            if (isGPSEnabled) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gpsLocation != null) {
                    setLocation(gpsLocation);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getLocation: " + e.getMessage());
        }
    }

    /**
     * A null fix is ignored, so the last good coordinates are kept.
     */
    private void setLocation(Location location) {
        if (location != null) {
            this.location = location;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /**
     * Stops the location updates; call when the tracker is no longer needed.
     */
    public void stopUsingGPS() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Returns 0 until any fix has been received.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to switch location on, opening the location settings on "Settings".
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", (dialog, which) ->
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        // Showing a dialog needs mContext to be an Activity context.
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        setLocation(location);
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

/*
 * Keeps the freshest location known from the GPS and network providers. The constructor fetches a
 * fix at once, and getLocation can be called again to refresh it. onLocationChanged overwrites the
 * stored fix when a requested single update arrives on the main looper. Latitude and longitude are
 * copied out of each fix through setLocation, so the getters read the last fix taken, whichever
 * path delivered it. showSettingsAlert sends the user to the system settings, for use when
 * isLocationServiceEnabled is false.
 */
package com.talmeria.aiviewcamera.AIViewCamera.Utils;

import android.app.Activity;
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

import com.talmeria.aiviewcamera.R;

/**
 * Last known GPS or network fix. The callers check the location permission first; the getters give
 * 0.0 while there is no fix.
 */
public class MFCLocationTracker implements LocationListener {

    private static final String TAG = MFCLocationTracker.class.getSimpleName();

    private final Context mContext;
    private final LocationManager locationManager;
    private Location location;
    private double latitude;
    private double longitude;

    public MFCLocationTracker(Context context) {
        this.mContext = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The getters may hold a last-known value as soon as construction ends; a fresh single
        // update can arrive later on the main thread.
        getLocation();
    }

    public boolean isLocationServiceEnabled() {
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Takes the latest fix, GPS first, and asks each enabled provider for a fresh one, which
     * arrives through onLocationChanged.
     */
    public Location getLocation() {
        if (locationManager == null) {
            return location;
        }
        try {
            // GPS is read first, and a network fix replaces it only when it is newer. For example,
            // a GPS fix at time 1000 and a network fix at 2000 leave the network fix stored.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                // A fresh update is requested even when a last-known fix exists. Its answer goes
                // to onLocationChanged, which replaces the stored fix whatever its age.
                locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                Location lastKnown = locationManager.getLastKnownLocation(provider);
                if (lastKnown != null && (location == null || lastKnown.getTime() > location.getTime())) {
                    setLocation(lastKnown);
                }
            }
        } catch (SecurityException e) {
            // Without the permission, this logs and returns whatever fix was held, possibly null,
            // and the getters keep their old values or 0.0.
            Log.e(TAG, "getLocation: location permission missing " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "getLocation: " + e.getMessage());
        }
        return location;
    }

    private void setLocation(Location newLocation) {
        location = newLocation;
        latitude = newLocation.getLatitude();
        longitude = newLocation.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to switch location on, with a link to the location settings.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(R.string.GPSAlertDialogTitle);
        alertDialog.setMessage(R.string.GPSAlertDialogMessage);
        alertDialog.setPositiveButton(R.string.action_settings, (dialog, which) ->
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        // The dialog is skipped only for an activity that is finishing; any other kind of context
        // always tries to show it.
        if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        setLocation(newLocation);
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

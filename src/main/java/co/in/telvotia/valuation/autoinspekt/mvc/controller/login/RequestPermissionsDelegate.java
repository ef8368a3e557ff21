/*
 * Asks Android for runtime permissions. requestPermissions asks for camera, fine location,
 * external storage writing and audio recording together as soon as any one is missing.
 * requestPermission checks and asks for a single named permission. Both use request code 1, so the
 * activity's result callback can't tell them apart by code.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.login;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RequestPermissionsDelegate {
    public void requestPermissions(Activity activity) {
        if (activity == null) {
            return;
        }
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int recordAudioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED ||
                storagePermission != PackageManager.PERMISSION_GRANTED ||
                locationPermission != PackageManager.PERMISSION_GRANTED ||
                recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            String[] v = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
            };
            // Entries already granted are reported as granted without a prompt, and the outcome
            // arrives later in the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, v, 1);
        }
    }

    public boolean requestPermission(Activity activity, String permissionName) {
        int permission = ContextCompat.checkSelfPermission(activity, permissionName);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{permissionName}, 1);

            // false only means the request was started; the user's answer comes later through the
            // activity callback, so callers must check again there.
            return false;
        } else {
            return true;
        }
    }
}

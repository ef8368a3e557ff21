/*
 * Builds the permission list afresh on each call, so the check and the request ask for the same
 * set. Storage is included only below API 33. checkPermissions stops at the first permission not
 * granted. requestPermissions asks for all of them, and the activity passes the answer back to
 * checkOnRequestPermissionsResult, which looks only at the grant codes.
 */
package com.talmeria.aiviewcamera.AIViewCamera.bl;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the camera needs: camera, fine location and, below Android 13, storage.
 * They are requested with request code 1, which the activity handles.
 */
public class RequestPermissionsDelegate {

    private static final int REQUEST_CODE = 1;

    private final Activity activity;

    public RequestPermissionsDelegate(Activity activity) {
        this.activity = activity;
    }

    private static String[] neededPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions.toArray(new String[0]);
    }

    public boolean checkPermissions() {
        for (String permission : neededPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, neededPermissions(), REQUEST_CODE);
    }

    /**
     * True when every requested permission was granted.
     */
    public boolean checkOnRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // An empty result, which the platform gives when the request is cancelled, counts as
        // denied.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Shows an alert that location is off: its positive button opens the system location source
 * settings and its negative button only dismisses it, with every text taken from the camera
 * library's resources.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.talmeria.aiviewcamera.R;

class GPSNotEnabledDelegate {
    void showWarning(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.GPSAlertDialogTitle);
        builder.setMessage(R.string.GPSAlertDialogMessage);
        builder.setPositiveButton(R.string.action_settings, (dialog, id) -> {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });

        builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
        builder.show();
    }
}

/*
 * Shows a two-button alert asking the user to fix the device date setting: the positive button
 * opens the system date and time settings screen, and the negative one only closes the dialog.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

class AutomaticallyUpdateDateSettingDelegate {
    void showDateSettingAlert(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.DateAlertDialogTitle);
        builder.setMessage(R.string.DateAlertDialogMessage);
        // The button labels come from the camera library's resources, while the title and message
        // come from the app's own.
        builder.setPositiveButton(com.talmeria.aiviewcamera.R.string.action_settings, (dialog, id) -> {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
        });

        builder.setNegativeButton(com.talmeria.aiviewcamera.R.string.cancel, (dialog, id) -> dialog.cancel());
        builder.show();
    }
}

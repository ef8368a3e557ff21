/*
 * Shows a confirmation dialog with the app logo, the app name and an exit question. The negative
 * button, labelled "Yes", finishes the activity, and the positive button, labelled "No", only
 * dismisses the dialog.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.registration;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

class RegistrationExitPopUpDelegate {
    void showExitPopUp(Activity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setIcon(R.drawable.logo);
        dialog.setTitle(activity.getString(com.talmeria.patterns.R.string.app_name));
        dialog.setMessage(activity.getString(R.string.do_you_want_to_exit));
        dialog.setNegativeButton("Yes", (dialog1, which) -> {
            activity.finish();
        });
        dialog.setPositiveButton("No", (dialog12, which) -> dialog12.dismiss());
        dialog.show();
    }
}

/*
 * Gates startup on the Android API level. Devices below API 21, which is Android 5.0, get a dialog
 * whose only button exits the app. Other devices are handed to the LoginController registered as
 * an application service. The splash controller's finish calls checkAndroidVersion and then
 * finishes its activity.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;

class AndroidVersionCompatibilityController {
    void checkAndroidVersion(final Activity activity) {
        // API 21 is Android 5.0, so level 21 itself takes the login path.
        String android_version = Build.VERSION.SDK_INT < 21 ? "below5" : "above5";
        switch (android_version) {
            case "below5":
                showWarning(activity);
                break;
            case "above5":
                // Looked up by the class's simple name as the service name; if the result is not a
                // LoginController, neither login nor the warning happens.
                Object loginControllerServiceWrapper = activity.getApplicationContext().getSystemService(LoginController.class.getSimpleName());
                if (loginControllerServiceWrapper instanceof LoginController) {
                    LoginController controller = (LoginController) loginControllerServiceWrapper;
                    controller.login(activity);
                }
                break;
        }
    }

    private void showWarning(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Autoinspekt-Warning");
        builder.setCancelable(false);
        builder.setMessage("This App is not supported in your device. Please install the App in mobile device with Android version 5.0 or above. We apologize for the inconvenience caused.");
        // The dialog cannot be cancelled, so ok is the only way out, and it ends the whole process
        // rather than just closing the activity.
        builder.setPositiveButton("ok", (dialog, which) -> System.exit(0));
        builder.show();
    }
}

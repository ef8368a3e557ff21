/*
 * Opens the system chooser with a plain-text message that points to the app's store page, built
 * from the running package name; the user picks the receiving app.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.login;

import android.app.Activity;
import android.content.Intent;

class ShareApplicationDelegate {
    void shareApplication(Activity activity) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "Hey check my awesome app at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        i.setType("text/plain");
        activity.startActivity(i);
    }
}

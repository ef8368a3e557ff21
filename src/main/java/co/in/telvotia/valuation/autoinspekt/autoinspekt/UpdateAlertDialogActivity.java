package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by VersionCheck when the server's check_version is newer than this build. The update
 * is forced: the only way on is the store page of this app; back closes the app.
 */
public class UpdateAlertDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_available_title)
                .setMessage(R.string.update_available_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_now, (dialog, which) -> openStore())
                .setNegativeButton(R.string.exit, (dialog, which) -> finishAffinity())
                .show();
    }

    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        finishAffinity();
    }
}

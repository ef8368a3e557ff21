/*
 * Copies the app's database file to a folder named after the app on external storage, keeping the
 * same file name. It copies only when the database exists and the folder exists or can be made.
 * Any failure is logged and swallowed, so the caller gets no sign of success.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.db;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Copies the local database to <external storage>/<app name>/<database name>, where the help mail
 * (Util.openSendMailScreen) attaches it from. Failures are only logged.
 */
public class DatabaseExportHelper {

    private static final String TAG = DatabaseExportHelper.class.getSimpleName();

    public void exportDatabase(Activity activity, String databaseName) {
        try {
            File currentDB = activity.getDatabasePath(databaseName);
            // The folder is external storage root plus the app_name string, e.g. <root>/<app
            // name>/<databaseName>.
            File folder = new File(Environment.getExternalStorageDirectory(),
                    activity.getResources().getString(com.talmeria.patterns.R.string.app_name));
            // A missing database or a folder that can't be made skips the copy with no log line.
            if (currentDB.exists() && (folder.isDirectory() || folder.mkdirs())) {
                File backupDB = new File(folder, databaseName);
                // Try-with-resources closes both channels even when the copy throws; opening the
                // output truncates an existing backup first.
                try (FileChannel src = new FileInputStream(currentDB).getChannel();
                     FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                    // Copies src.size() bytes into the target starting at position 0, so the
                    // backup matches the database at that moment.
                    dst.transferFrom(src, 0, src.size());
                }
                Log.i(TAG, "Database exported to " + backupDB.getAbsolutePath());
            }
        } catch (Exception e) {
            Log.e(TAG, "exportDatabase: Exception " + e.getMessage());
        }
    }
}

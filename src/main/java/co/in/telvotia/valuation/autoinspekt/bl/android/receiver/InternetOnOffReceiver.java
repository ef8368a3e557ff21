/*
 * Reacts to a connectivity broadcast only when the active network is connected. It counts the
 * distinct lead ids in the local database: with one or more it posts a notification with that
 * count, and with none it cancels every notification of the app and restarts the id counter. After
 * that, whether or not the count step threw, it hands the upload of pending data to a fresh
 * single-thread executor. The notification counter lives in this receiver instance, so it carries
 * over between broadcasts only while the same instance stays registered.
 */
package co.in.telvotia.valuation.autoinspekt.bl.android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.ScreenRefreshDataUploadManager;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registered by the main screens for connectivity changes: when a network is connected it shows
 * how many leads are pending upload and starts the upload of the pending steps, leads, images and
 * videos off the main thread.
 */
public class InternetOnOffReceiver extends BroadcastReceiver {

    /**
     * The title is built as "You have <n> Pending leads"; the text is shown both collapsed and in
     * big-text style.
     */
    private final String notificationTitle = "Pending leads", notificationText = " leads pending to upload.";
    /**
     * Last id handed to notify; each shown notification takes the next one, so new notifications
     * add to earlier ones instead of replacing them.
     */
    private int currentNotificationID = 0;
    String TAG = this.getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive ");

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr == null ? null : conMgr.getActiveNetworkInfo();
        // A missing ConnectivityManager or no active network ends the broadcast here, before any
        // database read or upload starts.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            Log.i(TAG, "not connected");
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Counting distinct lead ids means a lead with many pending rows counts once.
            ArrayList<String> distinctLeadIDs = AISQLLiteAdapter.getInstance().getDistinctLeadIDs();
            Log.e(TAG, "pendingCount=" + distinctLeadIDs.size());
            if (distinctLeadIDs.size() >= 1) {
                showPendingNotification(context, notificationManager, distinctLeadIDs.size());
            } else {
                currentNotificationID = 0;
                // This clears all of this app's notifications, not only the pending-leads ones.
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each broadcast gets its own executor, so the uploads started by separate broadcasts are
        // not queued behind each other.
        ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();
        uploadExecutor.execute(
                () -> new ScreenRefreshDataUploadManager().performTasksInBackgroundIncludeVideoUpload());
        // shutdown lets the task already handed over finish and then ends the thread; it does not
        // wait.
        uploadExecutor.shutdown();
    }

    private void showPendingNotification(Context context, NotificationManager notificationManager, int pendingCount) {
        // Notification channels exist from Android 8.0 on; creating one that already exists does
        // not add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new android.app.NotificationChannel("notifications", "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "notifications")
                .setSmallIcon(R.drawable.ai_circle)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ai_circle))
                .setContentTitle("You have " + pendingCount + " " + notificationTitle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentText(notificationText);

        Intent resultIntent = new Intent(context, LoginScreenActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; tapping opens the
        // login screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();
        // Tapping removes the notification; the default sound is added on top of whatever defaults
        // were already set.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;

        currentNotificationID++;
        int notificationId = currentNotificationID;
        // Ids count 1, 2, 3 and so on; only the value Integer.MAX_VALUE - 1 is posted as 0
        // instead, while the counter itself keeps its value.
        if (notificationId == Integer.MAX_VALUE - 1)
            notificationId = 0;
        notificationManager.notify(notificationId, notification);
    }
}

/*
 * Reacts to connectivity broadcasts by showing how many leads still wait to upload and by starting
 * the upload services. onReceive walks every network, and for each connected one it reads distinct
 * lead IDs from the local database. It then either posts a pending-leads notification through
 * setDataForNotificationWithActionButton or clears all notifications, loosens StrictMode and
 * starts three services. The manager and count fields are set in onReceive before the helper reads
 * them.
 */
package co.in.telvotia.valuation.autoinspekt.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Loginscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.services.AITransSteps;
import co.in.telvotia.valuation.autoinspekt.services.PIOffline;
import co.in.telvotia.valuation.autoinspekt.services.PITransSteps;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.ArrayList;

public class InternetOnOffReceiver extends BroadcastReceiver{

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Title suffix and body text; the title gets "You have " and the count prepended.
     */
    private String notificationTitle = "Pending leads", notificationText = " leads pending to upload.";
    /**
     * currentNotificationID counts posts made by this instance and goes back to 0 when nothing is
     * pending; pendingCount is the size of the latest lead-ID list.
     */
    private int currentNotificationID = 0, pendingCount = 0;
    String TAG = this.getClass().getSimpleName();

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e(TAG, "onReceive ");

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {

            NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            if (netInfo != null) {


                // The whole body runs once per connected network, so with Wi-Fi and mobile both
                // connected the notification is posted twice and each service is started twice.
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        Log.e(TAG, "working 3");

                        try {

                            AISQLLiteAdapter aiSqlLiteAdapter = AISQLLiteAdapter.getInstance(context);
                            aiSqlLiteAdapter.open();
                            ArrayList distinctLeadIDs = aiSqlLiteAdapter.getDistinctLeadIDs();
                            aiSqlLiteAdapter.close();


                            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                            Log.e(TAG, "pendingCount=" + distinctLeadIDs.size());
                            // Any pending lead (size 1 or more) posts a notification; an empty
                            // list cancels every notification this app has shown, push
                            // notifications included.
                            if (distinctLeadIDs.size() >= 1) {

                                pendingCount = distinctLeadIDs.size();
                                setDataForNotificationWithActionButton(context);


                            } else {
                                currentNotificationID = 0;
                                 notificationManager.cancelAll();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // onReceive runs on the main thread, so permitAll allows network and disk
                        // work there for all later code on that thread.
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }

                        try {
                            // The three starts run in order inside one try. If one throws, for
                            // example IllegalStateException from background-start limits on
                            // Android 8 and later, the remaining ones are skipped and only the
                            // message is logged.
                            context.startService(new Intent(context, PIOffline.class));
                            Log.e(TAG, "isRunning " + Util.isServiceRunning(context));
                            context.startService(new Intent(context, AITransSteps.class));
                            context.startService(new Intent(context, PITransSteps.class));
                        }catch (Exception e){
                            Log.i(TAG, "onReceive: "+e.getMessage());
                        }

                    }
                }
            } else {

                Log.i(TAG, "not connectedfalse");

            }
        }
    }



    private Bitmap icon;

    private void setDataForNotificationWithActionButton(Context context) {


        // With pendingCount 3 the title reads "You have 3 Pending leads".
        notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ai_circle)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ai_circle))
                .setContentTitle("You have " + pendingCount + " " + notificationTitle)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentText(notificationText);

        Intent resultIntent = new Intent(context, Loginscreen.class);
        // A tap opens the login screen; request code 0 with FLAG_UPDATE_CURRENT makes each post
        // reuse one PendingIntent.
        PendingIntent pausePendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pausePendingIntent);


        Notification notification = notificationBuilder.build();
        // FLAG_AUTO_CANCEL removes the notification when tapped and DEFAULT_SOUND adds the system
        // sound, both set on the built object rather than through the builder.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;

        // Incremented before use, so the first post gets id 1 and each later post gets a new id
        // and stacks. Only when the counter equals Integer.MAX_VALUE - 1 is 0 posted instead, and
        // the field keeps its value.
        currentNotificationID++;
        int notificationId = currentNotificationID;
        if (notificationId == Integer.MAX_VALUE - 1)
            notificationId = 0;
        notificationManager.notify(notificationId, notification);
    }
}

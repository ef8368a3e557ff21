/*
 * Receives push messages and turns each notification payload into a local notification whose tap
 * opens a screen chosen from saved login state. onMessageReceived pulls the title and body and
 * passes non-empty bodies to sendNotification. sendNotification picks the target activity, builds
 * a back stack, makes sure the channel exists and posts with a fresh id from the static counter.
 * getNotificationIcon supplies the small icon.
 */
package co.in.telvotia.valuation.autoinspekt.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class GcmNotificationService extends FirebaseMessagingService {

    protected NotificationManager notificationManager;
    /**
     * Shared by all instances and post-incremented on each post, so notifications stack instead of
     * replacing one another; it starts again at 1 when the process restarts.
     */
    public static int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, so getNotification() returns null. The
        // resulting exception, like any thrown inside sendNotification, lands in the catch and
        // nothing is shown.
        try {
            final String notificationTitle = remoteMessage.getNotification().getTitle();
            final String notificationMessage = remoteMessage.getNotification().getBody();

            // An empty body suppresses the notification; a null body throws here and is caught
            // below.
            if (!notificationMessage.equalsIgnoreCase("")) {
                sendNotification(notificationTitle, notificationMessage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private void sendNotification(String notificationTitle, String notificationMessage) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent;
        // When logged in ("LStatus" is "T"), "LoginType" "1" opens Mainscreen and any other type
        // opens PIMainscreen; otherwise the login screen opens.
        if (Util.getstringvaluefromkey(getApplicationContext(), "LStatus").equals("T")) {
            if (Util.getstringvaluefromkey(getApplicationContext(), "LoginType").equals("1")) {
                intent = new Intent(this, Mainscreen.class);
            } else {
                intent = new Intent(this, PIMainscreen.class);
            }
        } else {
            intent = new Intent(this, LoginScreenActivity.class);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The parent stack is chosen from "LoginType" alone, independent of the login check above,
        // so it is built the same way even when the target is the login screen.
        if (Util.getstringvaluefromkey(getApplicationContext(), "LoginType").equals("1")) {
            stackBuilder.addParentStack(Mainscreen.class);
        } else {
            stackBuilder.addParentStack(PIMainscreen.class);
        }

        stackBuilder.addNextIntent(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, updated to the latest stack; FLAG_IMMUTABLE is required when targeting
        // Android 12 or later.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channels exist only from Android 8; creating the same id again on later messages leaves
        // user-changed channel settings intact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new android.app.NotificationChannel("notifications", "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "notifications")
                .setSmallIcon(this.getNotificationIcon())
                .setContentTitle(notificationTitle)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setContentText(notificationMessage)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);

        notificationManager.notify(NOTIFICATION_ID++, notificationBuilder.build());
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_lancher : R.drawable.ic_lancher;
    }
}

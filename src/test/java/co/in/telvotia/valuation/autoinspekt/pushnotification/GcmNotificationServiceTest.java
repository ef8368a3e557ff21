/*
 * Feeds a Firebase notification message straight into GcmNotificationService.onMessageReceived. It
 * then inspects what the shadow NotificationManager recorded: one notification, its text and its
 * channel. The tests differ only in who is logged in (valuator, surveyor or nobody) and compare
 * the class named by the last intent the notification's tap starts.
 */
package co.in.telvotia.valuation.autoinspekt.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A push message shows a notification; its tap opens the screen the user's login leads to. */
public class GcmNotificationServiceTest extends AppTest {

    /** Delivers a notification message as Firebase hands it to the manifest's messaging service. */
    private static Intent tapTargetOf(String title, String body) {
        // RemoteMessage reads the notification title and body from these gcm.n. keys.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        // setupService creates the service through onCreate before the message is handed to it.
        Robolectric.setupService(GcmNotificationService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        // Each test posts one message to a fresh application, so exactly one notification is
        // expected.
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals(body, n.extras.getString(Notification.EXTRA_TEXT));
        // On platform versions with notification channels, a notification is not shown unless its
        // channel is registered, so the channel must exist.
        assertNotNull("the notification's channel exists", nm.getNotificationChannel(n.getChannelId()));
        Intent[] stack = Shadows.shadowOf(n.contentIntent).getSavedIntents();
        // The pending intent can hold a stack of intents. The last one opens on top, so its
        // component is taken as the tap target.
        return stack[stack.length - 1];
    }

    @Test
    public void aValuatorsTapOpensTheMainScreen() {
        loginAs("valuator", "valuator123");
        assertEquals(Mainscreen.class.getName(), tapTargetOf("New lead", "Lead 1001 assigned").getComponent().getClassName());
    }

    @Test
    public void aSurveyorsTapOpensThePiMainScreen() {
        loginAs("surveyor", "surveyor123");
        assertEquals(PIMainscreen.class.getName(), tapTargetOf("New intimation", "Intimation assigned").getComponent().getClassName());
    }

    @Test
    public void withNoOneLoggedInTheTapOpensTheLoginScreen() {
        // Without a loginAs call the app holds no login.
        assertEquals(LoginScreenActivity.class.getName(), tapTargetOf("Reminder", "Pending leads").getComponent().getClassName());
    }
}

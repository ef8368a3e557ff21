/*
 * Follows an appointment saved while offline through to the server once connectivity returns. The
 * test keeps the live network, drops it, books an appointment on lead AI24011001 so it is kept as
 * a local step, then restores the network and sends the connectivity broadcast. It then checks
 * that the server's appointment value changed and that the pending-leads notification carries a
 * registered channel.
 */
package co.in.telvotia.valuation.autoinspekt.bl.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.MainscreenTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

public class InternetOnOffReceiverTest extends AppTest {

    @Test
    public void whenTheNetworkComesBackTheQueuedAppointmentIsSent() throws Exception {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        Util.setvalueAgainstKey(m, "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0, 10000));
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the appointment is kept as a local Appointment step, counted
        // below.
        network.setActiveNetworkInfo(null);

        // The list is laid out at a fixed size so its rows are bound and can be searched as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvID)).getText().toString().contains("AI24011001")) {
                row = list.getChildAt(i);
            }
        }
        row.findViewById(R.id.butAppointment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.butSubmit).performClick();
        // The condition is never true, so this gives the dialog's save up to 200 ms before the
        // stored steps are counted.
        waitFor(() -> false, 200);
        assertEquals(1, AISQLLiteAdapter.getInstance().getAIStepsByLeadID("Appointment", "1001").size());

        // Storing a step for a second lead makes the pending count in the notification title come
        // out as 1.
        SqlAdapterForDML.getInstance().insertSteps(new JSONObject().put("lead_id", "1002"), "step2"); // a step saved offline: one lead pending
        network.setActiveNetworkInfo(online);
        m.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The server's appointment_on starts with 0000 until the queued appointment arrives, so
        // the poll waits for that prefix to go.
        assertTrue(waitFor(() -> !server.lead(1001).get("appointment_on").getAsString().startsWith("0000"), 15000));
        NotificationManager nm = (NotificationManager) m.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification pending = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("You have 1 Pending leads", pending.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull("with no channel Android 8 and later drop it", pending.getChannelId());
        assertNotNull("the notification's channel exists", nm.getNotificationChannel(pending.getChannelId()));
    }
}

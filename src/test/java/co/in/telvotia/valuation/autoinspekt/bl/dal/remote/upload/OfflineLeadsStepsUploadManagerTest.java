/*
 * Tests that an Add Job submitted with no network is queued in AI_Steps under an id starting with
 * "OFF" and is replayed once the network is back. network switches Robolectric's connectivity
 * shadow on or off, addJobOffline submits the job through WebServicesCall.webCall while offline
 * and reads back the queued lead id, and host supplies a bare activity to submit from. The first
 * test completes the lead offline, runs the refresh upload and checks that the queue is empty and
 * the local rows have moved to the server's id. The second checks that a creation the server
 * refuses stays queued with the server's message.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A lead created offline is replayed when My Jobs opens again and its OFF id becomes the server's. */
public class OfflineLeadsStepsUploadManagerTest extends AppTest {

    /**
     * Sets the active network and both the Wi-Fi and the mobile entries to one NetworkInfo, so the
     * code sees the same state whichever way it asks. It is public because JobSchedulerTest also
     * uses it.
     */
    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        Shadows.shadowOf(cm).setActiveNetworkInfo(info);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info);
    }

    /** Add Job's submit while the device is offline: the lead is queued in AI_Steps under an OFF id. */
    private static String addJobOffline(Activity screen, String regNo, String clientId) throws Exception {
        // The network is switched off before webCall is made, so the job goes into the AI_Steps
        // queue and not to the stub server.
        network(false);
        JSONObject job = new JSONObject().put("vehicle_cat", "4").put("vehicle_type", "1").put("client_id", clientId)
                .put("cus_veh_regno", regNo).put("cus_name", "Ravi").put("cus_mobile", "9811111111").put("client_city", "1");
        WebServicesCall.webCall(screen, screen, job, "AddMyJob");
        List<Map<String, String>> queued = AISQLLiteAdapter.getInstance().getAIStepsAll("AddMyJob");
        // Reads the lead_id of the last AddMyJob row in the queue, which is the one this call
        // added. An empty queue throws an IndexOutOfBoundsException here.
        return queued.get(queued.size() - 1).get("lead_id");
    }

    /** The screen Add Job runs in (Mainscreen does not start under Robolectric yet: its layout lacks views). */
    private static Activity host() {
        // setup takes the activity through create, start and resume, so it can be passed to
        // webCall both as the Context and as the second argument.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void anOfflineCreatedLeadIsReplayedAndRekeyedWhenMyJobsOpens() throws Exception {
        loginAs("valuator", "valuator123");
        String off = addJobOffline(host(), "MH04ZZ3501", "1");
        assertTrue(off.startsWith("OFF"));
        // Stores the rest of the lead under the OFF id. The replay then has Leads, Images and
        // Steps rows to move, which the checks below look for.
        CompositeUploadManagerTest.completeOffline(off, "AI");

        network(true);
        // Called directly, the way My Jobs' refresh calls it, so the replay has happened before
        // the assertions run.
        new ScreenRefreshDataUploadManager().performTasksInBackground();   // My Jobs' refresh

        AISQLLiteAdapter db = AISQLLiteAdapter.getInstance();
        assertTrue(db.getAIStepsAll("AddMyJob").isEmpty());
        // Looks up the server id that the OFF id was mapped to. An empty string would mean no
        // mapping was stored.
        String id = db.getRealLeadId(off, "AI");
        assertNotEquals("", id);
        assertTrue(server.leads().stream().anyMatch(l -> l.get("lead_id").getAsString().equals(id)
                && l.get("cus_veh_regno").getAsString().equals("MH04ZZ3501")));
        // An empty string from getDataFromTableCommon means no row matched. Each table is checked
        // for rows still keyed by the OFF id.
        assertEquals("", db.getDataFromTableCommon("Leads", "lead_id", "lead_id", off));
        assertEquals("", db.getDataFromTableCommon("Images", "lead_id", "lead_id", off));
        assertEquals("", db.getDataFromTableCommon("Steps", "lead_id", "lead_id", off));
        // The lead type and the "front" image must survive the rekey under the new id.
        assertEquals("AI", db.getLeadTypeFromLeadsTable(id));
        assertEquals("front", db.getDataFromTableCommon("Images", "image_name", "lead_id", id));
    }

    @Test
    public void aCreationTheServerRefusesStaysQueuedWithItsMessage() throws Exception {
        loginAs("valuator", "valuator123");
        // lead 1001 (client 1) is still open for this registration
        String off = addJobOffline(host(), "MH01AB1001", "1");

        network(true);
        // This calls the offline upload manager directly, not through the screen refresh used in
        // the first test.
        new OfflineLeadsStepsUploadManager().startUpload();

        List<Map<String, String>> queued = AISQLLiteAdapter.getInstance().getAIStepsAll("AddMyJob");
        assertEquals(1, queued.size());
        assertEquals(off, queued.get(0).get("lead_id"));
        // The stored status text is passed as the failure message, so a failing run shows what the
        // server actually answered.
        assertTrue(queued.get(0).get("method_status"), queued.get(0).get("method_status").contains("already open"));
    }
}

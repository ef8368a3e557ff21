/*
 * Drives the Add Job form inside Mainscreen as a valuator. addJobScreen logs in, stores today's
 * consent date and taps New report. tapAndChoose opens a picker field and clicks one row of the
 * list in its dialog, and fill completes the form with fixed values. The tests cover four cases: a
 * submitted job reaching the stub server assigned to user 101, a Procurement job's fee type, an
 * empty form being refused, and an offline submit that is queued under an OFF id and replayed on a
 * connectivity broadcast.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class AddJobFragmentTest extends AppTest {

    /** A valuator opens Add Job with the "New report" button of My Jobs. */
    static Mainscreen addJobScreen() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        // The value is written before the New report tap, as today's date in yyyy-MM-dd form.
        Util.setvalueAgainstKey(m, "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        m.findViewById(R.id.butNewReport).performClick();
        // waitFor with a condition that is always false works as a pause: it lets 200 ms of work
        // run before the shown fragment is checked.
        waitFor(() -> false, 200);
        assertTrue(shown(m) instanceof AddJobFragment);
        return m;
    }

    static void tapAndChoose(Mainscreen m, int field, int position) {
        // Keeps the dialog that was latest before the tap, so the wait below only accepts a newly
        // opened one that is showing.
        Dialog before = ShadowDialog.getLatestDialog();
        m.findViewById(field).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lvDeatils);
        // The position is 0-based and is also passed as the row id, so a position of 2 clicks the
        // third row.
        list.performItemClick(null, position, position);
        waitFor(() -> false, 100);
    }

    static void fill(Mainscreen m, String regNo) {
        tapAndChoose(m, R.id.llClientName, 0);
        tapAndChoose(m, R.id.llClientCity, 0);
        // The vehicle type is only picked when it is still blank, since it may already hold a
        // value by this point.
        if (((TextView) m.findViewById(R.id.tvVehicleType)).getText().toString().isEmpty()) {
            tapAndChoose(m, R.id.llVehicleType, 0);
        }
        tapAndChoose(m, R.id.llVehicleCat, 2);
        ((TextView) m.findViewById(R.id.etVehiRegNo)).setText(regNo);
        ((TextView) m.findViewById(R.id.etProsNo)).setText("P-77");
        ((TextView) m.findViewById(R.id.etCustName)).setText("Ravi Kumar");
        ((TextView) m.findViewById(R.id.etPhoneNo)).setText("9876543210");
        ((TextView) m.findViewById(R.id.etAddress)).setText("12 Station Road");
        tapAndChoose(m, R.id.llCustState, 0);
        tapAndChoose(m, R.id.llCustCity, 0);
        ((TextView) m.findViewById(R.id.etCustPin)).setText("400001");
    }

    @Test
    public void aValuatorAddsAJobThatLandsInMyJobs() {
        Mainscreen m = addJobScreen();
        fill(m, "MH04ZZ4321");
        m.findViewById(R.id.btSubmitJob).performClick();
        // String.valueOf on the stored JSON element gives the registration with its quotes, which
        // is why the quoted form is compared.
        assertTrue(waitFor(() -> server.leads().stream().anyMatch(l -> "\"MH04ZZ4321\"".equals(String.valueOf(l.get("cus_veh_regno")))
                && l.get("_assigned_to").getAsString().equals("101")), 10000));
        assertTrue(waitFor(() -> shown(m) instanceof MyJobFragment, 5000));
    }

    @Test
    public void aProcurementJobCarriesTheClientsProcurementFeeType() {
        Mainscreen m = addJobScreen();
        fill(m, "MH04ZZ5151");
        // After fill, vehicle type row 2 is picked again and then the category again. The
        // assertion below requires the type to read "Procurement".
        tapAndChoose(m, R.id.llVehicleType, 2);
        tapAndChoose(m, R.id.llVehicleCat, 2);
        assertEquals("Procurement", ((TextView) m.findViewById(R.id.tvVehicleType)).getText().toString());
        m.findViewById(R.id.btSubmitJob).performClick();
        assertTrue(waitFor(() -> server.leads().stream().anyMatch(l -> "\"MH04ZZ5151\"".equals(String.valueOf(l.get("cus_veh_regno")))), 10000));
        // Mainscreen.strFee_Type is static, and the submit leaves the client's procurement fee
        // type, "2", in it.
        assertEquals("2", Mainscreen.strFee_Type);
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        Mainscreen m = addJobScreen();
        // The lead count is taken first, so the check compares against it rather than against a
        // fixed number.
        int leads = server.leads().size();
        m.findViewById(R.id.btSubmitJob).performClick();
        waitFor(() -> false, 300);
        assertEquals(leads, server.leads().size());
        assertTrue(shown(m) instanceof AddJobFragment);
        // The submit was refused: no lead was added, the form is still shown, and a dialog is
        // showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineTheJobIsQueuedUnderAnOfflineIdAndSentWhenTheNetworkReturns() {
        Mainscreen m = addJobScreen();
        fill(m, "MH04ZZ9876");
        ConnectivityManager network = (ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept here so it can be restored later for the replay.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network is how this test makes the app see itself as offline.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        m.findViewById(R.id.btSubmitJob).performClick();
        waitFor(() -> false, 300);
        try (android.database.Cursor c = DatabaseHelper.DATABASE_HELPER_INSTANCE.getReadableDatabase().rawQuery(
                "SELECT lead_id FROM AI_Steps WHERE method_name = ? AND json_object LIKE ?", new String[]{"AddMyJob", "%MH04ZZ9876%"})) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0).startsWith("OFF"));
            // The OFF id in the queue is also the lead id Mainscreen carries on with into step
            // one.
            assertEquals(c.getString(0), Mainscreen.strLeadId);
        }
        assertTrue(shown(m) instanceof ValuationStepOne);
        assertTrue(server.leads().stream().noneMatch(l -> "\"MH04ZZ9876\"".equals(String.valueOf(l.get("cus_veh_regno")))));

        // back online, the connectivity change replays the queued lead
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        // After the broadcast, the test waits up to 15 seconds for the queued registration to
        // reach the server.
        m.sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(waitFor(() -> server.leads().stream().anyMatch(l -> "\"MH04ZZ9876\"".equals(String.valueOf(l.get("cus_veh_regno")))), 15000));
    }
}

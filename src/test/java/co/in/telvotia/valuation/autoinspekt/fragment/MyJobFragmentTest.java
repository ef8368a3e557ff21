/*
 * Drives the valuator's My Job list of AI leads against the stub server: fixing an appointment
 * online and offline, starting a valuation, resuming a pending lead, narrowing the list by
 * category and search, and rejecting a job by long press. openJobsOf computes from the stub's own
 * leads how many rows the list should show, and the cases compare the adapter against it. row lays
 * the list out before it scans, so it can be called again after each change to find a lead's
 * current row.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class MyJobFragmentTest extends AppTest {

    /**
     * Counts the stub's AI leads assigned to the user whose status is open or progress; category 0
     * takes every vehicle category, and any other value takes only leads whose vehicle_cat equals
     * it, as the Bike button's case does with 1.
     */
    static long openJobsOf(String userid, int category) {
        return server.leads().stream().filter(l -> l.get("_kind").getAsString().equals("AI")
                && l.get("_assigned_to").getAsString().equals(userid)
                && (l.get("_status").getAsString().equals("open") || l.get("_status").getAsString().equals("progress"))
                && (category == 0 || l.get("vehicle_cat").getAsInt() == category)).count();
    }

    static Mainscreen valuatorOnMyJobs() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        // The consent time is stored as today's date, in the format yyyy-MM-dd, before the list is
        // used.
        Util.setvalueAgainstKey(m, "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        // The valuator's jobs are those the stub assigns to 101; the list is polled for up to 10 s
        // until it holds that many.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == openJobsOf("101", 0), 10000));
        return m;
    }

    public static View row(Mainscreen m, String reqNo) {
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        // A height of 8000 px lets the list lay out all its rows at once, since RecyclerView has
        // child views only for rows placed by a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // A contains match, so a bare request number finds the row whose ID text includes it.
            if (((TextView) r.findViewById(R.id.tvID)).getText().toString().contains(reqNo)) {
                return r;
            }
        }
        throw new AssertionError(reqNo + " not listed");
    }

    public static void fixAppointment(View row) {
        row.findViewById(R.id.butAppointment).performClick();
        // The appointment dialog is submitted with whatever it shows by default.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.butSubmit).performClick();
    }

    @Test
    public void aValuatorFixesAnAppointmentAndStartsTheValuation() {
        Mainscreen m = valuatorOnMyJobs();
        JsonObject lead = server.lead(1001);
        assertEquals("Appointment", ((TextView) row(m, lead.get("lead_reqno").getAsString()).findViewById(R.id.butAppointment)).getText().toString());

        fixAppointment(row(m, lead.get("lead_reqno").getAsString()));
        // Success is read on the stub: appointment_on now differs from the value the lead had
        // before.
        assertTrue(waitFor(() -> !server.lead(1001).get("appointment_on").equals(lead.get("appointment_on")), 10000));

        row(m, lead.get("lead_reqno").getAsString()).findViewById(R.id.butValuateNow).performClick();
        waitFor(() -> false, 300);
        assertTrue(shown(m) instanceof ValuationStepOne);
        assertEquals("1001", Mainscreen.strLeadId);
    }

    @Test
    public void aPendingLeadResumesWithItsOwnVehicleData() {
        Mainscreen m = valuatorOnMyJobs();
        row(m, "AI24011002").findViewById(R.id.butValuateNow).performClick();
        waitFor(() -> false, 300);
        // The pending lead's vehicle data reaches Mainscreen's statics, here the manufacture year
        // as 01/2019.
        assertEquals("01/2019", Mainscreen.strManufactYear);

        // A step-one row makes 1421 a pending lead, so the next tap resumes it.
        co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML.getInstance().insertStep1Data("1421", "{\"lead_id\":\"1421\"}", "AI");
        pick(m, R.id.llMyJob);
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == openJobsOf("101", 0), 10000));
        row(m, "AI24021421").findViewById(R.id.butValuateNow).performClick();
        waitFor(() -> false, 300);
        co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase().delete("Steps", null, null); // leaves no pending lead to the other cases
        // The cleanup runs before the assertions so that a failure still leaves Steps empty; the
        // year 2019 is 1421's own, not the 01/2019 left by the first lead.
        assertEquals("1421", Mainscreen.strLeadId);
        assertEquals("2019", Mainscreen.strManufactYear);
    }

    @Test
    public void theCategoryButtonsAndTheSearchNarrowTheList() {
        Mainscreen m = valuatorOnMyJobs();
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        m.findViewById(R.id.butBike).performClick();
        waitFor(() -> false, 100);
        // The Bike button leaves only category 1 leads.
        assertEquals(openJobsOf("101", 1), ((RecyclerView) m.findViewById(R.id.recycler_view_myJob)).getAdapter().getItemCount());

        ((TextView) m.findViewById(R.id.editText)).setText("no such number");
        waitFor(() -> false, 100);
        // A search text matching no lead empties the list.
        assertEquals(0, ((RecyclerView) m.findViewById(R.id.recycler_view_myJob)).getAdapter().getItemCount());
    }

    @Test
    public void offlineTheCachedListShowsAndTheAppointmentIsQueued() {
        Mainscreen m = valuatorOnMyJobs();
        // A null active network makes the app see itself offline.
        Shadows.shadowOf((ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        pick(m, R.id.llMyJob);
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        // Offline, the list is refilled from the local cache, with the same count as the stub's
        // open jobs.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == openJobsOf("101", 0), 5000));

        String before = server.lead(1001).get("appointment_on").getAsString();
        fixAppointment(row(m, server.lead(1001).get("lead_reqno").getAsString()));
        waitFor(() -> false, 300);
        // The appointment is queued as one Appointment row in the local steps of 1001, and the
        // stub's value stays as it was.
        assertEquals(1, AISQLLiteAdapter.getInstance().getAIStepsByLeadID("Appointment", "1001").size());
        assertEquals(before, server.lead(1001).get("appointment_on").getAsString());
    }

    @Test
    public void aLongPressRejectsAJobWithAReason() {
        Mainscreen m = valuatorOnMyJobs();
        View r = row(m, server.lead(1002).get("lead_reqno").getAsString());
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        long t = android.os.SystemClock.uptimeMillis();
        // A touch-down near the row's top-left corner, then a second of looper time so that the
        // long-press timeout fires; the cancel ends the gesture without a click.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.getLeft() + 5, r.getTop() + 5, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_CANCEL, r.getLeft() + 5, r.getTop() + 5, 0));

        // The negative button of the alert the long press opens, then item 2 and item 0 of the
        // lists that follow, lead to the reject call on the stub.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> false, 100);
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> false, 100);
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The rejected lead drops out of openJobsOf's count, so the list must shrink to match.
        assertTrue(waitFor(() -> server.lead(1002).get("_status").getAsString().equals("rejected"), 10000));
        assertTrue(waitFor(() -> ((RecyclerView) m.findViewById(R.id.recycler_view_myJob)).getAdapter().getItemCount() == openJobsOf("101", 0), 10000));
    }
}

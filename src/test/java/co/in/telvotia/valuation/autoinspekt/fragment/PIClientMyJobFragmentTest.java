/*
 * Checks the call button on a partner's job list. One test lets the call go through the server
 * fake's calling service; the other, offline, dials from the phone only once the call permission
 * is granted. Both tests build the same screen through partnersJob: it logs in, stores two local
 * rows, pages the dashboard, and opens the job list from the approved tile. call then taps the
 * row's call button and answers the dialog that follows with the given button.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PIClientMyJobFragmentTest extends JobScreens {

    /**
     * The partner's main screen with one report made on the device (the approved tile counts the
     * "intimationCreateWithValuationInsert" rows) and one intimation kept offline under "AddMyJobInsurance"
     * (the rows the job list reads); its job list opened from the approved tile.
     */
    static View partnersJob(PIMainscreen[] main) throws Exception {
        // The activity goes into an array slot so the caller gets it back while the method returns
        // the job row.
        main[0] = open(PIMainscreen.class, "partner", "partner123");
        SqlAdapterForDML.getInstance().insertStepsIns(new JSONObject().put("cus_veh_regno", "MH12PQ4321"), "intimationCreateWithValuationInsert");
        SqlAdapterForDML.getInstance().insertStepsIns(new JSONObject()
                .put("mob_lead_id", "OFF2024011").put("cus_veh_regno", "MH12PQ4321").put("insured_name", "Ravi Kumar")
                .put("insured_mobile", "9811111111").put("payment_mode", "Cash").put("fees_amount", "500"), "AddMyJobInsurance");
        // The previous and next taps, with a one-second pause between, come before the approved
        // count is read. The wait below accepts only a positive number with no leading zero, such
        // as "1" but not "0".
        main[0].findViewById(R.id.imgPrev).performClick();
        // The condition is never true, so this only lets the full second pass.
        waitFor(() -> false, 1000);
        main[0].findViewById(R.id.imgNext).performClick();
        TextView approved = main[0].findViewById(R.id.editTextQCApproved);
        assertTrue(waitFor(() -> approved.getText().toString().matches("[1-9][0-9]*"), 10000));
        main[0].findViewById(R.id.llQCApproved).performClick();
        waitFor(() -> false, 500);
        // If the job list did not open, the failure message names the fragment shown instead.
        assertTrue(String.valueOf(shown(main[0])), shown(main[0]) instanceof PIClientMyJobFragment);
        RecyclerView jobs = main[0].findViewById(R.id.recycler_view_myJob);
        assertTrue(waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0, 5000));
        // The row is picked by tvRegNo, the registration both inserted rows carry.
        return row(jobs, R.id.tvRegNo, "MH12PQ4321");
    }

    /**
     * The 200 ms pause lets the confirmation dialog appear. The latest dialog must be an AppCompat
     * AlertDialog, or the cast below fails.
     */
    static void call(View job, int button) {
        job.findViewById(R.id.butCall).performClick();
        waitFor(() -> false, 200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void aPartnerCallsTheCustomerThroughTheServer() throws Exception {
        PIMainscreen[] main = new PIMainscreen[1];
        View job = partnersJob(main);
        // The positive answer while online must reach the server fake, which records the call with
        // caller_id "01234567890"; any toast afterwards is accepted.
        call(job, DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> !server.calls().isEmpty(), 5000));
        assertEquals("01234567890", server.calls().get(0).get("caller_id").getAsString());
        waitFor(() -> false, 300);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void offlineTheCallIsDialledOnlyWithThePhonePermission() throws Exception {
        PIMainscreen[] main = new PIMainscreen[1];
        View job = partnersJob(main);
        // Offline, the negative answer with the permission denied starts nothing. The positive
        // answer with the permission granted starts an ACTION_CALL intent and sends the server no
        // call.
        online(false);
        Shadows.shadowOf(main[0].getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        call(job, DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> false, 300);
        assertNull(Shadows.shadowOf(main[0]).getNextStartedActivity());

        Shadows.shadowOf(main[0].getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call(job, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> false, 300);
        Intent dial = Shadows.shadowOf(main[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertTrue(server.calls().isEmpty());
    }
}

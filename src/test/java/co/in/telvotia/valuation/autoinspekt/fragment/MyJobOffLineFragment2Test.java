/*
 * Follows one office verification done with the network off, from the FI job list through the
 * questionnaire and the photo step and then into MyJobOffLineFragment2, the screen the master
 * refresh entry opens. There the lead shows as completed offline but not synced. Once the network
 * is back, a second refresh must upload the lead to the stub with the values typed offline.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.WorkStepOne;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.WorkStepTwo;

import org.junit.Test;

public class MyJobOffLineFragment2Test extends JobScreens {

    @Test
    public void aLeadFinishedOfflineWaitsInOfflineLeadsUntilTheNetworkReturns() throws Exception {
        Mainscreen main = open(Mainscreen.class, "fieldexec", "fieldexec123");
        pick(main, R.id.llMyJobFI);
        RecyclerView jobs = main.findViewById(R.id.recycler_view_myJob);
        assertTrue(waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0, 10000));
        // The network goes off only after the list has loaded from the server, so only the job
        // itself is done offline.
        online(false);
        row(jobs, R.id.tvID, "ID: FI24011202").findViewById(R.id.butValuateNow).performClick();
        waitFor(() -> false, 200);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof WorkStepOne);
        ViewGroup rows = main.findViewById(R.id.scroll_view_ll);
        ((EditText) rows.getChildAt(0).findViewById(R.id.input)).setText("Beta Works");
        ((EditText) rows.getChildAt(1).findViewById(R.id.input)).setText("Clerk");
        main.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof WorkStepTwo, 5000));
        row(main.findViewById(R.id.recyclerViewImage), R.id.displayname, "Office front*").performClick();
        answerCamera(main, true);
        main.findViewById(R.id.buttonNext).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof MyJobFragmentFI, 5000));

        pick(main, R.id.llMasterRefresh);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MyJobOffLineFragment2);
        RecyclerView pending = main.findViewById(R.id.recycler_view_offline_jobs);
        // A pause of 200 ms for the offline list to fill; the condition never holds.
        waitFor(() -> false, 200);
        // The row is found by the lead id 1202 inside tvLeadId's text.
        View lead = row(pending, R.id.tvLeadId, "1202");
        assertEquals("Yes", ((TextView) lead.findViewById(R.id.tvOfflineCompleted)).getText().toString());
        assertEquals("No", ((TextView) lead.findViewById(R.id.tvMainApiSynced)).getText().toString());

        online(true);
        pick(main, R.id.llMasterRefresh);
        // The upload is polled on the stub for up to 15 s and matched by its id.
        assertTrue(waitFor(() -> server.uploads().stream().anyMatch(u -> u.get("id").getAsString().equals("1202")), 15000));
        com.google.gson.JsonObject sent = server.uploads().stream().filter(u -> u.get("id").getAsString().equals("1202")).findFirst().get();
        assertEquals("api/fi/inspection", sent.get("endpoint").getAsString());
        // Clerk was typed into the questionnaire's second row, so that row's value is sent as
        // designation.
        assertEquals("Clerk", sent.getAsJsonObject("body").get("designation").getAsString());
    }
}

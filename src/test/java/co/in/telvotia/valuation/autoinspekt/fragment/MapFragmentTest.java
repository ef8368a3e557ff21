/*
 * Runs the freelancer's two ways of taking up a lead against the stub server by doing what the
 * map's marker taps do, since the map itself cannot load here. An open lead is taken through a
 * MapDialog built from the stub's lead fields and then submitted. A yard lead is taken by setting
 * the two static MapFragment fields first and then showing RepoLeadListFragment, which must list
 * only that yard's lead. Both paths poll the stub until the lead is assigned to 106.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.dialog.MapDialog;

import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The Google map needs Google services, which these machines lack: the tests do what a marker tap
 * does (the lead dialog for an open lead, the yard's lead list for a yard marker).
 */
public class MapFragmentTest extends AppTest {

    @Test
    public void aFreelancerTakesUpAnOpenLeadAndAYardLead() {
        Mainscreen m = open(Mainscreen.class, "freelancer", "freelancer123");
        assertTrue(shown(m) instanceof MapFragment);

        JsonObject open = server.lead(1101);
        MapDialog dialog = new MapDialog(m, open.get("ai_comp_name").getAsString(), open.get("final_price").getAsString(), 0,
                1101, 5, open.get("cus_address").getAsString(), open.get("cus_veh_regno").getAsString(), open.get("vehicle_cat").getAsString());
        dialog.show();
        dialog.findViewById(R.id.butSubmit).performClick();
        // Submitting turns the lead into an AI lead on the stub; the wait polls for up to 10 s.
        assertTrue(waitFor(() -> server.lead(1101).get("_kind").getAsString().equals("AI"), 10000));
        assertEquals("106", server.lead(1101).get("_assigned_to").getAsString());

        // the slider at the yards, then the marker of yard 1
        MapFragment.intSlidePosition = 2;
        MapFragment.strYard_id = server.lead(1103).get("yard_id").getAsString();
        m.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new RepoLeadListFragment()).commit();
        // The condition never holds, so this only lets 200 ms pass for the committed transaction
        // to attach the fragment before its views are looked up.
        waitFor(() -> false, 200);
        RecyclerView list = m.findViewById(R.id.recycler_view_myJob);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 10000));
        // RecyclerView creates its row views only on a measure and layout pass, so without these
        // two calls getChildAt(0) below would have no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ((Spinner) list.getChildAt(0).findViewById(R.id.spAddMyJob)).setSelection(1);
        assertTrue(waitFor(() -> server.lead(1103).get("_assigned_to").getAsString().equals("106"), 10000));
        // Once the yard lead is taken it leaves the yard's list, which drops from one row to none.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0, 10000));
    }
}

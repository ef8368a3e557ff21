/*
 * Tests a client user's path through Mainscreen. The dashboard opens first and shows a number in
 * tvnlCurrent. Lead details shows the open-lead count worked out from the stub server's data. Open
 * lists exactly that many leads, and Back returns to the lead screen.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import org.junit.Test;

public class ClientLeadFragmentTest extends AppTest {

    @Test
    public void aClientSeesTheDashboardAndTheOpenLeads() {
        Mainscreen m = open(Mainscreen.class, "client", "client123");
        assertTrue(shown(m) instanceof ClientDashboardFragment);
        assertTrue(waitFor(() -> ((TextView) m.findViewById(R.id.tvnlCurrent)).getText().toString().matches("\\d+"), 10000));

        pick(m, R.id.llLeadDetails);
        assertTrue(shown(m) instanceof ClientLeadFragment);
        // The open count covers the stub's leads of company 1 whose kind is AI or PICKUP and whose
        // status is "open"; the screen must show the same figure.
        long open = server.leads().stream().filter(l -> l.get("ai_comp_id").getAsInt() == 1
                && (l.get("_kind").getAsString().equals("AI") || l.get("_kind").getAsString().equals("PICKUP"))
                && l.get("_status").getAsString().equals("open")).count();
        assertTrue(waitFor(() -> ((TextView) m.findViewById(R.id.tvOpen)).getText().toString().equals(String.valueOf(open)), 10000));

        m.findViewById(R.id.llOpen).performClick();
        waitFor(() -> false, 200);
        assertTrue(shown(m) instanceof ClientViewLeadsFragment);
        RecyclerView list = m.findViewById(R.id.recycler_view_today);
        // The list must reach the same count within 10 seconds, because its rows arrive from the
        // server after the screen opens.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == open, 10000));

        m.onBackPressed();
        waitFor(() -> false, 200);
        assertTrue(shown(m) instanceof ClientLeadFragment);
    }
}

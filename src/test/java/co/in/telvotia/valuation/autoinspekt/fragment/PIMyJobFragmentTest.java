/*
 * Follows a surveyor's first job from the list: it sets an appointment, starts conveyance
 * tracking, ends it, then starts the inspection. Each step is checked both on the server fake (the
 * appointment time, then conveyance records "start" and "end") and on the row's button label. The
 * walk ends on the single-step paper inspection screen.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import org.junit.Test;

public class PIMyJobFragmentTest extends JobScreens {

    @Test
    public void aSurveyorTracksConveyanceAndStartsTheInspection() {
        // A surveyor's login lands straight on PIMyJobFragment, with no tile to tap.
        PIMainscreen main = open(PIMainscreen.class, "surveyor", "surveyor123");
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof PIMyJobFragment);
        RecyclerView jobs = main.findViewById(R.id.recycler_view_myJob);
        assertTrue(waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0, 10000));
        View fresh = row(jobs, R.id.tvID, "ID: PI24012001");
        assertEquals("Appointment", ((TextView) fresh.findViewById(R.id.butAppointment)).getText().toString());
        fresh.findViewById(R.id.butAppointment).performClick();
        // The appointment dialog is submitted as it opens; the wait below passes once the first
        // intimation's appointment_at is no longer JSON null.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.butSubmit).performClick();
        assertTrue(waitFor(() -> !server.intimations().get(0).get("appointment_at").isJsonNull(), 5000));
        fresh.findViewById(R.id.butValuateNow).performClick();
        assertTrue(waitFor(() -> !server.conveyance().isEmpty(), 5000));
        assertEquals("start", server.conveyance().get(0).get("location_type").getAsString());
        // The list and the row are looked up afresh on each poll, so a list rebuilt after tracking
        // starts is still found.
        assertTrue(waitFor(() -> "End Conveyance Tracking".equals(((TextView) row((RecyclerView) main.findViewById(R.id.recycler_view_myJob), R.id.tvID, "ID: PI24012001").findViewById(R.id.butValuateNow)).getText().toString()), 10000));
        RecyclerView again = main.findViewById(R.id.recycler_view_myJob);
        View lead = row(again, R.id.tvID, "ID: PI24012001");
        assertEquals("End Conveyance Tracking", ((TextView) lead.findViewById(R.id.butValuateNow)).getText().toString());
        lead.findViewById(R.id.butValuateNow).performClick();
        // The one-second pause lets the end-tracking dialog appear before its negative button is
        // pressed.
        waitFor(() -> false, 1000);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(waitFor(() -> server.conveyance().size() == 2, 5000));
        // The label is compared without case, since it may read "Valuate Now" in any casing; the
        // assertion below upper-cases it for the same reason.
        assertTrue(waitFor(() -> "VALUATE NOW".equalsIgnoreCase(((TextView) row((RecyclerView) main.findViewById(R.id.recycler_view_myJob), R.id.tvID, "ID: PI24012001").findViewById(R.id.butValuateNow)).getText().toString()), 10000));
        View ended = row((RecyclerView) main.findViewById(R.id.recycler_view_myJob), R.id.tvID, "ID: PI24012001");
        assertEquals("end", server.conveyance().get(1).get("location_type").getAsString());
        assertEquals("VALUATE NOW", ((TextView) ended.findViewById(R.id.butValuateNow)).getText().toString().toUpperCase());
        ended.findViewById(R.id.butValuateNow).performClick();
        waitFor(() -> false, 1000);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.SingleStepPaperInspectionFragment);
    }
}

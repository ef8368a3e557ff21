/*
 * Fills the paper-inspection sheet screen of the paperpi login and checks where the sheet goes: to
 * the stub as a paper submission when online, into the PIOffline_Data table when offline, and
 * nowhere when the GPS provider is off. choose taps a field and picks a label from the list dialog
 * it opens. photograph answers the sheet's camera flow with a temporary JPEG file, and rows counts
 * the stored sheets.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CameraOfflinePI;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OfflinePIFragmentTest extends JobScreens {

    static PIMainscreen paperScreen() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the screen opens; the GPS-off case opens the screen
        // itself to keep the provider disabled.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PIMainscreen main = open(PIMainscreen.class, "paperpi", "paperpi123");
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof OfflinePIFragment);
        return main;
    }

    /** Taps the row and picks the entry from the list it opens (once the list is there). */
    static void choose(Activity main, int row, String label) {
        // The dialog shown before the tap is kept so that an older dialog is never taken for the
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(row).performClick();
        // A one-element array lets the lambda hand the list out, since a lambda may only capture
        // effectively final locals.
        ListView[] list = new ListView[1];
        assertTrue(label, waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || d == before || !d.isShowing()) {
                return false;
            }
            // An AlertDialog with a list uses that list; otherwise the dialog's own lvDeatils view
            // is searched.
            list[0] = d instanceof AlertDialog && ((AlertDialog) d).getListView() != null ? ((AlertDialog) d).getListView() : d.findViewById(R.id.lvDeatils);
            return list[0] != null && list[0].getAdapter() != null;
        }, 5000));
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            // Entries are compared by their String.valueOf text; with no match the case fails with
            // a message naming the label.
            if (label.equals(String.valueOf(list[0].getAdapter().getItem(i)))) {
                list[0].performItemClick(list[0].getChildAt(i), i, i);
                waitFor(() -> false, 100);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** Photographs a sheet slot: the slot opens CameraOfflinePI, whose camera returns a picture. */
    static void photograph(Activity main, int slot) throws Exception {
        main.findViewById(slot).performClick();
        // The slot tap must start CameraOfflinePI within 3 s.
        Intent cameraOfflinePI = nextStartedActivity(3000);
        assertEquals(CameraOfflinePI.class.getName(), cameraOfflinePI.getComponent().getClassName());
        CameraOfflinePI camera = Robolectric.buildActivity(CameraOfflinePI.class, cameraOfflinePI).setup().get();
        // CameraOfflinePI is built with that intent; the activity it starts next is the camera
        // request, answered with RESULT_OK and the temp file's path under result.
        Intent shot = Shadows.shadowOf(camera).getNextStartedActivity();
        File picture = File.createTempFile("sheet", ".jpg");
        Shadows.shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("result", picture.getAbsolutePath()));
    }

    @Test
    public void aCancelledSheetIsReportedWithItsPhoto() throws Exception {
        PIMainscreen main = paperScreen();
        choose(main, R.id.layVehicleType, "2W");
        choose(main, R.id.layReportNo, "RPT-204-002");
        // online, the insurer list comes from the server
        choose(main, R.id.layInsurerName, "Sample General Insurance");
        // The chosen insurer is shown in the field.
        assertEquals("Sample General Insurance", ((TextView) main.findViewById(R.id.tvInsurerName)).getText().toString());
        choose(main, R.id.layStatus, "Cancel/Wrong Report");
        ((EditText) main.findViewById(R.id.etRemarks)).setText("Sheet torn");
        photograph(main, R.id.rlimg1);
        main.findViewById(R.id.btSubmit).performClick();
        assertTrue(waitFor(() -> !server.paperSubmissions().isEmpty(), 10000));
        JsonObject sent = server.paperSubmissions().get(0);
        assertEquals("RPT-204-002", sent.get("report_no").getAsString());
        // Cancel/Wrong Report is sent as sheetstatus 3, with the photo under img1.
        assertEquals("3", sent.get("sheetstatus").getAsString());
        assertEquals("Sheet torn", sent.get("remarks").getAsString());
        assertTrue(sent.getAsJsonObject("images").has("img1"));
    }

    @Test
    public void aMissingSheetWithoutAnFirIsSentAsNoFir() throws Exception {
        PIMainscreen main = paperScreen();
        choose(main, R.id.layVehicleType, "2W");
        choose(main, R.id.layReportNo, "RPT-204-002");
        choose(main, R.id.layStatus, "Report Missing");
        choose(main, R.id.layFIR, "No");
        ((EditText) main.findViewById(R.id.etRemarks)).setText("Sheet lost in transit");
        main.findViewById(R.id.btSubmit).performClick();
        assertTrue(waitFor(() -> !server.paperSubmissions().isEmpty(), 10000));
        // The FIR answer No is sent as 0.
        assertEquals("0", server.paperSubmissions().get(0).get("fir").getAsString());
    }

    @Test
    public void withTheGpsOffTheSheetIsNeitherSentNorCleared() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Opened directly rather than through paperScreen, which would enable GPS again.
        PIMainscreen main = open(PIMainscreen.class, "paperpi", "paperpi123");
        choose(main, R.id.layVehicleType, "2W");
        choose(main, R.id.layReportNo, "RPT-204-002");
        choose(main, R.id.layStatus, "Cancel/Wrong Report");
        ((EditText) main.findViewById(R.id.etRemarks)).setText("Sheet torn");
        photograph(main, R.id.rlimg1);
        main.findViewById(R.id.btSubmit).performClick();
        // Nothing can be waited for, so a fixed 500 ms passes before checking that nothing was
        // sent.
        waitFor(() -> false, 500);
        assertTrue(server.paperSubmissions().isEmpty());
        // The form is not cleared: the report number and the remarks keep their values.
        assertEquals("RPT-204-002", ((TextView) main.findViewById(R.id.tvReportNo)).getText().toString());
        assertEquals("Sheet torn", ((EditText) main.findViewById(R.id.etRemarks)).getText().toString());
    }

    @Test
    public void offlineACompletedSheetNeedsItsPhotosAndIsKeptOnTheDevice() throws Exception {
        PIMainscreen main = paperScreen();
        choose(main, R.id.layVehicleType, "4W");
        choose(main, R.id.layReportNo, "RPT-204-003");
        // Offline is set only after the report number is chosen, so the report list was loaded
        // online.
        online(false);
        choose(main, R.id.layStatus, "Report Completed");
        ((EditText) main.findViewById(R.id.etRegNo)).setText("MH12CD5678");
        ((EditText) main.findViewById(R.id.etName)).setText("Kiran Rao");
        ((EditText) main.findViewById(R.id.etMobile)).setText("9833333333");
        ((EditText) main.findViewById(R.id.etAmount)).setText("750");
        photograph(main, R.id.rlimg1);
        main.findViewById(R.id.btSubmit).performClick();
        // One photo is not enough for a completed sheet: a toast is shown and no row is stored.
        assertEquals("Please Fill All Feilds", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows());

        photograph(main, R.id.rlimg2);
        photograph(main, R.id.rlimg3);
        // With img1, img2, img3 and img11 in place, only the insurer is still missing.
        photograph(main, R.id.rlimg11);
        main.findViewById(R.id.btSubmit).performClick();
        // All photos are there but no insurer, so still nothing is stored; the assertion's message
        // names why.
        assertEquals("no insurer chosen yet", 0, rows());
        choose(main, R.id.layInsurerName, "Sample General Insurance");
        main.findViewById(R.id.btSubmit).performClick();
        waitFor(() -> false, 300);
        assertEquals(1, rows());
        try (Cursor c = DatabaseHelper.DATABASE_HELPER_INSTANCE.getReadableDatabase().rawQuery(
                "SELECT report_no, sheetstatus, insurer_id, vehicle_type, img3, img11 FROM PIOffline_Data", null)) {
            // The stored row keeps codes: status 1 for Report Completed, insurer id 1 and vehicle
            // type 2 for 4W, with .jpg file paths for the images.
            c.moveToFirst();
            assertEquals("RPT-204-003", c.getString(0));
            assertEquals("1", c.getString(1));
            assertEquals("1", c.getString(2));
            assertEquals("2", c.getString(3));
            assertTrue(c.getString(4).endsWith(".jpg"));
            assertTrue(c.getString(5).endsWith(".jpg"));
        }
        assertTrue(server.paperSubmissions().isEmpty());
        // Offline nothing reaches the stub, and getOfflineSlNo returns an empty array for 4W, not
        // null, since Arrays.toString prints null for a null array.
        assertEquals("[]", Arrays.toString(co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter.getInstance().getOfflineSlNo("4W")));
    }

    /**
     * Counts the sheets stored in PIOffline_Data; try-with-resources closes the cursor.
     */
    static int rows() {
        try (Cursor c = DatabaseHelper.DATABASE_HELPER_INSTANCE.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM PIOffline_Data", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}

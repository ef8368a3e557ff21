/*
 * Logs in as a PI-app user, opens a new report from the QC dashboard's footer and fills
 * ValuationStepAllIns4w. fillVehicleAndCustomer fills the text fields and pickers, photographAll
 * from ValuationStatusIns2wTest takes every photo, and recordVideo optionally adds the video. The
 * test then taps Next and checks the local AISQLLiteAdapter database to see whether the lead was
 * saved; refusals are read from the texts on screen.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import static co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns2wTest.photographAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCTaskCompletedFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The partner's single-screen inspection, opened from the QC dashboard and saved in one go. */
public class ValuationStepAllIns4wTest extends AppTest {

    @Test
    public void aPartnerSavesTheWholeInspectionInOneGoAndReturnsToTheDashboard() throws Exception {
        PIMainscreen main = openNewReport("partner", "partner123");
        fillVehicleAndCustomer(main, "MH02AB1234");
        // photographAll is given the screen name taken from the fragment's KEY_SCREENNAME
        // argument.
        photographAll(main, shown(main).getArguments().getString(BaseStepOneFragment.KEY_SCREENNAME));
        recordVideo(main);

        main.findViewById(R.id.btNext).performClick();
        // A completed save brings the dashboard back.
        assertTrue(waitFor(() -> shown(main) instanceof QCTaskCompletedFragment, 5000));
        AISQLLiteAdapter db = AISQLLiteAdapter.getInstance();
        // The lead is stored offline under its registration number with the type PICANDO, even for
        // the partner, and its step 2 data holds the engine number typed earlier.
        assertTrue(db.LeadsOfflineChecks("MH02AB1234"));
        assertEquals("PICANDO", db.getLeadTypeFromLeadsTable("MH02AB1234"));
        assertTrue(db.getStep2Data("MH02AB1234").contains("ENG1234567"));
    }

    @Test
    public void withoutTheWalkAroundVideoNothingIsSaved() throws Exception {
        PIMainscreen main = openNewReport("cando", "cando123");
        fillVehicleAndCustomer(main, "MH02AB5678");
        photographAll(main, shown(main).getArguments().getString(BaseStepOneFragment.KEY_SCREENNAME));

        main.findViewById(R.id.btNext).performClick();
        // Without the video, Next shows the capture message, stays on the inspection and stores no
        // lead.
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("Please capture video"), 2000));
        assertTrue(shown(main) instanceof ValuationStepAllIns4w);
        assertFalse(AISQLLiteAdapter.getInstance().LeadsOfflineChecks("MH02AB5678"));
    }

    @Test
    public void anOdometerReadingBeyondTheIntRangeIsRefused() throws Exception {
        PIMainscreen main = openNewReport("partner", "partner123");
        fillVehicleAndCustomer(main, "MH02AB9012");
        // Typed after fillVehicleAndCustomer, so it replaces 42000. 3000000000 is above
        // Integer.MAX_VALUE (2147483647), yet the screen must still answer with the 500000 limit
        // message and store nothing.
        type(main, R.id.etOdoMtr, "3000000000");
        photographAll(main, shown(main).getArguments().getString(BaseStepOneFragment.KEY_SCREENNAME));
        recordVideo(main);

        main.findViewById(R.id.btNext).performClick();
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("Odometer reading should be below 500000"), 2000));
        assertFalse(AISQLLiteAdapter.getInstance().LeadsOfflineChecks("MH02AB9012"));
    }

    private static PIMainscreen openNewReport(String user, String password) {
        PIMainscreen main = loggedIn(PIMainscreen.class, user, password);
        // The footer is tapped only once the dashboard fragment is shown, and the inspection must
        // replace the dashboard within the wait.
        assertTrue(waitFor(() -> shown(main) instanceof QCTaskCompletedFragment, 5000));
        main.findViewById(R.id.llFooter).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepAllIns4w, 5000));
        return main;
    }

    private static void fillVehicleAndCustomer(Activity main, String regNo) {
        type(main, R.id.etInsName, "Ravi Kumar");
        type(main, R.id.etInsMb, "9876543210");
        type(main, R.id.etInsEMail, "ravi@example.com");
        type(main, R.id.etRegNo, regNo);
        type(main, R.id.etEngineNo, "ENG1234567");
        type(main, R.id.etChassisNo, "CHS1234567");
        type(main, R.id.etOdoMtr, "42000");
        type(main, R.id.etDamage, "Scratch on the rear bumper");
        // Each picker row is tapped, and then pick chooses the option shown with that text.
        main.findViewById(R.id.llINSType).performClick();
        pick("Break-In");
        main.findViewById(R.id.llFuelType).performClick();
        pick("PETROL");
        main.findViewById(R.id.llCNGLPG).performClick();
        pick("NA");
        main.findViewById(R.id.llVehType).performClick();
        pick("4W");
        main.findViewById(R.id.llYOM).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false, 20);
        main.findViewById(R.id.llManuf).performClick();
        pick("Maruti");
        main.findViewById(R.id.llModel).performClick();
        pick("Swift");
        main.findViewById(R.id.llVariant).performClick();
        pick("VXI");
    }

    /** The video screen answers the request the row starts, as the capture screen does. */
    private static void recordVideo(PIMainscreen main) {
        // Tapping the video row must start an activity for result. The reply's result extra is
        // only a path string, and no file is written there.
        main.findViewById(R.id.linLayVideo).performClick();
        Intent request = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("result", "/sdcard/video/walkaround.mp4"));
        waitFor(() -> false, 20);
    }
}

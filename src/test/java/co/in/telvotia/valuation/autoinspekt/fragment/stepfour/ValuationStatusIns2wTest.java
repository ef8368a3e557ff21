/*
 * Drives the two-wheeler and commercial-vehicle insurance inspections through Robolectric, and
 * provides helpers that the four-wheeler test reuses. Each test either logs in and walks a lead
 * from PI My Jobs through the step screens, or sets the static PIMainscreen lead fields and saved
 * key values and then commits one step fragment directly. A step is reached by tapping and typing
 * into views, and the test waits until the expected fragment is shown. The results are read from
 * the local database or from the body the fake server stored. The helpers work together: row finds
 * a PI My Jobs row by registration number, valuateNow taps that row's button, photographAll
 * answers the step-one camera with a broadcast, and stepTwoOfANewIntimation chains these to reach
 * step two of a freshly added intimation.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobInsuranceTest;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeInsC;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoInsC;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.util.Util;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talmeria.aiviewcamera.AIViewCamera.Utils.ImagesJson;
import com.talmeria.aiviewcamera.AIViewCamera.model.ImageResponse;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The four-step insurance inspection, from PI My Jobs back to PI My Jobs. */
public class ValuationStatusIns2wTest extends AppTest {

    /**
     * Full offline run for lead 2002. Registration MH01PI2002 must already be in the PI My Jobs
     * list, because valuateNow fails after 15 s otherwise. The lead is checked in the database by
     * its id, 2002, not by its registration.
     */
    @Test
    public void aSurveyorInspectsATwoWheelerInFourStepsAndTheLeadIsCompletedOffline() throws Exception {
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        valuateNow(main, "MH01PI2002");
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepOne, 5000));

        // Every image slot of the "pi_2w_imgs" screen must hold a photo, or Next would not reach
        // step two.
        photographAll(main, "pi_2w_imgs");
        main.findViewById(R.id.buttonNext).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepTwoIns2w, 5000));

        type(main, R.id.etInsAddri2w, "12 Lake Road, Mumbai");
        type(main, R.id.etEngineNoi2w, "ENG1234567");
        type(main, R.id.etChassisNoi2w, "CHS1234567");
        type(main, R.id.etLoci2w, "Andheri East");
        type(main, R.id.etOdoMtr, "15000");
        // The year-of-manufacture row opens a DatePickerDialog, and its positive button accepts
        // the date the dialog opens on.
        main.findViewById(R.id.llYOMi2w).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition never holds, so the call simply waits the full 20 ms to give the screen
        // time to react.
        waitFor(() -> false, 20);
        // This Next comes before make, model and variant are picked, so the screen must stay on
        // step two.
        main.findViewById(R.id.btNexti2w).performClick();
        waitFor(() -> false, 20);
        assertTrue("make, model and variant not chosen yet", shown(main) instanceof ValuationStepTwoIns2w);
        main.findViewById(R.id.llManufi2w).performClick();
        // Each pick chooses an entry from the list that the previous tap opened, so the make is
        // picked before the model and the model before the variant.
        pick("Honda");
        main.findViewById(R.id.llModeli2w).performClick();
        pick("Shine");
        main.findViewById(R.id.llVariant).performClick();
        pick("Drum");
        main.findViewById(R.id.btNexti2w).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepThreeIns2w, 5000));

        // Answers the choice rows of step three. The location spinner is then moved off index 0
        // before Next.
        main.findViewById(R.id.butcngIns2W2).performClick();
        main.findViewById(R.id.butFnoPIns2W1).performClick();
        main.findViewById(R.id.butRnoPIns2W1).performClick();
        ((Spinner) main.findViewById(R.id.vehLoc)).setSelection(1);
        main.findViewById(R.id.btNexti2w3).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStatusIns2w, 5000));

        // Step four needs non-blank remarks before submit will save the lead and go back to PI My
        // Jobs.
        type(main, R.id.etRemi2w, "No damage seen");
        main.findViewById(R.id.btSubmiti2w).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof PIMyJobFragment, 5000));

        AISQLLiteAdapter db = AISQLLiteAdapter.getInstance();
        // A step status of "4" means all four steps were saved, and isOfflineCompleted returns "1"
        // once the lead is finished offline.
        assertEquals("4", db.getStepStatusInFourSteps("2002", "PI"));
        assertEquals("1", db.isOfflineCompleted("2002"));
        // The engine number typed at step two must appear in the saved step-two data.
        assertTrue(db.getStep2Data("2002").contains("ENG1234567"));
    }

    /** The four-step insurance inspection for a commercial vehicle whose insurer wants video and the owner's signature: make, model and variant from the master data. */
    @Test
    public void aCommercialVehicleIsInspectedSignedByTheOwnerAndUploaded() throws Exception {
        // Adds the lead as a commercial vehicle and fills step one from the "pi_ce_imgs" slot
        // list.
        PIMainscreen main = stepTwoOfANewIntimation("CV (Commercial Vehicle)", "pi_ce_imgs");
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepTwoInsC, 5000));
        // A five-character chassis number, "CHS12", is below the seven-character minimum, so Next
        // shows the message below and stays on step two.
        fillCommercialVehicleStepTwo(main, "CHS12", "15000");
        assertEquals("Please enter correct chassis no(min is 7 char)", shownMessage(main));
        type(main, R.id.etChassisNoiC, "CHS1234567");
        main.findViewById(R.id.btNextiC).performClick();
        // The message currently shown becomes the failure text if step three never appears.
        assertTrue(shownMessage(main), waitFor(() -> shown(main) instanceof ValuationStepThreeInsC, 5000));

        type(main, R.id.etsmiC, "Sony");
        type(main, R.id.etefriC, "MRF");
        type(main, R.id.etcpniC, "2");
        type(main, R.id.etUpdatedContactNumberC, "9822222222");
        // The empty map gives no preset answers, so fillForm answers the remaining condition rows
        // and choices with its own defaults.
        ValuationFlow.fillForm(main, shown(main).getView(), java.util.Collections.emptyMap()); // the condition rows and choices
        pick(main.findViewById(R.id.llfueli3w), "Diesel");
        main.findViewById(R.id.btNextiC3).performClick();
        assertTrue(shownMessage(main), waitFor(() -> shown(main) instanceof ValuationStatusInsC, 5000));

        // Step four is shared with the four-wheeler test, which returns the body uploaded to
        // api/valuationAllSteps.
        JsonObject sent = ValuationStatusIns4wTest.signedAndUploaded(main, R.id.etRemiC, R.id.btSubmitiC);
        // The body carries category "4" and variant id "401" from the master data for the picked
        // Tata Ace Gold.
        assertEquals("4 Tata Ace Gold 401", sent.get("veh_cat").getAsString() + " " + sent.get("make_name").getAsString() + " "
                + sent.get("model_name").getAsString() + " " + sent.get("variant_name").getAsString() + " " + sent.get("ibb_variant_id").getAsString());
    }

    /** Step three of a two-wheeler: a fuel tank condition picked from its list is sent with its code. */
    @Test
    public void aTwoWheelersFuelTankConditionIsSentWithItsCode() throws Exception {
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        // Step three is opened without steps one and two, so the lead row is inserted and the
        // static lead id is set by hand.
        SqlAdapterForDML.getInstance().insertLeadData("2002", "PI");
        PIMainscreen.strLeadId = "2002";
        Util.setvalueAgainstKey(main, "stepPlace", "0");
        // commitNow shows step three at once, so its views can be found on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepThreeIns2w()).commitNow();
        main.findViewById(R.id.butcngIns2W2).performClick();
        main.findViewById(R.id.butFnoPIns2W1).performClick();
        main.findViewById(R.id.butRnoPIns2W1).performClick();
        ((Spinner) main.findViewById(R.id.vehLoc)).setSelection(1);
        // The fuel-tank row is picked by its label, "Damage".
        pick(main.findViewById(R.id.llfuel_tanki2w), "Damage");
        main.findViewById(R.id.btNexti2w3).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStatusIns2w, 5000));
        // The saved step-three JSON holds the code "6" for the picked condition, not the label
        // "Damage".
        assertEquals("6", new JSONObject(AISQLLiteAdapter.getInstance().getStep3Data("2002")).getString("fuel_tank"));
    }

    /** Step three of a three-wheeler asks the next lead again for the vehicle's maintenance, chosen on the last lead. */
    @Test
    public void theNextThreeWheelersStepThreeAsksAgainForTheMaintenance() {
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        // Lead 2001 answers the maintenance and time-of-inspection rows on its own step-three
        // fragment.
        PIMainscreen.strLeadId = "2001";
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepThreeIns3w()).commitNow();
        main.findViewById(R.id.butMaintenanceOfTheVehicleInsC1).performClick();
        main.findViewById(R.id.butVehicleTimeOfInspectionInsC1).performClick();

        // A new fragment for lead 2002 answers every other row but not maintenance. If 2001's
        // choice were carried over, Next would go through instead of showing the message.
        PIMainscreen.strLeadId = "2002";
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepThreeIns3w()).commitNow();
        for (int id : new int[]{R.id.butcngIns3w2, R.id.butFnoPIns3w1, R.id.butRnoPIns3w1}) {
            main.findViewById(id).performClick();
        }
        main.findViewById(R.id.btNexti3w).performClick();
        assertEquals("Please select 'Maintenance of the vehicle' option", shownMessage(main));
    }

    /** Step two of a commercial vehicle refuses an odometer reading beyond the int range, which counted as 0 and was sent. */
    @Test
    public void aCommercialVehicleOdometerBeyondTheIntRangeIsRefused() {
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        // These static fields stand in for the lead that PI My Jobs would normally have opened.
        PIMainscreen.strLeadId = "2009";
        PIMainscreen.strVehicleRegNo = "MH12AB1234";
        PIMainscreen.strInsuredName = "Owner 2009";
        PIMainscreen.strInsuredMobile = "9822222222";
        PIMainscreen.strInspectType = "1";
        // An empty saved step two leaves nothing to restore, so the form opens blank.
        Util.setvalueAgainstKey(main, "step2finalPI", "");
        Util.setvalueAgainstKey(main, "stepDetailPI", "1");
        Util.setvalueAgainstKey(main, "stepPlace", "1");
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepTwoInsC()).commitNow();
        // 12345678901 is larger than Integer.MAX_VALUE (2147483647), yet it must still be refused
        // with the odometer limit message.
        fillCommercialVehicleStepTwo(main, "CHS1234567", "12345678901");
        assertEquals("Odometer reading should be below 500000", shownMessage(main));
    }

    /** Fills the commercial vehicle's step two (a Tata Ace Gold) with the given chassis and odometer, then taps Next. */
    private static void fillCommercialVehicleStepTwo(PIMainscreen main, String chassis, String odometer) {
        type(main, R.id.etInsAddriC, "12 Lake Road, Mumbai");
        type(main, R.id.etEngineNoiC, "ENG1234567");
        type(main, R.id.etChassisNoiC, chassis);
        type(main, R.id.etLociC, "Andheri East");
        type(main, R.id.etOdoMtr, odometer);
        // The vehicle type, year, make, model and variant are picked after the text fields, in
        // that order, before Next is tapped.
        pick(main.findViewById(R.id.llVehTypeiC), "CV");
        pickToday(main.findViewById(R.id.llYOMiC));
        pick(main.findViewById(R.id.llManufiC), "Tata");
        pick(main.findViewById(R.id.llModeliC), "Ace");
        pick(main.findViewById(R.id.llVariant), "Gold");
        main.findViewById(R.id.btNextiC).performClick();
    }

    /**
     * A new intimation of the insurer that wants video and the owner's signature, added by the surveyor:
     * PI My Jobs tracks the conveyance to it, then step one takes its photos and video and goes on to step two.
     */
    public static PIMainscreen stepTwoOfANewIntimation(String category, String photos) throws Exception {
        // Each call adds a fresh job, registration MH12AB1234, which the later waits look up.
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        pick(main, R.id.llAddJob);
        pick(main.findViewById(R.id.llInsName), "Sample General Insurance");
        AddJobInsuranceTest.fill(main);
        pick(main.findViewById(R.id.llVehicleCat), category);
        main.findViewById(R.id.btSubmitJob).performClick();
        // A one-element array lets the lambda hand back the row it found, since a lambda can only
        // capture effectively final locals.
        View[] job = new View[1];
        assertTrue(waitFor(() -> (job[0] = row(main, "MH12AB1234")) != null, 15000));
        // The row's button first books the appointment, and the dialog's submit confirms it.
        job[0].findViewById(R.id.butAppointment).performClick(); // a new intimation has no appointment yet
        ShadowDialog.getLatestDialog().findViewById(R.id.butSubmit).performClick();
        // Waits until the fake server holds an intimation for MH12AB1234 whose appointment_at is
        // not null.
        assertTrue(waitFor(() -> server.intimations().stream().anyMatch(i -> i.get("cus_veh_regno").getAsString().equals("MH12AB1234")
                && !i.get("appointment_at").isJsonNull()), 5000));
        // The same row button then reads Start and End Conveyance Tracking in turn. Each tap is
        // made only after the label changes.
        tapWhenItReads(main, "Start Conveyance Tracking");
        tapWhenItReads(main, "End Conveyance Tracking");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // share the end location
        // VALUATE NOW appears once conveyance tracking has ended, and tapping it opens step one.
        tapWhenItReads(main, "VALUATE NOW");
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepOne, 5000));

        photographAll(main, photos);
        // This insurer needs a walk-around video. The result is delivered to the activity that the
        // video tap started within 2 s, carrying the file path under "result".
        main.findViewById(R.id.linLayVideo).performClick();
        Shadows.shadowOf(main).receiveResult(nextStartedActivity(2000), Activity.RESULT_OK, new Intent().putExtra("result", "/sdcard/walkaround.mp4"));
        main.findViewById(R.id.buttonNext).performClick();
        return main;
    }

    /** Taps the PI My Jobs button of the new intimation once its row shows this label. */
    private static void tapWhenItReads(PIMainscreen main, String label) {
        // The label is compared ignoring case, and the row is looked up again on every poll
        // because the list may rebind it.
        assertTrue(label, waitFor(() -> {
            View row = row(main, "MH12AB1234");
            return row != null && label.equalsIgnoreCase(((TextView) row.findViewById(R.id.butValuateNow)).getText().toString());
        }, 10000));
        // Taps the same butValuateNow button, whatever it reads now.
        valuateNow(main, "MH12AB1234");
    }

    /** Taps the valuate button of the PI My Jobs row of the given registration number. */
    public static void valuateNow(PIMainscreen main, String regNo) {
        // Waits up to 15 s for the row to appear and fails with "row" plus the registration if it
        // never does.
        View[] row = new View[1];
        assertTrue("row " + regNo, waitFor(() -> (row[0] = row(main, regNo)) != null, 15000));
        row[0].findViewById(R.id.butValuateNow).performClick();
    }

    /**
     * Returns the PI My Jobs child whose tvRegNo contains regNo, or null if the list is not on
     * screen or no row matches. Because the match uses contains, the first child whose number
     * includes regNo wins. The list is measured with unspecified zero specs and laid out 1080 by
     * 20000 px so that a tall viewport binds its rows as children before they are searched.
     */
    public static View row(Activity a, String regNo) {
        RecyclerView list = a.findViewById(R.id.recycler_view_myJob);
        if (list == null) {
            return null;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tvRegNo);
            if (tv != null && tv.getText().toString().contains(regNo)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Answers the step-one camera as the camera library does: every slot of the screen photographed. */
    public static void photographAll(Activity a, String screenName) throws Exception {
        // Reads the slot list for screenName through ImagesJson and parses it into an
        // ImageResponse, giving one MfcImageData per slot.
        ImageResponse response = new Gson().fromJson(
                new ImagesJson().getImagesList(a, screenName).toString(), ImageResponse.class);
        ArrayList<MfcImageData> images = new ArrayList<>(response.getImages());
        for (MfcImageData image : images) {
            // Each slot gets an empty temporary JPEG file plus a fixed latitude, longitude and
            // timestamp, so that none of them is blank.
            File f = File.createTempFile("img_" + image.getApiKey(), ".jpg");
            image.setImagePath(f.getAbsolutePath());
            image.setLatitude(19.1);
            image.setLongitude(72.8);
            image.setTimestamp("2024-01-12 10:00:00");
        }
        // The "imageInfo" broadcast is limited to the app's own package and carries the filled
        // list under "result".
        Intent result = new Intent("imageInfo");
        result.setPackage(a.getPackageName());
        result.putExtra("result", images);
        RuntimeEnvironment.getApplication().sendBroadcast(result);
        // Waits 50 ms so the receiver can store the images before the caller taps Next.
        waitFor(() -> false, 50);
    }
}

/*
 * Runs the SK client's four-wheeler, farm-equipment and commercial-vehicle leads through step one
 * photos and their own step two and three screens, all as the skvaluator user. Tests read the
 * stored step JSON from the local database to check that picked values are saved under their keys.
 * One test checks that a commercial vehicle with no odometer reading is refused and nothing is
 * stored. toStepTwo stops on the given step two fragment and leaves the filling to the caller.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;


import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The SK client's valuations (step one ai_sk_*_imgs, StepTwo4W/CV, StepThree4W). */
public class StepTwo4WTest extends ValuationFlow {

    @Test
    public void anSkFourWheelerLeadIsValuatedAndCompletedOffline() throws Exception {
        Mainscreen main = toStepTwo("AI24021411", StepTwo4W.class);
        fillStepTwo(main);
        main.findViewById(R.id.btNext).performClick();
        // Reaching StepThree4W shows that step two accepted the form.
        waitForScreen(main, StepThree4W.class);

        // Each question is answered by clicking one of its buttons; apart from these, only the
        // tyre count is filled on step three.
        for (int id : new int[]{R.id.butFBOEC2, R.id.butSteeringOIC3, R.id.butTC4, R.id.butABS1, R.id.butAW2, R.id.butTR1,
                R.id.butEC1, R.id.butI2, R.id.butCVC1, R.id.butRC1, R.id.butHypo2}) {
            main.findViewById(id).performClick();
        }
        ((EditText) main.findViewById(R.id.etNOTyre)).setText("4");
        main.findViewById(R.id.btnNext).performClick();

        waitForScreen(main, MyJobFragment.class);
        JSONObject step2 = new JSONObject(AISQLLiteAdapter.getInstance().getStep2Data("1411"));
        assertEquals("Swift", step2.getString("model_name"));
        assertEquals("45000", step2.getString("odo_mtr"));
        // The text of the first major-issues option, ticked in fillStepTwo, is what is saved.
        assertEquals("NO DAMAGE VEHICLE", step2.getString("major_issues"));
        JSONObject step3 = new JSONObject(AISQLLiteAdapter.getInstance().getStep3Data("1411"));
        assertEquals("3", step3.getString("engine_condition"));
        assertEquals("4", step3.getString("no_of_tyres"));
        // With butHypo2 clicked and no bank typed, hpa_bank is saved empty.
        assertEquals("", step3.getString("hpa_bank"));
        assertCompletedOffline("1411", 3);
    }

    @Test
    public void anSkFarmEquipmentLeadIsValuatedAndCompletedOffline() throws Exception {
        Mainscreen main = toStepTwo("AI24021413", StepTwoFE.class);
        pickToday(main.findViewById(R.id.llYOM));
        pick(main.findViewById(R.id.llMake), "Mahindra");
        pick(main.findViewById(R.id.llModel), "Arjun");
        pick(main.findViewById(R.id.llVariant), "555 DI");
        fillForm(main, shown(main).getView(), java.util.Collections.emptyMap());
        main.findViewById(R.id.btNext).performClick();
        waitForScreen(main, StepThreeFE.class);
        fillForm(main, shown(main).getView(), java.util.Collections.emptyMap());
        main.findViewById(R.id.butHypo2).performClick();
        main.findViewById(R.id.btnNext).performClick();

        waitForScreen(main, MyJobFragment.class);
        JSONObject step2 = new JSONObject(AISQLLiteAdapter.getInstance().getStep2Data("1413"));
        assertEquals("Arjun", step2.getString("model_name"));
        assertEquals("1", step2.getString("trolley"));
        assertCompletedOffline("1413", 3);
    }

    @Test
    public void aCommercialVehicleWithoutOdometerReadingIsRefused() throws Exception {
        Mainscreen main = toStepTwo("AI24021412", StepTwoCV.class);
        // Every field is filled except the odometer, which is overridden with empty text.
        fillForm(main, shown(main).getView(), java.util.Collections.singletonMap(R.id.etOdoReading, ""));
        main.findViewById(R.id.btNext).performClick();

        assertEquals("Please Select all fields", lastAlert(main));
        assertTrue(shown(main) instanceof StepTwoCV);
        // The refusal leaves lead 1412 with no step two data.
        assertTrue(android.text.TextUtils.isEmpty(AISQLLiteAdapter.getInstance().getStep2Data("1412")));
    }

    @Test
    public void aCommercialVehicleIsSentWithItsSubCategory() throws Exception {
        Mainscreen main = toStepTwo("AI24021412", StepTwoCV.class);
        pickToday(main.findViewById(R.id.llYOM));
        pick(main.findViewById(R.id.llMake), "Tata");
        pick(main.findViewById(R.id.llModel), "Ace");
        pick(main.findViewById(R.id.llVariant), "Gold");
        fillForm(main, shown(main).getView(), java.util.Collections.emptyMap());
        // The sub-category shown on screen, trimmed, is what step two must save as
        // vehi_subcategory.
        String subCategory = ((android.widget.TextView) main.findViewById(R.id.tvVehiType)).getText().toString().trim();
        main.findViewById(R.id.btNext).performClick();
        waitForScreen(main, StepThreeCV.class);

        assertEquals(subCategory, new JSONObject(AISQLLiteAdapter.getInstance().getStep2Data("1412")).getString("vehi_subcategory"));
    }

    /** My Jobs of the SK valuator -> Valuate Now -> step one photos -> step two. */
    private static Mainscreen toStepTwo(String leadReqNo, Class<? extends androidx.fragment.app.Fragment> stepTwo) throws Exception {
        Mainscreen main = (Mainscreen) openMyJobs("skvaluator", "skvaluator123");
        valuateNow(main, leadReqNo);
        waitForScreen(main, ValuationStepOne.class);
        takePhotos(main, false);
        main.findViewById(R.id.buttonNext).performClick();
        // Returns once the given step two fragment is shown; nothing on it is filled yet.
        waitForScreen(main, stepTwo);
        return main;
    }

    private static void fillStepTwo(Mainscreen main) {
        pick(main.findViewById(R.id.llVehiType), "Private");
        pickToday(main.findViewById(R.id.llYOM));
        pick(main.findViewById(R.id.llMake), "Maruti");
        pick(main.findViewById(R.id.llModel), "Swift");
        pick(main.findViewById(R.id.llVariant), "VXI");
        pick(main.findViewById(R.id.llColor), "WHITE");
        pick(main.findViewById(R.id.llNoofOwners), "1");
        pick(main.findViewById(R.id.llAccident), "No");
        pickToday(main.findViewById(R.id.llVehRegisterYear));
        // Major issues takes ticks before a confirm: the first item is ticked, OK closes the list,
        // and the looper then runs so the choice reaches the form.
        main.findViewById(R.id.llMajorIssues).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog issues = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = issues.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        issues.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.llLocation).performClick();
        // The location list is usable only once its dialog is showing, so the wait comes before
        // pick chooses Mumbai from it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        pick("Mumbai");
        ((EditText) main.findViewById(R.id.etOdoReading)).setText("45000");
        ((EditText) main.findViewById(R.id.etVehiSummary)).setText("well kept");
    }
}

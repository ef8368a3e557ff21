/*
 * Walks certification leads through step one photos and the fixed step two screen to a step three
 * whose rows are built at run time, then fills those rows by their titles. toStepThree logs in as
 * a valuator chosen by the lead number and fills step two. fill lays the list out, finds each row
 * by its title, and either types into it or answers the dialog it opens. One test checks the
 * stored JSON of all three steps after a full run; the other checks that a form with rows left
 * empty is refused and nothing is stored.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoMFC;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Certification inspection of the clients 218/307, step three built from the field description. */
public class ValuationStepThreeMFCTest extends AppTest {

    @Test
    public void aCertificationLeadIsInspectedAndCompletedOffline() throws Exception {
        FragmentActivity main = toStepThree("AI24021401");
        RecyclerView form = main.findViewById(R.id.recyclerView);
        // The lead ending in 1401 builds nine rows and the one ending in 1402 builds ten, so the
        // count shows which form was built.
        assertEquals(9, form.getAdapter().getItemCount());

        // Titles and values alternate, and any row whose title is not given stays empty.
        fill(form, "Certification Status", "Certified", "Overall Condition", "Good", "Odometer Reading", "12000",
                "Owner Name", "Ravi Kumar", "Tyre Condition", "Replace", "Inspection Date", "today", "Remarks", "clean");
        main.findViewById(R.id.btnNext1).performClick();

        assertTrue(shown(main) instanceof MyJobFragment);
        JSONObject step3 = new JSONObject(AISQLLiteAdapter.getInstance().getStep3Data("1401"));
        // Chosen options are stored as codes, not their texts: Certified is saved as 1 and Replace
        // as 3, while typed fields keep the text as entered.
        assertEquals("1", step3.getString("certification_status"));
        assertEquals("3", step3.getString("tyre_condition"));
        assertEquals("12000", step3.getString("odometer_reading"));
        assertEquals("Ravi Kumar", step3.getString("owner_name"));
        assertEquals("clean", step3.getString("remarks"));
        // Steps one and two of the same lead are stored too, and step two keeps the model picked
        // on its screen.
        assertTrue(!android.text.TextUtils.isEmpty(AISQLLiteAdapter.getInstance().getStep1Data("1401")));
        assertEquals("Shine", new JSONObject(AISQLLiteAdapter.getInstance().getStep2Data("1401")).getString("model_name"));
        assertEquals("1", AISQLLiteAdapter.getInstance().isOfflineCompleted("1401"));
    }

    @Test
    public void aMandatoryFieldLeftEmptyIsRefused() throws Exception {
        FragmentActivity main = toStepThree("AI24021402");
        RecyclerView form = main.findViewById(R.id.recyclerView);
        assertEquals(10, form.getAdapter().getItemCount());

        // Six titles are given for a form of ten rows.
        fill(form, "Certification Status", "Refer", "Overall Condition", "Poor", "Odometer Reading", "800",
                "Airbags", "Working", "AC Condition", "Working", "Inspection Date", "today");
        main.findViewById(R.id.btnNext1).performClick();

        assertEquals("Please fill all mandatory fields", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof ValuationStepThreeMFC);
        // The refused form must leave lead 1402 with no step three data.
        assertTrue(android.text.TextUtils.isEmpty(AISQLLiteAdapter.getInstance().getStep3Data("1402")));
    }

    /** My Jobs -> Valuate Now -> step one photos -> step two details -> step three. */
    private static FragmentActivity toStepThree(String leadReqNo) throws Exception {
        // the lead left unfinished (1402) belongs to another valuator, so the valuator's My Jobs has no pending lead
        FragmentActivity main = leadReqNo.endsWith("1401") ? openMyJobs("valuator", "valuator123") : openMyJobs("skvaluator", "skvaluator123");
        valuateNow(main, leadReqNo);
        assertTrue(shown(main) instanceof ValuationStepOne);
        takePhotos(main, false);
        main.findViewById(R.id.buttonNext).performClick();
        assertTrue(shown(main) instanceof ValuationStepTwoMFC);

        pick(main.findViewById(R.id.llVehicleType), "Private");
        pickToday(main.findViewById(R.id.llYearOfManufacture));
        // The model picked here is what the first test reads back from step two's model_name.
        pick(main.findViewById(R.id.llMake), leadReqNo.endsWith("1401") ? "Honda" : "Maruti");
        pick(main.findViewById(R.id.llModel), leadReqNo.endsWith("1401") ? "Shine" : "Swift");
        pick(main.findViewById(R.id.llVariant), leadReqNo.endsWith("1401") ? "Drum" : "VXI");
        pick(main.findViewById(R.id.llVehicleOwnership), "1");
        pick(main.findViewById(R.id.llFuelType), "Petrol");
        pickToday(main.findViewById(R.id.llVehicleRegMonthYear));
        pick(main.findViewById(R.id.llColor), "White");
        pick(main.findViewById(R.id.llRCStatus), "Original");
        ((EditText) main.findViewById(R.id.etRemarks)).setText("good");
        ((EditText) main.findViewById(R.id.etFranchiseeName)).setText("Auto Hub");
        ((EditText) main.findViewById(R.id.etFranchiseeAddress)).setText("5 Ring Road");
        ((EditText) main.findViewById(R.id.etVehRegNumber)).setText("MH04EF1401");
        ((EditText) main.findViewById(R.id.etEngineNumber)).setText("ENG14011");
        ((EditText) main.findViewById(R.id.etChassisNumber)).setText("CHS14011");
        ((EditText) main.findViewById(R.id.etOdoReadingCurrent)).setText("12000");
        main.findViewById(R.id.btnNext).performClick();
        // The shown message is the failure text, so a refusal on step two is reported with its own
        // alert.
        assertTrue(shownMessage(main), shown(main) instanceof ValuationStepThreeMFC);
        return main;
    }

    private static void layOut(RecyclerView form) {
        // A RecyclerView binds rows only after measure and layout; a fixed 20000-pixel height lets
        // all nine or ten rows be bound at once, so findViewByPosition returns a view for each
        // position.
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1080, 20000);
    }

    /** Types or picks a value in each row of the built form whose title is given ("today" confirms the date picker). */
    private static void fill(RecyclerView form, String... titlesAndValues) {
        Map<String, String> values = new java.util.HashMap<>();
        // Pairs are read two at a time, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last title.
        for (int i = 0; i < titlesAndValues.length; i += 2) {
            values.put(titlesAndValues[i], titlesAndValues[i + 1]);
        }
        layOut(form);
        for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
            View row = form.getLayoutManager().findViewByPosition(i);
            // Rows are matched by the text of their title; if a title is given twice, the later
            // value wins.
            String value = values.get(((TextView) row.findViewById(R.id.formElementTitle)).getText().toString());
            EditText field = row.findViewById(R.id.formElementValue);
            if (value == null) {
                continue;
            }
            // A field that takes touch focus is typed into; any other row is answered through the
            // dialog its tap opens.
            if (field.isFocusableInTouchMode()) {
                field.setText(value);
                continue;
            }
            row.performClick(); // at once, as a quick tap: no frame has laid the list out since the typing above
            android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            // For a date row, "today" accepts the picker on the date it opens with.
            if (value.equals("today")) {
                dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            } else {
                android.widget.ListView list = dialog.getListView();
                // Every option whose text equals the value is clicked; if none matches, the row is
                // left unanswered.
                for (int o = 0; o < list.getAdapter().getCount(); o++) {
                    if (value.equals(((com.daldelia.mfcformbuilder.datamodels.Option) list.getAdapter().getItem(o)).getText())) {
                        list.performItemClick(list.getAdapter().getView(o, null, list), o, o);
                    }
                }
            }
            // Runs the work the answer posted on the main thread, then lays the list out again so
            // the next position is bound with current content.
            ShadowLooper.idleMainLooper();
            layOut(form);
        }
    }
}

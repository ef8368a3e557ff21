/*
 * Tests step four of the insurance inspection and the four-wheeler run that leads to it. Blank
 * remarks save nothing. When the insurer asks for a signature, submit first shows the owner's
 * declaration and then the DrawSign pad, and the lead is saved only after a real stroke. A
 * separate test checks that step two restores only the saved step of its own lead.
 * signedAndUploaded and sign are package-private and are shared with the two-wheeler test, which
 * runs its commercial-vehicle flow to step four through them. stepFourOf2001 sets the static lead
 * fields before committing step four, because the fragment reads them as it is created.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import android.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.fragment.DrawSign;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns4w;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Step four of the insurance inspection: remarks required, and the owner's signature where the insurer asks for it. */
public class ValuationStatusIns4wTest extends AppTest {

    /** Step four of intimation 2001 (its lead row stands, as step one leaves it), whose insurer requires the owner's signature. */
    private static PIMainscreen stepFourOf2001() {
        // Inserts the lead row that step one would otherwise have left, so step four has a lead to
        // save against.
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        SqlAdapterForDML.getInstance().insertLeadData("2001", "PI");
        PIMainscreen.strLeadId = "2001";
        // The insurer name is set so the fragment applies that client's signature requirement.
        PIMainscreen.strClient = "Sample General Insurance";
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStatusIns4w()).commitNow();
        return main;
    }

    /**
     * Blank remarks must be refused, and the lead must stay unsaved.
     */
    @Test
    public void blankRemarksAreRefused() {
        PIMainscreen main = stepFourOf2001();
        // Three spaces count as blank, so the remarks check looks past whitespace.
        type(main, R.id.etRemi4w, "   ");
        main.findViewById(R.id.btSubmiti4w).performClick();
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("Please enter all fields"), 2000));
        // LeadsOfflineChecks stays false while lead 2001 has no offline record.
        assertFalse(AISQLLiteAdapter.getInstance().LeadsOfflineChecks("2001"));
    }

    /**
     * Walks the signature gate one step at a time and checks that nothing is saved before a real
     * signature is given.
     */
    @Test
    public void stepFourIsSavedOnlyOnceTheOwnerHasSigned() {
        PIMainscreen main = stepFourOf2001();
        type(main, R.id.etRemi4w, "Vehicle inspected, no damage");
        main.findViewById(R.id.btSubmiti4w).performClick();
        waitFor(() -> false, 20);

        // Submit with remarks opens the declaration dialog before anything is saved.
        Dialog declaration = ShadowDialog.getLatestDialog();
        assertTrue(texts(declaration.getWindow().getDecorView()).contains("Declaration Of Vehicle Owners"));
        assertFalse(AISQLLiteAdapter.getInstance().LeadsOfflineChecks("2001"));
        ((AlertDialog) declaration).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false, 20);

        // Accepting the declaration opens DrawSign under the tag "example". Its OK button, pressed
        // on an untouched pad, must not save the lead.
        View padView = ((DrawSign) main.getSupportFragmentManager().findFragmentByTag("example")).getView();
        padView.findViewById(R.id.btSignOk).performClick();
        waitFor(() -> false, 20);
        assertFalse("an empty pad is no signature", AISQLLiteAdapter.getInstance().LeadsOfflineChecks("2001"));

        // After a drawn stroke and OK, the lead is saved, flagged as offline completed, and marked
        // as requiring the signature image.
        sign(main);
        assertTrue(waitFor(() -> shown(main) instanceof PIMyJobFragment, 5000));
        assertEquals("1", AISQLLiteAdapter.getInstance().isOfflineCompleted("2001"));
        assertTrue(AISQLLiteAdapter.getInstance().getSignatureImageRequired("2001"));
    }

    /** Step two of intimation 2001 restores its own saved step, not the one of lead 200, whose id is part of PI24012001. */
    @Test
    public void stepTwoRestoresOnlyTheSavedStepOfItsOwnLead() {
        // "PI24012001" contains both "200" and "2001", so only an exact match of int_id against
        // the lead id keeps the wrong saved step out.
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        PIMainscreen.strLeadReq = "PI24012001";
        for (String saved : new String[]{"200", "2001"}) {
            PIMainscreen.strLeadId = "2001";
            // The first pass saves step two for int_id "200", so the name field must keep
            // strInsuredName. The second pass saves "2001", so "Owner 2001" is restored.
            Util.setvalueAgainstKey(main, "step2finalPI", "{\"int_id\":\"" + saved + "\",\"insured_name\":\"Owner " + saved + "\"}");
            main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepTwoIns4w()).commitNow();
            // Restoring a saved step must never change the current lead id.
            assertEquals("2001", PIMainscreen.strLeadId);
            assertEquals(saved.equals("2001") ? "Owner 2001" : PIMainscreen.strInsuredName,
                    ((TextView) main.findViewById(R.id.etInsNamei4w)).getText().toString());
        }
    }

    /** The four-step insurance inspection for a 4W whose insurer wants video and the owner's signature: a surveyor's new intimation from PI My Jobs to the upload. */
    @Test
    public void aFourWheelerIsInspectedSignedByTheOwnerAndUploaded() throws Exception {
        // Adds a four-wheeler intimation and fills step one from the "pi_4w_imgs" slot list.
        PIMainscreen main = ValuationStatusIns2wTest.stepTwoOfANewIntimation("4 Wheelers", "pi_4w_imgs");
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepTwoIns4w, 5000));
        // pay mode and amounts come locked from the intimation (PI My Jobs), as AddJobInsurance sent them
        assertEquals("Fee and Conv. from Client 500 600 100", ((TextView) main.findViewById(R.id.tvPayModei4w)).getText() + " "
                + ((TextView) main.findViewById(R.id.etFeesAmount)).getText() + " " + ((TextView) main.findViewById(R.id.etCashToColi4w)).getText()
                + " " + ((TextView) main.findViewById(R.id.etConveyanceAllowance)).getText());
        type(main, R.id.etInsAddri4w, "12 Lake Road, Mumbai");
        // "ENG12" has five characters, below the seven-character engine-number minimum, so the
        // first submit shows the message and stays on step two.
        type(main, R.id.etEngineNoi4w, "ENG12");
        type(main, R.id.etChassisNoi4w, "CHS1234567");
        type(main, R.id.etLoci4w, "Andheri East");
        type(main, R.id.etOdoMtr, "15000");
        pickToday(main.findViewById(R.id.llYOMi4w));
        pick(main.findViewById(R.id.llManufi4w), "Maruti");
        pick(main.findViewById(R.id.llModeli4w), "Swift");
        pick(main.findViewById(R.id.llVariant), "VXI");
        pick(main.findViewById(R.id.llColor), "WHITE");
        main.findViewById(R.id.btSubmitins4w).performClick();
        assertEquals("Please enter correct engine no(min is 7 char)", shownMessage(main));
        type(main, R.id.etEngineNoi4w, "ENG1234567");
        main.findViewById(R.id.btSubmitins4w).performClick();
        assertTrue(shownMessage(main), waitFor(() -> shown(main) instanceof ValuationStepThreeIns4w, 5000));

        // Each text field on step three gets the same value, "MRF 2023".
        for (int id : new int[]{R.id.etsmi4w, R.id.etcdcmi4w, R.id.etaoi4w, R.id.etao1i4w, R.id.etrftmi4w, R.id.etrftdi4w, R.id.etrrtmi4w,
                R.id.etrrtdi4w, R.id.etlftmi4w, R.id.etlftdi4w, R.id.etlrtmi4w, R.id.etlrtdi4w, R.id.etstmi4w, R.id.etstdni4w}) {
            type(main, id, "MRF 2023");
        }
        ((Spinner) main.findViewById(R.id.vehLoc)).setSelection(1);
        // Answers the four choice rows, after the location spinner has been moved off index 0.
        for (int id : new int[]{R.id.butcngIns4W2, R.id.butCngRcIns4W1, R.id.butFnoPIns4W1, R.id.butRnoPIns4W1}) {
            main.findViewById(id).performClick();
        }
        pick(main.findViewById(R.id.llFueli4w), "Petrol");
        main.findViewById(R.id.btNexti4w3).performClick();
        assertTrue(shownMessage(main), waitFor(() -> shown(main) instanceof ValuationStatusIns4w, 5000));

        JsonObject sent = signedAndUploaded(main, R.id.etRemi4w, R.id.btSubmiti4w);
        // The pay mode shown at step two goes up as payment_mode "2", with fees_amount 500.
        assertEquals("Maruti Swift VXI 2 500", sent.get("make_name").getAsString() + " " + sent.get("model_name").getAsString() + " "
                + sent.get("variant_name").getAsString() + " " + sent.get("payment_mode").getAsString() + " " + sent.get("fees_amount").getAsString());
    }

    /**
     * Step four: remarks, the owner's declaration and signature on DrawSign, then PI My Jobs, whose
     * upload sends the lead to the server: the body the server stored, its photos holding the signature.
     */
    static JsonObject signedAndUploaded(PIMainscreen main, int remarks, int submit) {
        // Fills and submits step four, accepts the declaration, signs, and then waits for the
        // return to PI My Jobs.
        type(main, remarks, "No damage seen");
        main.findViewById(submit).performClick();
        waitFor(() -> false, 20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false, 20);
        sign(main);
        assertTrue(waitFor(() -> shown(main) instanceof PIMyJobFragment, 5000));
        // The upload happens once PI My Jobs is back, and the test waits up to 20 s for a call to
        // api/valuationAllSteps.
        assertTrue(waitFor(() -> server.uploads().stream().anyMatch(u -> u.get("endpoint").getAsString().equals("api/valuationAllSteps")), 20000));
        // Takes the body of the first upload to that endpoint.
        JsonObject sent = server.uploads().stream().filter(u -> u.get("endpoint").getAsString().equals("api/valuationAllSteps")).findFirst().get().getAsJsonObject("body");
        assertEquals("No damage seen", sent.get("remarks").getAsString());
        // The signature image must be in the uploaded images under the key digital_sign.
        assertTrue(sent.getAsJsonObject("images").has("digital_sign"));
        return sent;
    }

    /** The owner signs the pad DrawSign shows and confirms. */
    static void sign(PIMainscreen main) {
        // The drawing surface is the first child of flSignPad inside the DrawSign fragment tagged
        // "example".
        View padView = ((DrawSign) main.getSupportFragmentManager().findFragmentByTag("example")).getView();
        View surface = ((ViewGroup) padView.findViewById(R.id.flSignPad)).getChildAt(0);
        // One stroke: down at (10,10), move to (60,40), up at (90,20), with event times 0, 10 and
        // 20 ms after t and no meta state.
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        // OK is tapped only after the stroke, so the pad holds a signature.
        padView.findViewById(R.id.btSignOk).performClick();
    }
}

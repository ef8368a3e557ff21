/*
 * Takes a two-wheeler lead to a filled step two, then breaks one field per test. Each test checks
 * the alert, that step two stays shown, and that no step two JSON is saved for lead 1002.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;

import java.util.Collections;

import org.junit.Test;

/** The rules step two of the two-wheeler form checks before it saves anything. */
public class RetailTwoValuationStepTwoTest extends ValuationFlow {

    /**
     * Set by filledStepTwo, so that method must run before submitRefused reads alerts and screens
     * from it.
     */
    private Mainscreen main;

    private RetailTwoValuationStepTwo filledStepTwo() throws Exception {
        main = openMyJobs();
        valuateNow(main, "AI24011002");
        waitForScreen(main, ValuationStepOne.class);
        takePhotos(main, true);
        main.findViewById(R.id.buttonNext).performClick();
        RetailTwoValuationStepTwo two = waitForScreen(main, RetailTwoValuationStepTwo.class);
        // With no overrides, every field keeps fillForm's value, so each test changes exactly one
        // field.
        fillForm(main, two.getView(), Collections.emptyMap());
        return two;
    }

    private void submitRefused(RetailTwoValuationStepTwo two, int field, String value, String alert) {
        ((TextView) two.getView().findViewById(field)).setText(value);
        two.getView().findViewById(R.id.btNext2W).performClick();
        assertEquals(alert, lastAlert(main));
        waitForScreen(main, RetailTwoValuationStepTwo.class);
        assertNull(row("Steps", "1002").get("step2_json"));
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() throws Exception {
        // A single space counts as an empty field.
        submitRefused(filledStepTwo(), R.id.etOwnerName2w, " ", "Please enter all fields");
    }

    @Test
    public void anOdometerOverFiveLakhKmIsRefused() throws Exception {
        // One kilometre over the limit named in the alert.
        submitRefused(filledStepTwo(), R.id.etOdoReading2W, "500001", "Odometer reading should be below 500000");
    }

    @Test
    public void anOdometerBeyondIntRangeIsRefused() throws Exception {
        // Too long for an int, yet answered with the same limit alert rather than a separate
        // message.
        submitRefused(filledStepTwo(), R.id.etOdoReading2W, "12345678901", "Odometer reading should be below 500000");
    }

    @Test
    public void aBadRegistrationNumberIsRefused() throws Exception {
        // Lower-case letters are refused.
        submitRefused(filledStepTwo(), R.id.etVehRegNumber2W, "mh02cd1002", "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
    }
}

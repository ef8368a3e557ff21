/*
 * Drives three-wheeler leads through the valuation screens and checks what is stored afterwards.
 * One test runs the whole flow through valuate. The other two walk steps one and two by hand, so
 * they can stop at a refused odometer or reopen a submitted step three. Each hand-walked test
 * reaches a screen with waitForScreen before it reads that screen's views.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo3wp;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;

import java.util.Collections;

import org.junit.Test;

public class ValuationStepThree3wpTest extends ValuationFlow {

    /** A three-wheeler lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aThreeWheelerIsValuedOfflineAndMyJobsComesBack() throws Exception {
        // Each step fragment is paired with its own Next button id, and after step three the flow
        // is expected to land back on MyJobFragment.
        valuate("AI24011005", ValuationStepTwo3wp.class, R.id.btNext3Wp,
                ValuationStepThree3wp.class, R.id.btNext3wp, MyJobFragment.class);
        assertCompletedOffline("1005", 3);
    }

    /** Step two refuses an odometer reading too long for a whole number, and saves nothing. */
    @Test
    public void anOdometerBeyondIntRangeIsRefused() throws Exception {
        Mainscreen main = openMyJobs();
        valuateNow(main, "AI24011005");
        waitForScreen(main, ValuationStepOne.class);
        takePhotos(main, false);
        main.findViewById(R.id.buttonNext).performClick();
        ValuationStepTwo3wp two = waitForScreen(main, ValuationStepTwo3wp.class);
        // Eleven digits exceed the largest int, 2147483647, so the reading cannot be taken as a
        // whole number; every other field keeps fillForm's own value.
        fillForm(main, two.getView(), Collections.singletonMap(R.id.etOdoReading3Wp, "12345678901"));
        two.getView().findViewById(R.id.btNext3Wp).performClick();
        assertEquals("Please enter correct odometer reading", lastAlert(main));
        waitForScreen(main, ValuationStepTwo3wp.class);
        // A null step2_json in the Steps row of lead 1005 shows that the refusal wrote nothing.
        assertNull(row("Steps", "1005").get("step2_json"));
    }

    /** A step three sent with its location left on Select still brings back the tax validity when it opens again. */
    @Test
    public void aSavedFormWithNoLocationRestoresTheTaxValidity() throws Exception {
        Mainscreen main = openMyJobs();
        valuateNow(main, "AI24011005");
        waitForScreen(main, ValuationStepOne.class);
        takePhotos(main, false);
        main.findViewById(R.id.buttonNext).performClick();
        ValuationStepTwo3wp two = waitForScreen(main, ValuationStepTwo3wp.class);
        fillForm(main, two.getView(), Collections.emptyMap());
        two.getView().findViewById(R.id.btNext3Wp).performClick();
        ValuationStepThree3wp three = waitForScreen(main, ValuationStepThree3wp.class);
        fillForm(main, three.getView(), Collections.emptyMap());
        ((android.widget.Spinner) main.findViewById(R.id.srIL)).setSelection(0);
        // The text is read before submitting, so the comparison uses the value the form was sent
        // with.
        String tax = ((android.widget.TextView) main.findViewById(R.id.butTX3wp)).getText().toString();
        three.getView().findViewById(R.id.btNext3wp).performClick();
        waitForScreen(main, MyJobFragment.class);
        // A new instance holds no state of its own, so whatever it shows comes from what was
        // saved; commitNow creates its views before the read below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepThree3wp()).commitNow();
        assertEquals(tax, ((android.widget.TextView) main.findViewById(R.id.butTX3wp)).getText().toString());
    }
}

/*
 * Runs one lead through the TMF variant of steps two and three, each with its own Next button, and
 * checks that it returns to My Jobs and is recorded as completed offline.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class ValuationStepThree4WTMFTest extends ValuationFlow {

    /** The finance company's own forms: steps two and three of the TMF variant. */
    @Test
    public void aFinanceCompanyFourWheelerIsValuedOffline() throws Exception {
        valuate("AI24011010", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF.class, R.id.btNext2s4tmf,
                ValuationStepThree4WTMF.class, R.id.btNext3s4tmf, MyJobFragment.class);
        assertCompletedOffline("1010", 3);
    }
}

/*
 * Runs a whole valuation of lead AI24011011 through ValuationFlow: step one's photos, then steps
 * two to four, until My Jobs shows again.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepfour;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;

import org.junit.Test;

public class RetailValuationStepFourTest extends ValuationFlow {

    /** The marketplace client "olx": a fourth step (remarks) follows step three and ends the valuation. */
    @Test
    public void anOlxLeadHasAFourthStep() throws Exception {
        // The arguments are pairs of form class and submit-button id; the final class is the
        // screen expected at the end.
        valuate("AI24011011", RetailFWValuationStepTwo.class, R.id.btNext,
                RetailFWValuationStepThree.class, R.id.btNext2W, RetailValuationStepFour.class, R.id.btSubmitStep4, MyJobFragment.class);
        // Lead 1011 must be completed offline, with four step JSONs that each mention it.
        assertCompletedOffline("1011", 4);
    }
}

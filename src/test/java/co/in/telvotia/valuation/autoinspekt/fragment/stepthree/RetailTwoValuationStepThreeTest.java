/*
 * Runs a two-wheeler retail lead through steps one to three. It then checks that the lead is saved
 * offline after three steps and that the picked variant, Drum, is in the saved step-two JSON.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;

import org.junit.Test;

public class RetailTwoValuationStepThreeTest extends ValuationFlow {

    /** A two-wheeler lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aTwoWheelerIsValuedOfflineAndMyJobsComesBack() throws Exception {
        // The arguments are the lead request, the step-two screen and its Next button, the
        // step-three screen and its Next button, and the screen expected afterwards.
        valuate("AI24011002", RetailTwoValuationStepTwo.class, R.id.btNext2W,
                RetailTwoValuationStepThree.class, R.id.btNext2W3, MyJobFragment.class);
        assertCompletedOffline("1002", 3);
        // Reads lead 1002's row from the Steps table.
        assertTrue(row("Steps", "1002").get("step2_json").contains("Drum"));
    }
}

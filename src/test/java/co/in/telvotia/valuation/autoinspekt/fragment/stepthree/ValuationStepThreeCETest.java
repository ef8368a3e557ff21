package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class ValuationStepThreeCETest extends ValuationFlow {

    /** A construction-equipment lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aConstructionMachineIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011008", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoCE.class, R.id.btNextCE,
                ValuationStepThreeCE.class, R.id.btNextCE, MyJobFragment.class);
        assertCompletedOffline("1008", 3);
    }
}

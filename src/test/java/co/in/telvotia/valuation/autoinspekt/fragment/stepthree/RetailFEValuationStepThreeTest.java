package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class RetailFEValuationStepThreeTest extends ValuationFlow {

    /** A tractor lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aTractorIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011007", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo.class, R.id.btNextFE,
                RetailFEValuationStepThree.class, R.id.btNext3FE, MyJobFragment.class);
        assertCompletedOffline("1007", 3);
    }
}

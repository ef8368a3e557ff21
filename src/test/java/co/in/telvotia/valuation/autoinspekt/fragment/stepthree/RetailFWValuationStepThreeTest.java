package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class RetailFWValuationStepThreeTest extends ValuationFlow {

    /** Job 22: a four-wheeler retail lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aFourWheelerIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011012", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo.class, R.id.btNext,
                RetailFWValuationStepThree.class, R.id.btNext2W, MyJobFragment.class);
        assertCompletedOffline("1012", 3);
    }
}

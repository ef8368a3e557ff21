package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo3wp;

import org.junit.Test;

public class ValuationStepThree3wpTest extends ValuationFlow {

    /** Job 21: a three-wheeler lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aThreeWheelerIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011005", ValuationStepTwo3wp.class, R.id.btNext3Wp,
                ValuationStepThree3wp.class, R.id.btNext3wp, MyJobFragment.class);
        assertCompletedOffline("1005", 3);
    }
}

package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class RetailCVValuationStepThreeTest extends ValuationFlow {

    /** Job 23: a commercial-vehicle lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aCommercialVehicleIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011006", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo.class, R.id.btNextCV,
                RetailCVValuationStepThree.class, R.id.btNextCV3, MyJobFragment.class);
        assertCompletedOffline("1006", 3);
    }
}

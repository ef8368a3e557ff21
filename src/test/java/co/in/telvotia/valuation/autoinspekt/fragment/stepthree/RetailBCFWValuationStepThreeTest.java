package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class RetailBCFWValuationStepThreeTest extends ValuationFlow {

    /** Bank-captive leads (vehicle type 3): step two leads to the BC step three whatever the form asks for. */
    @Test
    public void aBankCaptiveFourWheelerIsValuedOffline() throws Exception {
        valuate("AI24011009", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo.class, R.id.btNext,
                RetailBCFWValuationStepThree.class, R.id.btNext2W, MyJobFragment.class);
        assertCompletedOffline("1009", 3);
    }
}

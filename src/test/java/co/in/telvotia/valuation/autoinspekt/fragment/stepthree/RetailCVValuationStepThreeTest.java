package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class RetailCVValuationStepThreeTest extends ValuationFlow {

    /** A commercial-vehicle lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aCommercialVehicleIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011006", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo.class, R.id.btNextCV,
                RetailCVValuationStepThree.class, R.id.btNextCV3, MyJobFragment.class);
        assertCompletedOffline("1006", 3);
    }

    /** Step three opened again for a lead whose step three is saved keeps the restored answers: Next goes through. */
    @Test
    public void aSavedStepThreeReopensAnswered() throws Exception {
        Mainscreen main = valuate("AI24011006", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo.class, R.id.btNextCV,
                RetailCVValuationStepThree.class, R.id.btNextCV3, MyJobFragment.class);
        Mainscreen.strLeadId = "1006";
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new RetailCVValuationStepThree()).commitNow();
        waitForScreen(main, RetailCVValuationStepThree.class).getView().findViewById(R.id.btNextCV3).performClick();
        waitForScreen(main, MyJobFragment.class);
    }
}

package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

public class RetailFWValuationStepThreeTest extends ValuationFlow {

    /** A four-wheeler retail lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aFourWheelerIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011012", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo.class, R.id.btNext,
                RetailFWValuationStepThree.class, R.id.btNext2W, MyJobFragment.class);
        assertCompletedOffline("1012", 3);
    }

    /** Next with every row answered but the test ride asks for all fields and sends nothing. */
    @Test
    public void nextWithoutTheTestRideIsRefused() throws Exception {
        Mainscreen main = valuate("AI24011012", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo.class, R.id.btNext,
                RetailFWValuationStepThree.class);
        View form = shown(main).getView();
        form.findViewById(R.id.butTR1).setVisibility(View.GONE); // the valuator passes over the test ride row
        fillForm(main, form, java.util.Collections.emptyMap());
        form.findViewById(R.id.butTR1).setVisibility(View.VISIBLE);
        form.findViewById(R.id.btNext2W).performClick();
        assertEquals("Please Select all fields", lastAlert(main));
        assertTrue(shown(main) instanceof RetailFWValuationStepThree);
    }
}

/*
 * Checks the construction-equipment step three in two ways: a full offline valuation of one lead,
 * and that a saved form with its location left on Select restores the tax validity date.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import org.junit.Test;

public class ValuationStepThreeCETest extends ValuationFlow {

    /** A construction-equipment lead valued through steps one to three, saved offline, back to My Jobs. */
    @Test
    public void aConstructionMachineIsValuedOfflineAndMyJobsComesBack() throws Exception {
        valuate("AI24011008", co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoCE.class, R.id.btNextCE,
                ValuationStepThreeCE.class, R.id.btNextCE, MyJobFragment.class);
        assertCompletedOffline("1008", 3);
    }

    /** A saved step three whose location was left on Select still brings back the tax validity. */
    @Test
    public void aSavedFormWithNoLocationRestoresTheTaxValidity() {
        Mainscreen m = openMyJobs();
        ValuationStepThreeCE three = new ValuationStepThreeCE();
        // commitNow builds the fragment's views at once, so the date button can be found straight
        // away.
        m.getSupportFragmentManager().beginTransaction().replace(R.id.frame, three).commitNow();
        pickToday(m.findViewById(R.id.butTXCE));
        String picked = ((android.widget.TextView) m.findViewById(R.id.butTXCE)).getText().toString();
        // The form's own JSON is stored under step3final, the key from which a new instance is
        // expected to restore.
        Util.setvalueAgainstKey(m, "step3final", three.jsonMake().toString());
        // The location spinner was never touched, so it is still on Select when this fresh
        // instance restores.
        m.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepThreeCE()).commitNow();
        org.junit.Assert.assertEquals(picked, ((android.widget.TextView) m.findViewById(R.id.butTXCE)).getText().toString());
    }
}

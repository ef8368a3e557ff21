/*
 * Checks which step fragment ValuationStepFragmentFactory.create returns for a lead built in
 * memory. Each test changes only the vehicle category, the saved-step string and the inspection
 * mode, all passed through the shared open helper. The returned class and its arguments are the
 * only outputs checked.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import static org.junit.Assert.assertEquals;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusInsC;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns2w;
import co.in.telvotia.valuation.autoinspekt.model.PIMyJob;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The step screen an insurance lead opens on: by inspection mode, saved steps and vehicle category. */
public class ValuationStepFragmentFactoryTest extends AppTest {

    /**
     * Builds a new lead on each call with the fixed id 2002, so calls never share state. The
     * factory gets the Robolectric application as its context.
     */
    private static CommonStepFragment open(String vehCat, String savedSteps, int inspectionMode) {
        PIMyJob lead = new PIMyJob();
        lead.setInt_id("2002");
        lead.setVeh_cat(vehCat);
        lead.setLeadStep(savedSteps);
        lead.setInspectionMode(inspectionMode);
        return new ValuationStepFragmentFactory().create(lead, RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNewLeadOpensStepOneWithThePhotosOfItsCategory() {
        // Category "4", saved step "0" and mode 3 describe a lead with no saved step, so step one
        // is expected. The screen-name argument names the pi_ce_imgs photo set, and the lead id is
        // passed on as a string argument.
        CommonStepFragment f = open("4", "0", 3);
        assertEquals(ValuationStepOne.class, f.getClass());
        assertEquals("pi_ce_imgs", f.getArguments().getString(BaseStepOneFragment.KEY_SCREENNAME));
        assertEquals("2002", f.getArguments().getString("KEY_LEAD_ID"));
    }

    @Test
    public void aStartedLeadResumesAfterItsLastSavedStepOnTheScreenOfItsCategory() {
        // Read each call as category, saved step and mode. Categories 1 and 2 with steps 1 and 2
        // expect the step-two and step-three screens. Step 3 expects a status screen whose class
        // still depends on the category, 3 against 6.
        assertEquals(ValuationStepTwoIns2w.class, open("1", "1", 3).getClass());
        assertEquals(ValuationStepThreeIns3w.class, open("2", "2", 3).getClass());
        assertEquals(ValuationStatusIns4w.class, open("3", "3", 3).getClass());
        assertEquals(ValuationStatusInsC.class, open("6", "3", 3).getClass());
    }

    @Test
    public void aOneStepInspectionOpensThePaperInspection() {
        // Mode 1 takes over from step and category: with saved step "0", where mode 3 gives step
        // one, the paper inspection is expected instead.
        assertEquals(SingleStepPaperInspectionFragment.class, open("3", "0", 1).getClass());
    }
}

/*
 * Drives step one of a valuation through the UI from the my-jobs list, using the ValuationFlow
 * helpers to open a lead, feed camera results and wait for screens. It then checks the local
 * Leads, Images and Steps rows. The job number AI24011002 is looked up in those tables by the id
 * 1002, and AI24011001 by 1001.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentTest;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;

import org.junit.Test;

public class ValuationStepOneTest extends ValuationFlow {

    /** The camera's photos of every mandatory slot; Next saves "step1" (Leads, Images, Steps) and opens step two. */
    @Test
    public void photosOfTheMandatorySlotsSaveStepOneAndOpenStepTwo() throws Exception {
        Mainscreen main = openMyJobs();
        valuateNow(main, "AI24011002");
        waitForScreen(main, ValuationStepOne.class);
        takePhotos(main, true);
        main.findViewById(R.id.buttonNext).performClick();
        waitForScreen(main, RetailTwoValuationStepTwo.class);
        // offline_completed is still "0" after step one, so the lead counts as in progress, not
        // finished.
        assertEquals("0", row("Leads", "1002").get("offline_completed"));
        // The test asks for at least 12 image rows rather than an exact count, so extra slots
        // saved for the lead do not break it.
        assertTrue(count("Images", "1002") >= 12);
        assertTrue(row("Steps", "1002").get("step1_json").contains("chassis_imprint"));
    }

    @Test
    public void nextWithoutTheMandatoryPhotosIsRefused() throws Exception {
        Mainscreen main = openMyJobs();
        valuateNow(main, "AI24011002");
        waitForScreen(main, ValuationStepOne.class);
        // Next is pressed before any photo is taken, so the alert is expected and no Steps row may
        // be written.
        main.findViewById(R.id.buttonNext).performClick();
        assertEquals("Please capture all images", lastAlert(main));
        waitForScreen(main, ValuationStepOne.class);
        assertNull(row("Steps", "1002"));
    }

    /** The video master asks a walk-around video of this client's retail four-wheelers. */
    @Test
    public void aClientThatRequiresVideoGetsNoFurtherWithoutOne() throws Exception {
        Mainscreen main = openMyJobs();
        // Lead 1001 has its appointment fixed before it is valued. Its video row must then be
        // visible on step one.
        MyJobFragmentTest.fixAppointment(MyJobFragmentTest.row(main, "AI24011001"));
        valuateNow(main, "AI24011001");
        waitForScreen(main, ValuationStepOne.class);
        assertTrue(main.findViewById(R.id.linLayVideo).isShown());
        // The photos are taken but no video is recorded, so the video check refuses Next with its
        // own message.
        takePhotos(main, false);
        main.findViewById(R.id.buttonNext).performClick();
        assertEquals("Please capture video", lastAlert(main));
        waitForScreen(main, ValuationStepOne.class);
        assertNull(row("Steps", "1001"));
    }
}

/*
 * Takes one XMart lead through step one, XMartStep2 and XMartStep3 and checks that it is completed
 * offline. It then waits for My Jobs to upload the lead and reads the fields back from the body
 * the server received.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.CompositeUploadManagerTest;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import com.google.gson.JsonObject;

import org.junit.Test;

/** The XMart client's inspection (step one ai_xmart_imgs, XMartStep2, XMartStep3), up to the server. */
public class XMartStep3Test extends ValuationFlow {

    @Test
    public void anXMartLeadIsInspectedAndUploaded() throws Exception {
        Mainscreen main = valuate("AI24021421", XMartStep2.class);
        XMartStep2Test.pickVehicle(main);
        // With the vehicle and city already picked, fillForm supplies the rest with no overrides.
        fillForm(main, shown(main).getView(), java.util.Collections.emptyMap());
        main.findViewById(R.id.btNext).performClick();
        waitForScreen(main, XMartStep3.class);
        fillForm(main, shown(main).getView(), java.util.Collections.emptyMap());
        main.findViewById(R.id.btnNext).performClick();
        waitForScreen(main, MyJobFragment.class);

        // the steps go to the Steps table and complete the lead; My Jobs uploads it with all its steps
        assertCompletedOffline("1421", 3);
        // The upload runs in the background, so this polls for up to 30 seconds for the lead at
        // that endpoint.
        assertTrue(waitFor(() -> CompositeUploadManagerTest.uploaded("api/V2/cons_valuation", "1421"), 30000));
        // The wait above has shown an upload for 1421, so findFirst finds one, and only its body
        // is compared.
        JsonObject sent = server.uploads().stream().filter(u -> u.get("id").getAsString().equals("1421")).findFirst().get().getAsJsonObject("body");
        assertEquals("Chennai", sent.get("city").getAsString());
        assertEquals("1", sent.get("hypothecation").getAsString());
        assertEquals("Good", sent.get("finance_co_name").getAsString());
        assertEquals("Swift", sent.get("model_name").getAsString());
        assertEquals("1", sent.get("stereo").getAsString());
        assertEquals("1", sent.get("front_bumper").getAsString());
    }
}

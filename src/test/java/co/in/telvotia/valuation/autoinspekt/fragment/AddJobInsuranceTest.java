/*
 * Tests the insurance intimation form in PIMainscreen using the pick, type, online and message
 * helpers. fill enters a fixed 4-wheeler intimation in which the fee and the conveyance are
 * collected from the client. The first test checks that an agent's intimation reaches the stub
 * server with its registration, insured name, insurer, make and model. The second checks that a
 * surveyor's offline 1-step job is queued under an OFF mob_lead_id and opens the single-step
 * inspection. The third checks that an empty form is refused with a message and sends nothing.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.SingleStepPaperInspectionFragment;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class AddJobInsuranceTest extends JobScreens {

    /** Fills the form as an agent does: a 4-wheeler of the insurer's West division, fee and conveyance from the client. */
    public static void fill(PIMainscreen main) {
        pick(main.findViewById(R.id.llVehicleCat), "4 Wheelers");
        pick(main.findViewById(R.id.llDivName), "West Division");
        pick(main.findViewById(R.id.llBrhName), "Andheri Branch");
        pick(main.findViewById(R.id.llInsType), "Break-In");
        // This payment mode is what makes the fee and conveyance typed below count toward the cash
        // to collect.
        pick(main.findViewById(R.id.llPaymentMode), "Fee and Conv. from Client");
        type(main, R.id.etFeesAmount, "500");
        type(main, R.id.etConveyanceCash, "100");
        type(main, R.id.etInsdName, "Meera Shah");
        type(main, R.id.etInsdMNo, "9822222222");
        type(main, R.id.etVehiRegNo, "MH12AB1234");
        type(main, R.id.etIntAgtName, "Anil Agent");
        type(main, R.id.etIntMNo, "9800000203");
        type(main, R.id.etIntEmail, "piagent@example.com");
    }

    @Test
    public void anAgentsIntimationIsStoredOnTheServer() {
        PIMainscreen main = open(PIMainscreen.class, "piagent", "piagent123");
        AddJobInsurance form = (AddJobInsurance) shown(main);
        assertEquals("Sample General Insurance", ((android.widget.TextView) main.findViewById(R.id.tvInsName)).getText().toString());
        int before = server.intimations().size();
        fill(main);
        // Make is picked before model. The stored make_id and model_id below are expected to equal
        // these names.
        pick(main.findViewById(R.id.llInsMfr), "Maruti");
        pick(main.findViewById(R.id.llInsModel), "Swift");
        // 500 fee plus 100 conveyance gives 600 cash to be collected.
        assertEquals("600", ((EditText) main.findViewById(R.id.etCashToBeCollected)).getText().toString());
        main.findViewById(R.id.btSubmitJob).performClick();
        assertTrue(waitFor(() -> server.intimations().size() == before + 1, 10000));
        JsonObject stored = server.intimations().get(before);
        assertEquals("MH12AB1234", stored.get("cus_veh_regno").getAsString());
        assertEquals("Meera Shah", stored.get("insured_name").getAsString());
        assertEquals(1, stored.get("insurer_id").getAsInt());
        assertEquals("Maruti", stored.get("make_id").getAsString());
        assertEquals("Swift", stored.get("model_id").getAsString());
        // After a successful submit, a new AddJobInsurance instance replaces the old one; the
        // check compares identity with form.
        assertTrue(waitFor(() -> shown(main) instanceof AddJobInsurance && shown(main) != form, 5000));
    }

    @Test
    public void offlineASurveyorsOneStepJobIsKeptAndOpensTheSingleStepInspection() throws Exception {
        PIMainscreen main = open(PIMainscreen.class, "surveyor", "surveyor123");
        // For the surveyor, the form is opened from the Add Job item, whereas the agent test finds
        // it shown right after login.
        pick(main, R.id.llAddJob);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof AddJobInsurance);
        // The surveyor has to choose the insurer, while the agent's form already shows it.
        pick(main.findViewById(R.id.llInsName), "Sample General Insurance");
        fill(main);
        pick(main.findViewById(R.id.llInsp_Template), "1-step inspection");
        int before = server.intimations().size();
        // This clears every network and leaves no active one, so the submit that follows happens
        // offline.
        online(false);
        main.findViewById(R.id.btSubmitJob).performClick();
        waitFor(() -> false, 500);

        List<Map<String, String>> kept = AISQLLiteAdapter.getInstance().getAIStepsAll("AddMyJobInsurance");
        assertEquals(1, kept.size());
        JSONObject job = new JSONObject(kept.get(0).get("json_object"));
        // The mob_lead_id value is used as the failure message, so a failing run shows the id that
        // was actually queued.
        assertTrue(job.getString("mob_lead_id"), job.getString("mob_lead_id").startsWith("OFF"));
        assertEquals("MH12AB1234", job.getString("cus_veh_regno"));
        // No manufacturing year was picked, so the queued JSON must hold an empty string for it.
        assertEquals("no manufacturing year was picked", "", job.getString("manufact_mon_year"));
        assertEquals(before, server.intimations().size());
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof SingleStepPaperInspectionFragment);
        // The single-step inspection receives the 4-wheeler image screen name, "pi_4w_imgs", as
        // its argument.
        assertEquals("pi_4w_imgs", shown(main).getArguments().getString("steponescreenjsonname"));
    }

    @Test
    public void anIntimationWithoutItsRequiredFieldsIsRefused() {
        PIMainscreen main = open(PIMainscreen.class, "piagent", "piagent123");
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof AddJobInsurance);
        int before = server.intimations().size();
        main.findViewById(R.id.btSubmitJob).performClick();
        waitFor(() -> false, 300);
        // message() reads the red message bar and returns null when no bar is showing.
        assertEquals("Please enter all fields", message(main));
        assertEquals(before, server.intimations().size());
    }
}

package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import org.junit.Test;

public class AddJobInsuranceTest extends JobScreens {

    @Test
    public void anIntimationWithoutItsRequiredFieldsIsRefused() {
        PIMainscreen main = open(PIMainscreen.class, "piagent", "piagent123");
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof AddJobInsurance);
        int before = server.intimations().size();
        main.findViewById(R.id.btSubmitJob).performClick();
        waitFor(() -> false, 300);
        assertEquals("Please enter all fields", message(main));
        assertEquals(before, server.intimations().size());
    }
}

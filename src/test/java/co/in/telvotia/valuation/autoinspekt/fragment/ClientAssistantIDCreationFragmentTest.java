/*
 * Tests that a partner logged in as "cando" creates an assistant login from PIMainscreen. First a
 * mobile number beginning with 5 is refused with a message and no user is added. Then, with
 * 9876543210, exactly one user is stored, the confirmation names the assistant, and the name field
 * is cleared.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import org.junit.Test;

public class ClientAssistantIDCreationFragmentTest extends JobScreens {

    @Test
    public void aPartnerCreatesAnAssistantLogin() {
        PIMainscreen main = open(PIMainscreen.class, "cando", "cando123");
        pick(main, R.id.llClientAssCreate);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof ClientAssistantIDCreationFragment);
        int before = server.users().size();
        ((EditText) main.findViewById(R.id.etAssname)).setText("Asha Assistant");
        ((EditText) main.findViewById(R.id.etAssMobNo)).setText("5876543210");
        ((EditText) main.findViewById(R.id.etAssMailId)).setText("asha@example.com");
        main.findViewById(R.id.btSubmitJob).performClick();
        waitFor(() -> false, 300);
        // The refused number has the same ten digits of length as the accepted one below; only its
        // first digit differs.
        assertEquals("Kindly enter valid mobile no", message(main));
        assertEquals(before, server.users().size());

        ((EditText) main.findViewById(R.id.etAssMobNo)).setText("9876543210");
        main.findViewById(R.id.btSubmitJob).performClick();
        assertTrue(waitFor(() -> server.users().size() == before + 1, 10000));
        // The list grew by one, so index before holds the user just added.
        assertEquals("9876543210", server.users().get(before).get("mobile_no").getAsString());
        // This wait is not asserted on; the assertion below uses the message as its failure text
        // so the actual bar text is shown.
        waitFor(() -> String.valueOf(message(main)).startsWith("Login created for Asha Assistant"), 10000);
        assertTrue(message(main), message(main).startsWith("Login created for Asha Assistant"));
        assertEquals("", ((EditText) main.findViewById(R.id.etAssname)).getText().toString());
    }
}

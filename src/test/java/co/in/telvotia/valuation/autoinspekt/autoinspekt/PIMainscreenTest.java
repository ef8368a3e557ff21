/*
 * Checks, for four PI logins, which fragment the PI main screen opens on, which drawer entries are
 * shown or hidden, and that drawer taps swap the shown fragment. Each test opens the screen
 * through the local helper, which stores today's declaration consent right after login so every
 * test starts with it agreed.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.fragment.AddJobInsurance;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientAssistantIDCreationFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount.MyAccountFragment;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCTaskCompletedFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class PIMainscreenTest extends AppTest {

    /** The PI main screen of the user, with today's declaration already agreed to. */
    static PIMainscreen open(String user, String password) {
        // Consent is written once the screen exists, in the same yyyy-MM-dd form the main screen
        // tests compare against.
        PIMainscreen m = loggedIn(PIMainscreen.class, user, password);
        Util.setvalueAgainstKey(m, "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return m;
    }

    @Test
    public void aSurveyorStartsOnPIMyJobsAndMovesThroughTheDrawer() {
        PIMainscreen m = open("surveyor", "surveyor123");
        assertTrue(shown(m) instanceof PIMyJobFragment);
        pick(m, R.id.llMyAccount);
        assertTrue(shown(m) instanceof MyAccountFragment);
        pick(m, R.id.llAddJob);
        assertTrue(shown(m) instanceof AddJobInsurance);
        // Ending on My Jobs again shows the drawer returns to the start fragment after visiting
        // two others.
        pick(m, R.id.llMyJob);
        assertTrue(shown(m) instanceof PIMyJobFragment);
    }

    @Test
    public void anAgentStartsOnAddJobWithoutMyJobs() {
        PIMainscreen m = open("piagent", "piagent123");
        assertTrue(shown(m) instanceof AddJobInsurance);
        assertEquals(View.GONE, m.findViewById(R.id.llMyJob).getVisibility());
    }

    @Test
    public void aCanDoUserStartsOnTheQCListAndMayCreateAssistants() {
        PIMainscreen m = open("cando", "cando123");
        assertTrue(shown(m) instanceof QCTaskCompletedFragment);
        assertEquals(View.GONE, m.findViewById(R.id.llAddJob).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.llClientAssCreate).getVisibility());
        pick(m, R.id.llClientAssCreate);
        assertTrue(shown(m) instanceof ClientAssistantIDCreationFragment);
    }

    @Test
    public void aCanDoPartnerMayNotCreateAssistants() {
        PIMainscreen m = open("partner", "partner123");
        // Unlike the cando login, the partner login keeps the assistant-creation entry hidden.
        assertEquals(View.GONE, m.findViewById(R.id.llClientAssCreate).getVisibility());
    }
}

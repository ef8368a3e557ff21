/*
 * Logs into the login screen against the stub server as each kind of user and checks where the app
 * goes next and which values it leaves in Util's key store, reading them through app and comparing
 * them with the stub's user records. Further cases cover the refusals: a wrong password answered
 * by the server, an empty user name caught on the screen, automatic time switched off, and the
 * trouble-login link.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.TermsAndConditionScreen;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

public class LoginScreenActivityTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aValuatorLandsOnTheMainScreen() {
        Intent next = loginAs("valuator", "valuator123");
        assertNotNull(next);
        assertEquals(Mainscreen.class.getName(), next.getComponent().getClassName());
        // A valuator login marks LStatus as T and LoginType as 1, copies the stub's userid, and
        // also stores the access token under AIAccessToken.
        assertEquals("T", Util.getstringvaluefromkey(app, "LStatus"));
        assertEquals("1", Util.getstringvaluefromkey(app, "LoginType"));
        assertEquals(server.user("valuator").get("userid").getAsString(), Util.getstringvaluefromkey(app, "userid"));
        assertEquals(Util.getstringvaluefromkey(app, "accessToken"), Util.getstringvaluefromkey(app, "AIAccessToken"));
        assertNotEquals("", Util.getstringvaluefromkey(app, "refreshToken"));
        // The _last_login field on the stub's record shows that the server side handled this
        // login.
        assertTrue(server.user("valuator").has("_last_login"));
    }

    @Test
    public void usersOfThePIAppsLandOnThePIMainScreen() {
        Intent next = loginAs("surveyor", "surveyor123");
        assertEquals(PIMainscreen.class.getName(), next.getComponent().getClassName());
        // Surveyor logins store LoginType 2, keep the token under PIAccessToken and take
        // pi_comp_id from the user's pi_insurers.
        assertEquals("2", Util.getstringvaluefromkey(app, "LoginType"));
        assertEquals(Util.getstringvaluefromkey(app, "accessToken"), Util.getstringvaluefromkey(app, "PIAccessToken"));
        assertEquals(server.user("surveyor").get("pi_insurers").getAsString(), Util.getstringvaluefromkey(app, "pi_comp_id"));

        // The second login runs in the same test, so it overwrites the keys left by the first;
        // cando logins get LoginType 4 and PICandoAccessToken.
        next = loginAs("cando", "cando123");
        assertEquals(PIMainscreen.class.getName(), next.getComponent().getClassName());
        assertEquals("4", Util.getstringvaluefromkey(app, "LoginType"));
        assertEquals(Util.getstringvaluefromkey(app, "accessToken"), Util.getstringvaluefromkey(app, "PICandoAccessToken"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnTheLoginScreen() {
        Activity login = submitLogin("valuator", "wrong");
        // The refusal comes from the stub's reply, so the test polls for the message instead of
        // reading it at once.
        assertTrue(waitFor(() -> shownMessage(login) != null, 20000));
        assertEquals("Invalid username or password", shownMessage(login));
        // Unset keys read back as an empty string, so an empty LStatus means the failed login
        // saved nothing.
        assertEquals("", Util.getstringvaluefromkey(app, "LStatus"));
        assertFalse(login.isFinishing());
        assertNull(nextStartedActivity(0));
    }

    @Test
    public void anEmptyUserNameIsRefusedBeforeAnyCall() {
        Activity login = submitLogin("", "valuator123");
        // The message is read without waiting because the screen itself refuses the empty name;
        // nothing is stored and no screen starts.
        assertEquals(login.getString(R.string.pls_enter_un), shownMessage(login));
        assertEquals("", Util.getstringvaluefromkey(app, "username"));
        assertNull(nextStartedActivity(500));
    }

    @Test
    public void aFreelancerWithoutDepositGoesToTheTermsScreen() {
        Intent next = loginAs("newfreelancer", "newfreelancer123");
        assertEquals(TermsAndConditionScreen.class.getName(), next.getComponent().getClassName());
        // A freelancer without a deposit still gets a saved access token, but LStatus is not set
        // to T.
        assertNotEquals("T", Util.getstringvaluefromkey(app, "LStatus"));
        assertNotEquals("", Util.getstringvaluefromkey(app, "accessToken"));
    }

    @Test
    public void withoutAutomaticTimeLoginAsksForTheDateSettings() {
        deviceReady();
        // AUTO_TIME is written after deviceReady, so 0 is the value in place when the activity is
        // built.
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 0);
        Activity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText("valuator");
        ((EditText) login.findViewById(R.id.etPassword)).setText("valuator123");
        login.findViewById(R.id.btlogin).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Submitting with automatic time off shows DateAlertDialogMessage, and its positive button
        // must open the system date settings.
        assertEquals(login.getString(R.string.DateAlertDialogMessage), Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = nextStartedActivity(1000);
        assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, next.getAction());
        // The username key stays empty, so the time check stops the login before anything is
        // saved.
        assertEquals("", Util.getstringvaluefromkey(app, "username"));
    }

    @Test
    public void troubleLoginSendsTheUserNameAndShowsTheServersReply() {
        deviceReady();
        Activity login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText("fieldexec");
        login.findViewById(R.id.tvTroubleLogin).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null, 20000));
        String mobile = server.user("fieldexec").get("mobile_no").getAsString();
        // The toast must start with the registered-request text and end with the last four digits
        // of the user's mobile number in the stub; for a ten-digit number that is substring(6).
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Your request is registered")
                && ShadowToast.getTextOfLatestToast().endsWith(mobile.substring(mobile.length() - 4)));
    }
}

/*
 * Runs the login and main screen under Robolectric against the test server held by AppTest, to
 * check how WebServicesCall copes with a refused access token. The first test expires every access
 * token after login and expects the main screen's job-list call to be replayed with new tokens
 * stored. The second sends the valuation-fields call directly. The third also revokes the refresh
 * token and expects the login screen. Each test polls a stored value with waitFor, up to a limit
 * of 20000.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Token refresh: a call answered 401 (access_denied) refreshes the token and is sent again. */
public class WebServicesCallTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anExpiredTokenIsRefreshedAndTheMyJobsCallReplayed() throws Exception {
        // Both tokens are read before they expire, so the later assertions prove each one was
        // replaced and not kept.
        Intent main = loginAs("valuator", "valuator123");
        String access = Util.getstringvaluefromkey(app, "accessToken");
        String refresh = Util.getstringvaluefromkey(app, "refreshToken");
        server.expireAccessTokens();

        Robolectric.buildActivity(Mainscreen.class, main).setup();
        // AIMyJob stays empty until a job-list answer is stored, so it marks the end of the
        // refresh and the replay.
        assertTrue(waitFor(() -> !"".equals(Util.getstringvaluefromkey(app, "AIMyJob")), 20000));
        assertNotEquals(access, Util.getstringvaluefromkey(app, "accessToken"));
        assertNotEquals(refresh, Util.getstringvaluefromkey(app, "refreshToken"));
        // the replayed call was answered: the valuator's job list is kept for offline use
        assertEquals("true", new JSONObject(Util.getstringvaluefromkey(app, "AIMyJob")).getString("status"));
        // LStatus stays "T" after a good refresh; the third test expects "" once the refresh
        // fails.
        assertEquals("T", Util.getstringvaluefromkey(app, "LStatus"));
    }

    @Test
    public void theValuationFieldsFetchIsSentAndItsAnswerHandled() throws Exception {
        Mainscreen main = Robolectric.buildActivity(Mainscreen.class, loginAs("valuator", "valuator123")).setup().get();
        // Waiting for the job list first lets the startup calls finish before the direct call is
        // sent.
        assertTrue(waitFor(() -> !"".equals(Util.getstringvaluefromkey(app, "AIMyJob")), 20000));

        // the fields a QC re-edit of lead 1001 asks for (it has no valuation uploaded yet)
        WebServicesCall.webCall(main, main, new JSONObject().put("vehicle_cat", "3").put("lead_id", "1001"), "getValFields");
        assertTrue(waitFor(() -> !"".equals(Util.getstringvaluefromkey(app, "editApiResponse")), 20000));
        // The expected text carries the lead id that was sent, so it shows the request body
        // reached the server.
        assertEquals("No valuation of lead 1001 found", new JSONObject(Util.getstringvaluefromkey(app, "editApiResponse")).getString("message"));
    }

    @Test
    public void aFailedRefreshEndsTheSessionAndReturnsToTheLoginScreen() {
        Intent main = loginAs("valuator", "valuator123");
        server.expireAccessTokens();
        // This refresh token was never issued by the server, so the refresh after the 401 is
        // refused.
        Util.setvalueAgainstKey(app, "refreshToken", "revoked-on-the-server");

        Robolectric.buildActivity(Mainscreen.class, main).setup();
        // getNextStartedActivity consumes each intent, so this one-element array keeps the last
        // class name seen across polls.
        String[] last = new String[1];
        assertTrue(waitFor(() -> {
            Intent i = Shadows.shadowOf(app).getNextStartedActivity();
            if (i != null) {
                last[0] = i.getComponent().getClassName();
            }
            return LoginScreenActivity.class.getName().equals(last[0]);
        }, 20000));
        assertEquals("", Util.getstringvaluefromkey(app, "LStatus"));
    }
}

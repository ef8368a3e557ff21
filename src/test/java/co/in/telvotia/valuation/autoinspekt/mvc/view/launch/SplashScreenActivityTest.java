/*
 * Starts the splash activity under different stored preferences and checks which screen it opens
 * next. A first launch goes to the intro slides and a later launch goes to login. A stored PI
 * session goes to the PI main screen, and a newer server version forces the update. Each test
 * presets its keys through Util before building the activity.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.UpdateAlertDialogActivity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides.AppIntroSlidesScreenActivity;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class SplashScreenActivityTest extends AppTest {

    /**
     * The one application whose preferences the splash reads and whose started activities the
     * tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFreshInstallGoesFromTheSplashToTheSlides() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextStartedActivity(20000);
        assertNotNull(next);
        assertEquals(AppIntroSlidesScreenActivity.class.getName(), next.getComponent().getClassName());
        // The first run marks launched as yes, the value the later-launch tests preset.
        assertTrue(waitFor(() -> "yes".equals(Util.getstringvaluefromkey(app, "launched")), 5000));
    }

    @Test
    public void aLaterLaunchGoesToTheLoginScreenAndRefreshesTheMasters() {
        Util.setvalueAgainstKey(app, "launched", "yes");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = nextStartedActivity(20000);
        assertEquals(LoginScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(waitFor(splash::isFinishing, 5000));
        // after the version reply the master data is fetched from the stub's S3 into the local stores
        assertTrue(waitFor(() -> !AISQLLiteAdapter.getInstance().getMasterState().isEmpty(), 20000));
    }

    @Test
    public void aStoredSessionOfThePIAppGoesStraightToThePIMainScreen() {
        Util.setvalueAgainstKey(app, "launched", "yes");
        // Together with launched, these stored values make the splash skip login and open
        // PIMainscreen.
        Util.setvalueAgainstKey(app, "LStatus", "T");
        Util.setvalueAgainstKey(app, "LoginType", "2");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextStartedActivity(20000);
        assertEquals(PIMainscreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerForcesTheUpdate() {
        Util.setvalueAgainstKey(app, "launched", "yes");
        launch(); // an earlier launch left the master data on the device
        server.setCheckVersion("1.18.0");
        try {
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            List<String> started = new ArrayList<>();
            // getNextStartedActivity removes the intent it returns, so each one is kept in
            // started; without that list, the update screen, once taken, could not be seen again,
            // and the login check would miss earlier intents.
            java.util.function.Predicate<Class<?>> opened = screen -> {
                Intent i = Shadows.shadowOf(app).getNextStartedActivity();
                if (i != null) {
                    started.add(i.getComponent().getClassName());
                }
                return started.contains(screen.getName());
            };
            assertTrue(waitFor(() -> opened.test(UpdateAlertDialogActivity.class), 20000));
            // the splash holds there: no login screen opens behind the update
            assertFalse("login opened behind the update", waitFor(() -> opened.test(LoginScreenActivity.class), 3000));
        } finally {
            // Runs even when an assertion fails, so the server goes back to answering 1.17.0.
            server.setCheckVersion("1.17.0");
        }
        UpdateAlertDialogActivity update = Robolectric.buildActivity(UpdateAlertDialogActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue("the update can't be dismissed", dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the intent it took, since a lambda can only
        // capture effectively final locals.
        Intent[] store = new Intent[1];
        assertTrue(waitFor(() -> (store[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(store[0].getAction()), 5000));
        // The view intent's data ends with the app's own package name as id.
        assertTrue(store[0].getDataString().endsWith("id=" + app.getPackageName()));
        // Accepting the update also finishes the activity.
        assertTrue(update.isFinishing());
    }
}

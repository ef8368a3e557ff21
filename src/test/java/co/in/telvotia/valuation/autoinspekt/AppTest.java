package co.in.telvotia.valuation.autoinspekt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: the stub server runs in-process on a free port and the server setting
 * points the app at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(ServerAddress.PROPERTY, server.url());
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    protected static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Waits for the next activity the app starts and returns its intent, or null. */
    protected static Intent nextStartedActivity(long timeoutMillis) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return found[0];
    }
}

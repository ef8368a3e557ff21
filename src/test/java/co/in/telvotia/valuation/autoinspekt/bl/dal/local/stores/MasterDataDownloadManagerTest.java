/*
 * Seeds the stub server's master bucket with a states file and a matching SHA-256 sidecar, runs
 * the splash screen, and waits until the local store lists the new state and the splash starts the
 * intro slides. The last check ties the state name to the id the file gives it.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.SplashScreenActivity;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides.AppIntroSlidesScreenActivity;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Master data changed in the master bucket reaches the local stores when the splash runs. */
public class MasterDataDownloadManagerTest extends AppTest {

    @Test
    public void aChangedMasterObjectIsDownloadedIntoItsStoreAndTheSplashGoesOn() throws Exception {
        byte[] states = ("{\"status\":\"true\",\"result\":[{\"state_id\":\"1\",\"state_name\":\"Maharashtra\"},"
                + "{\"state_id\":\"2\",\"state_name\":\"Karnataka\"},{\"state_id\":\"3\",\"state_name\":\"Tamil Nadu\"},"
                + "{\"state_id\":\"4\",\"state_name\":\"Goa\"}]}").getBytes(StandardCharsets.UTF_8);
        StringBuilder sha = new StringBuilder();
        // The digest is written as lowercase hex, two digits per byte, so a byte of -1 gives ff
        // and a byte of 10 gives 0a, 64 characters in all.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(states)) {
            sha.append(String.format("%02x", b));
        }
        String key = StubServer.MASTER_FOLDER + "/ai_master_states.json";
        server.putObject(StubServer.MASTER_BUCKET, key, states, "application/json");
        // The sidecar sits beside the object under the same key plus .sha256 and holds only the
        // hex text.
        server.putObject(StubServer.MASTER_BUCKET, key + ".sha256", sha.toString().getBytes(StandardCharsets.UTF_8), "text/plain");

        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        // The download runs after the version reply and the splash goes on once the stores hold records:
        // each is polled in that order, with room for a loaded machine.
        assertTrue(waitFor(() -> AISQLLiteAdapter.getInstance().getMasterState().stream()
                .anyMatch(s -> "Goa".equals(s.getStateName())), 60000));
        Intent next = nextStartedActivity(60000);
        assertNotNull(next);
        assertEquals(AppIntroSlidesScreenActivity.class.getName(), next.getComponent().getClassName());
        // Goa carries state_id 4 in the file, so the lookup returns exactly that string.
        assertEquals("4", AISQLLiteAdapter.getInstance().getMasterStateId("Goa"));
    }
}

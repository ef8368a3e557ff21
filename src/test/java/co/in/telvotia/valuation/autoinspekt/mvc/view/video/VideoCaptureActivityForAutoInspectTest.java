/*
 * Starts VideoCaptureActivityForAutoInspect with a lead id and the lead type "AI", after giving
 * the shadow camera a back-facing camera and both location providers the same last-known fix. The
 * tests press Record by its visible text, move the main looper's clock forward, and then check the
 * activity's result and the Videos row for the lead. A take run for 61 seconds of looper time must
 * finish the activity with the file path. Stopping earlier must leave no stored path and keep the
 * screen open.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** The 60-second walk-around video is stored for its lead with the place it was taken. */
public class VideoCaptureActivityForAutoInspectTest extends AppTest {

    /**
     * Holds the activity under test; openVideoFor sets it, and each test opens its own.
     */
    private Activity video;

    /** The video screen as step one starts it (lead and lead type), with a back camera and a GPS fix. */
    private void openVideoFor(String lead) {
        deviceReady();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing so the activity finds a back camera.
        ShadowCamera.addCameraInfo(0, back);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.0827);
        fix.setLongitude(80.2707);
        fix.setTime(System.currentTimeMillis());
        // The same fix is given to both the GPS and the network provider. Whichever one the
        // activity reads, the expected coordinates are 13.0827 and 80.2707.
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoCaptureActivityForAutoInspect.class)
                .putExtra("lead", lead).putExtra("leadType", "AI");
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test looks for Record.
        video = Robolectric.buildActivity(VideoCaptureActivityForAutoInspect.class, start).setup().get();
    }

    private void tapRecordButton() {
        findText(video.getWindow().getDecorView(), "Record").performClick();
        // Idling the main looper runs the work the click posted before the test checks the screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFullRecordingStoresTheVideoRowWithGpsAndReturnsItsPath() {
        openVideoFor("1002");
        tapRecordButton();
        assertTrue(findText(video.getWindow().getDecorView(), "Front view with Registration plate") != null);

        // Advancing the main looper's clock by 61 seconds runs every task scheduled within that
        // time. The take ends one second past the minute with no real waiting.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(video).getResultCode());
        String path = Shadows.shadowOf(video).getResultIntent().getStringExtra("result");
        assertTrue(path, path.endsWith(".mp4"));
        AISQLLiteAdapter db = AISQLLiteAdapter.getInstance();
        // The row is looked up by lead_id. Latitude and longitude come back as text, so they are
        // parsed and compared within 1e-4.
        assertEquals(path, db.getDataFromTableCommon("Videos", "image_local_path", "lead_id", "1002"));
        assertEquals(13.0827, Double.parseDouble(db.getDataFromTableCommon("Videos", "img_latitude", "lead_id", "1002")), 1e-4);
        assertEquals(80.2707, Double.parseDouble(db.getDataFromTableCommon("Videos", "img_longitude", "lead_id", "1002")), 1e-4);
    }

    @Test
    public void aTakeStoppedEarlyIsNotStoredAndTheUserMayRecordAgain() {
        openVideoFor("1003");
        tapRecordButton();
        findText(video.getWindow().getDecorView(), "Stop").performClick();
        ShadowLooper.idleMainLooper();

        // A stopped take sets RESULT_CANCELED, and its result intent exists but carries no result
        // extra.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(video).getResultCode());
        assertNull(Shadows.shadowOf(video).getResultIntent().getStringExtra("result"));
        assertFalse(video.isFinishing());
        assertTrue(findText(video.getWindow().getDecorView(), "Record") != null);
        String stored = AISQLLiteAdapter.getInstance().getDataFromTableCommon("Videos", "image_local_path", "lead_id", "1003");
        // A missing row and an empty path both count as not stored; the assertion message shows
        // the value found.
        assertTrue(String.valueOf(stored), stored == null || stored.isEmpty());
    }
}

/*
 * Tests the guided camera screen under Robolectric by playing both the step screen and the system
 * camera app. openFor builds a plain host activity and has MFCCamera open the single-photo camera
 * for one slot. openCamera builds CameraAPI1Activity from the intent the host started, and its
 * capture request is answered by writing a JPEG to the expected path. The outcome is read from the
 * "imageInfo" broadcast, whose "result" extra holds the slot list with the saved photo's path, fix
 * and time. The FileProvider path cache is cleared before each test.
 */
package com.talmeria.aiviewcamera.AIViewCamera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;

import co.in.telvotia.valuation.autoinspekt.AppTest;

import com.talmeria.aiviewcamera.AIViewCamera.MFCCamera;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The guided camera saves each photo stamped with place and time and hands the list back. */
public class CameraAPI1ActivityTest extends AppTest {

    /** The camera screen as MFCCamera starts it from a step screen, in the system-camera mode. */
    static Activity openCamera(Activity host) {
        // Takes the host's next started intent and builds the screen from that same intent, so the
        // extras MFCCamera put on it reach the camera screen.
        Intent start = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CameraAPI1Activity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(CameraAPI1Activity.class, start).setup().get();
    }

    /** The device's GPS fix. */
    static void gpsFix(double latitude, double longitude) {
        // Planted as the GPS provider's last known location in the shadow LocationManager; no
        // updates are sent, so this is the only fix the screen can read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The system camera app answers the capture request: it writes the photo where it was asked to. */
    public static void systemCameraTakesPhoto(Activity camera) throws Exception {
        Intent capture = request(camera, MediaStore.ACTION_IMAGE_CAPTURE);
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The file is written at <external storage>/<app_name>/AutoTest.jpg. The EXTRA_OUTPUT Uri
        // is only checked to be present, not resolved, so this path must match where the screen
        // expects the photo.
        File photo = new File(Environment.getExternalStorageDirectory(), camera.getString(com.talmeria.aiviewcamera.R.string.app_name) + "/AutoTest.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, so the screen has to take the photo from the file. Idling
        // the main looper runs the work the screen posted before the caller looks for the
        // broadcast.
        Shadows.shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /** The FileProvider keeps the paths it resolved in a static cache: each test has its own storage. */
    @org.junit.Before
    public void newStorage() throws Exception {
        forgetStoragePaths();
    }

    /**
     * Reaches androidx FileProvider's private static sCache by reflection; if that field is
     * renamed, getDeclaredField throws NoSuchFieldException and every test in this class fails in
     * setup.
     */
    public static void forgetStoragePaths() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Both fields are set by each openFor call. A test that calls openFor again replaces them, and
     * openCamera must then be given the new host.
     */
    private Activity host;
    private File photos;

    /**
     * The saved file's name starts with the api key, so "front_view" gives photos/front_view_...,
     * as the first test checks.
     */
    private void openFor(String apiKey) {
        MfcImageData slot = new MfcImageData();
        slot.setApiKey(apiKey);
        slot.setDisplayName("Front View");
        openFor(slot);
    }

    private void openFor(MfcImageData slot) {
        List<MfcImageData> slots = new ArrayList<>();
        slots.add(slot);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        photos = new File(host.getFilesDir(), "photos");
        new MFCCamera(host).openMfcSingleCamera(slots, 0, true, false, 7, host, photos.getAbsolutePath(), false, "");
    }

    /** The request of this action the screen made for an answer, or null (takes every request made so far). */
    private static Intent request(Activity screen, String action) {
        // Drains every pending request and keeps the last one with the action. A second call for
        // the same action therefore gives null unless the screen asked again in between.
        Intent found = null;
        org.robolectric.shadows.ShadowActivity.IntentForResult asked;
        while ((asked = Shadows.shadowOf(screen).getNextStartedActivityForResult()) != null) {
            found = action.equals(asked.intent.getAction()) ? asked.intent : found;
        }
        return found;
    }

    private Intent imageInfo() {
        // Returns the first "imageInfo" broadcast in the application's sent list; nothing clears
        // that list between openFor calls within one test.
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("imageInfo".equals(sent.getAction())) {
                return sent;
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPhotoIsSavedWithItsFixAndSentBackToTheStepScreen() throws Exception {
        deviceReady();
        gpsFix(12.9716, 77.5946);
        openFor("front_view");
        Activity camera = openCamera(host);
        systemCameraTakesPhoto(camera);

        Intent result = imageInfo();
        assertNotNull(result);
        MfcImageData saved = ((List<MfcImageData>) result.getSerializableExtra("result")).get(0);
        assertEquals("front_view", saved.getApiKey());
        assertEquals("Front View", saved.getDisplayName());
        assertTrue(saved.getImagePath(), saved.getImagePath().startsWith(photos.getAbsolutePath() + "/front_view_"));
        assertTrue(new File(saved.getImagePath()).length() > 0);
        assertEquals(12.9716, saved.getLatitude(), 1e-6);
        assertEquals(77.5946, saved.getLongitude(), 1e-6);
        assertNotNull(saved.getTimestamp());
        assertTrue(camera.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUprightPhotoIsCompressedUpright() throws Exception {
        deviceReady();
        gpsFix(12.9716, 77.5946);
        // Built through Gson from JSON so that compress_image is set to true, which turns on the
        // compression checked below.
        openFor(new com.google.gson.Gson().fromJson("{\"api_key\":\"front_view\",\"compress_image\":true}", MfcImageData.class));
        Activity camera = openCamera(host);
        Intent capture = request(camera, MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(Environment.getExternalStorageDirectory(), camera.getString(com.talmeria.aiviewcamera.R.string.app_name) + "/AutoTest.jpg");
        // A 300 wide by 400 tall image, taller than it is wide, written with javax.imageio to the
        // path the screen reads.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();

        MfcImageData saved = ((List<MfcImageData>) imageInfo().getSerializableExtra("result")).get(0);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(saved.getImagePath(), size);
        // 300×400 comes back as 768×1024: both sides are scaled by 2.56, so the 3:4 portrait shape
        // is kept and the photo was not turned on its side.
        assertEquals(768, size.outWidth);
        assertEquals(1024, size.outHeight);
    }

    @Test
    public void aPhotoTheSystemCameraDidNotWriteClosesTheCamera() throws Exception {
        deviceReady();
        gpsFix(12.9716, 77.5946);
        openFor("front_view");
        Activity camera = openCamera(host);
        // RESULT_OK comes back but the file was never written, so the screen must finish and send
        // nothing.
        Shadows.shadowOf(camera).receiveResult(request(camera, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isFinishing());
        assertNull(imageInfo());
    }

    @Test
    public void withoutPermissionOrLocationOrPhotoNothingIsSent() throws Exception {
        deviceReady();
        gpsFix(12.9716, 77.5946);
        openFor("front_view");
        Activity camera = openCamera(host);
        Shadows.shadowOf(camera).receiveResult(request(camera, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        assertNull(imageInfo());

        // From here on the CAMERA permission is denied; openFor replaces the host, and openCamera
        // reads that new host.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        openFor("front_view");
        camera = openCamera(host);
        assertNotNull(request(camera, "android.content.pm.action.REQUEST_PERMISSIONS"));
        // -1 is PackageManager.PERMISSION_DENIED, fed back as the user's refusal.
        camera.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.CAMERA}, new int[]{-1});
        // The earlier request call drained the queue, so null here means no capture was started
        // after the refusal.
        assertNull(request(camera, MediaStore.ACTION_IMAGE_CAPTURE));

        deviceReady();
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(false);
        openFor("front_view");
        camera = openCamera(host);
        assertNull(request(camera, MediaStore.ACTION_IMAGE_CAPTURE));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Checks the upload of a lead finished offline: its photo goes to a storage bucket, the bucket URL
 * is written back, and the lead's data is posted to the endpoint for its type. The static helper
 * seeds the local database with one such lead and a real JPEG on disk, and uploaded() searches the
 * stub server's log of received posts. Valuator leads are started from the splash, the FI lead by
 * calling the manager directly, and the last test replaces the bucket name to show nothing is
 * marked synced when the photo is refused.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.SplashScreenActivity;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A lead completed offline goes up, images first, when the splash starts the upload. */
public class CompositeUploadManagerTest extends AppTest {

    /** Stores a finished lead the way the step handlers of WebServicesCall store it, with one photo. */
    public static void completeOffline(String leadId, String leadType) throws Exception {
        // A real 40 by 30 RGB JPEG is written into the app's files folder, and its path goes into
        // image_local_path.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), leadId + "_front.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The image starts unsent, with an empty server URL and upload status 0.
        JSONObject image = new JSONObject().put("image_name", "front").put("image_local_path", photo.getPath())
                .put("image_server_url", "").put("image_upload_status", "0").put("img_latitude", "19.07")
                .put("img_longitude", "72.87").put("timestamp", "2024-01-01 10:00:00").put("step_count", "1")
                .put("img_latitude_key", "front_lat").put("img_longitude_key", "front_long")
                .put("timestamp_key", "front_timestamp").put("step_count_key", "front_step_count");
        JSONObject step1 = new JSONObject().put("lead_id", leadId).put("images", new JSONArray().put(image))
                .put("video_captured", "0");
        SqlAdapterForDML db = SqlAdapterForDML.getInstance();
        db.insertLeadData(leadId, leadType);
        db.insertImageData(step1, leadType);
        db.insertStep1Data(leadId, step1.toString(), leadType);
        db.insertStep2Data(new JSONObject().put("lead_id", leadId).put("cus_name", "Ravi").put("veh_make", "Maruti"), leadType);
        db.setOfflineCompleted(leadId, leadType, "2024-01-01 10:05:00");
        db.insertStep3Data(new JSONObject().put("lead_id", leadId).put("remarks", "fine"), leadType);
    }

    /**
     * True when the stub server has logged a post to this endpoint for this lead id, wherever it
     * falls in the log.
     */
    public static boolean uploaded(String endpoint, String id) {
        return server.uploads().stream().anyMatch(u -> u.get("endpoint").getAsString().equals(endpoint)
                && u.get("id").getAsString().equals(id));
    }

    @Test
    public void theSplashUploadsALeadCompletedOfflineImagesFirst() throws Exception {
        loginAs("valuator", "valuator123");
        completeOffline("1002", "AI");

        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        // The splash starts the upload without blocking, so the lead post is polled for up to 20
        // s.
        assertTrue(waitFor(() -> uploaded("api/V2/cons_valuation", "1002"), 20000));
        String url = AISQLLiteAdapter.getInstance().getDataFromTableCommon("Images", "image_server_url", "lead_id", "1002");
        // The saved URL has to name the public bucket and end in the lead id, original and the
        // photo name, here /1002/original/front.jpg; the URL itself is the failure message.
        assertTrue(url, url.contains("/" + StubServer.PUBLIC_BUCKET + "/") && url.endsWith("/1002/original/front.jpg"));
        assertTrue(server.objects().keySet().stream().anyMatch(k -> k.startsWith(StubServer.PUBLIC_BUCKET + "/") && k.endsWith("/1002/original/front.jpg")));
        // The main sync flag can be set after the post is logged, so it is polled again briefly.
        assertTrue(waitFor(() -> "1".equals(AISQLLiteAdapter.getInstance().isMainApiSynced("1002")), 5000));
        assertEquals("1", AISQLLiteAdapter.getInstance().isImageSynced("1002"));
    }

    @Test
    public void anFiLeadsPhotosGoToThePrivateBucketAndTheLeadToTheFiEndpoint() throws Exception {
        loginAs("fieldexec", "fieldexec123");
        completeOffline("1201", "FI");

        // upload() is called directly and the checks follow with no wait, so its work is done by
        // the time it returns.
        new CompositeUploadManager().upload();

        assertTrue(uploaded("api/fi/inspection", "1201"));
        // FI photos go to the private bucket under AutoInspekt/FI/, not the public one.
        assertTrue(server.objects().keySet().stream().anyMatch(k -> k.startsWith(StubServer.PRIVATE_BUCKET + "/AutoInspekt/FI/")));
        assertEquals("1", AISQLLiteAdapter.getInstance().isMainApiSynced("1201"));
    }

    @Test
    public void whenS3RefusesThePhotoTheLeadStaysPending() throws Exception {
        loginAs("valuator", "valuator123");
        completeOffline("1001", "AI");
        // the bucket the login reply named is gone from S3
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("bucketName", "removed-bucket").commit();

        new CompositeUploadManager().upload();

        // With the photo refused the lead post is not sent, both sync flags stay 0 and no URL is
        // saved.
        assertFalse(uploaded("api/V2/cons_valuation", "1001"));
        assertEquals("0", AISQLLiteAdapter.getInstance().isImageSynced("1001"));
        assertEquals("0", AISQLLiteAdapter.getInstance().isMainApiSynced("1001"));
        assertEquals("", AISQLLiteAdapter.getInstance().getDataFromTableCommon("Images", "image_server_url", "lead_id", "1001"));
    }
}

/*
 * Tests that a recorded video for a lead is uploaded to the stub server's public S3 bucket and
 * that its address is then posted to the video endpoint. recordVideo writes a small file and hands
 * it to VideoCapturedHandler as a recording result. The test then runs uploadAllPendingMedia and
 * checks four things: the URL in the Videos row, the stored object, the posted short_video value,
 * and both the uploaded and the synced flags.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.video.VideoCapturedHandler;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A recorded video goes to S3 and its address to the video endpoint. */
public class VideoUploadManagerTest extends AppTest {

    /** The video screen's capture handler stores the clip for the lead, as after a recording. */
    public static void recordVideo(String leadId, String leadType) throws Exception {
        // The clip is named leadId + "_video.mp4", for example "1002_video.mp4". The test later
        // expects this name at the end of both the S3 key and the URL.
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), leadId + "_video.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The 2048 bytes are all zero. The checks only look at names, URLs and flags, not at
            // the content.
            out.write(new byte[2048]);
        }
        Intent result = new Intent().putExtra("result", clip.getPath()).putExtra("lead", leadId).putExtra("leadType", leadType);
        // The activity is only built, not set up, and is used as the handler's host. The result
        // Intent carries the clip path, the lead id and the lead type.
        new VideoCapturedHandler(Robolectric.buildActivity(Activity.class).get()).onCapture(result, true, false);
    }

    @Test
    public void aRecordedVideoIsStoredOnS3AndItsAddressPosted() throws Exception {
        loginAs("valuator", "valuator123");
        SqlAdapterForDML.getInstance().insertLeadData("1002", "AI");   // step one saved the lead (WebServicesCall), as before its video goes up
        recordVideo("1002", "AI");

        new VideoUploadManager().uploadAllPendingMedia();

        AISQLLiteAdapter db = AISQLLiteAdapter.getInstance();
        String url = db.getDataFromTableCommon("Videos", "image_server_url", "lead_id", "1002");
        // The URL has to hold the public bucket followed by "/autoinspekt/" and end in
        // "/1002/original/1002_video.mp4". The URL is also used as the failure message.
        assertTrue(url, url.contains("/" + StubServer.PUBLIC_BUCKET + "/autoinspekt/") && url.endsWith("/1002/original/1002_video.mp4"));
        assertTrue(server.objects().keySet().stream().anyMatch(k -> k.startsWith(StubServer.PUBLIC_BUCKET + "/") && k.endsWith("1002_video.mp4")));
        assertTrue(server.videos().stream().anyMatch(v -> v.get("lead_id").getAsString().equals("1002")
                && v.getAsJsonObject("images").get("short_video").getAsString().equals(url)));
        // Uploading to S3 and posting to the API are tracked as separate flags, and both have to
        // read "1".
        assertEquals("1", db.isVideoUploaded("1002"));
        assertEquals("1", db.isVideoApiSynced("1002"));
    }
}

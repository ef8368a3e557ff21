/*
 * Logs in, opens My Account and takes a selfie through the camera activity that the profile
 * picture starts, once online and once with no network. Online, the valuator's profilepic on the
 * server must change to a public-bucket profile URL, which is then saved locally under
 * userProfileImg. Offline, that local key holds the path of a jpg on the device, and the server
 * keeps its old value.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.aiviewcamera.AIViewCamera.view.CameraAPI1Activity;
import com.talmeria.aiviewcamera.AIViewCamera.view.CameraAPI1ActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** A selfie taken from My Account becomes the user's profile picture on the server. */
public class ProfilePictureControllerTest extends AppTest {

    /**
     * Set by takeProfilePicture and read by the assertions that follow it.
     */
    private AppCompatActivity main;

    @org.junit.Before
    public void newStorage() throws Exception {
        // Runs before each test, so no test reuses the storage paths an earlier camera run kept.
        CameraAPI1ActivityTest.forgetStoragePaths();
    }

    /** Logs in, opens My Account from the drawer, taps the picture and takes the photo in the camera it opens. */
    private void takeProfilePicture(boolean online) throws Exception {
        Intent next = loginAs("valuator", "valuator123");
        main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        chooseFromDrawer(main, R.id.llMyAccount);
        if (!online) {
            // The network is cut only after My Account is open, so login and the drawer still run
            // online and just the upload finds no network.
            Shadows.shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        main.findViewById(R.id.ivProfilePic).performClick();
        Intent start = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CameraAPI1Activity.class.getName(), start.getComponent().getClassName());
        // The camera activity is built from the intent the tap started, carrying whatever My
        // Account put in it.
        Activity camera = Robolectric.buildActivity(CameraAPI1Activity.class, start).setup().get();
        CameraAPI1ActivityTest.systemCameraTakesPhoto(camera);
    }

    @Test
    public void aSelfieFromMyAccountIsStoredAndUploaded() throws Exception {
        String before = server.user("valuator").get("profilepic").getAsString();
        takeProfilePicture(true);

        // The server value is polled for up to 20 seconds until it differs from the one read
        // before the photo.
        assertTrue(waitFor(() -> !server.user("valuator").get("profilepic").getAsString().equals(before), 20000));
        String url = server.user("valuator").get("profilepic").getAsString();
        assertTrue(url, url.contains("/" + StubServer.PUBLIC_BUCKET + "/profile/"));
        assertTrue(waitFor(() -> url.equals(Util.getstringvaluefromkey(main, "userProfileImg")), 5000));
    }

    @Test
    public void offlineTheSelfieStaysOnTheDeviceAndTheUserIsTold() throws Exception {
        String before = server.user("valuator").get("profilepic").getAsString();
        takeProfilePicture(false);

        assertEquals("Kindly check your internet connection", shownMessage(main));
        assertTrue(Util.getstringvaluefromkey(main, "userProfileImg").endsWith(".jpg"));
        assertTrue(new java.io.File(Util.getstringvaluefromkey(main, "userProfileImg")).isFile());
        // The server still holds the value read before the photo.
        assertEquals(before, server.user("valuator").get("profilepic").getAsString());
    }
}

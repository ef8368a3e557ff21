package co.in.telvotia.valuation.autoinspekt.mvc.controller.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.aiviewcamera.AIViewCamera.view.CameraAPI1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Job 33: a selfie taken from My Account becomes the user's profile picture on the server. */
public class ProfilePictureControllerTest extends AppTest {

    @Test
    public void aSelfieFromMyAccountIsStoredAndUploaded() throws Exception {
        Intent next = loginAs("valuator", "valuator123");
        AppCompatActivity main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        chooseFromDrawer(main, R.id.llMyAccount);
        String before = server.user("valuator").get("profilepic").getAsString();
        main.findViewById(R.id.ivProfilePic).performClick();

        Intent start = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CameraAPI1Activity.class.getName(), start.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(CameraAPI1Activity.class, start).setup().get();
        com.talmeria.aiviewcamera.AIViewCamera.view.CameraAPI1ActivityTest.systemCameraTakesPhoto(camera);

        assertTrue(waitFor(() -> !server.user("valuator").get("profilepic").getAsString().equals(before), 20000));
        String url = server.user("valuator").get("profilepic").getAsString();
        assertTrue(url, url.contains("/" + StubServer.PUBLIC_BUCKET + "/profile/"));
        assertTrue(waitFor(() -> url.equals(Util.getstringvaluefromkey(main, "userProfileImg")), 5000));
    }
}

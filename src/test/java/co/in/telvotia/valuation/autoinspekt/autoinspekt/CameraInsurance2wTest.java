package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.Camera;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns2w;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** The older 2W pre-inspection camera: the selfie is taken with the front camera. */
public class CameraInsurance2wTest extends AppTest {

    /**
     * The older 2W step one's tile as it opens this camera. That screen itself needs the older local
     * database, which the app has moved past: its context and GPS, which the camera reads, are set here.
     */
    private static void stepOneTapped(int slot) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"context", "mgps"}) {
            Field f = ValuationStepOneIns2w.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("context") ? app : new GPSTracker(app));
        }
        ValuationStepOneIns2w.clickedImageCon = 0;
        ValuationStepOneIns2w.clickedImage = slot;
    }

    @Test
    public void theSelfieStaysOnTheFrontCameraWhenTheScreenComesBack() throws Exception {
        deviceReady();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        stepOneTapped(20);

        ActivityController<CameraInsurance2w> camera = Robolectric.buildActivity(CameraInsurance2w.class).setup();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        camera.pause().resume();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}

package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

/**
 * Base of the camera screens. Every Camera.setParameters call of a camera screen goes through
 * setParams, so the common picture settings are sent along with each change (zoom, focus, flash).
 */
public class CustomActivity extends Activity {

    /**
     * JPEG at full quality and the largest picture size the camera offers.
     */
    public static Camera.Parameters setParams(Camera.Parameters params) {
        params.setPictureFormat(ImageFormat.JPEG);
        params.setJpegQuality(100);
        List<Camera.Size> sizes = params.getSupportedPictureSizes();
        if (sizes != null) {
            Camera.Size largest = null;
            for (Camera.Size size : sizes) {
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
            if (largest != null) {
                params.setPictureSize(largest.width, largest.height);
            }
        }
        return params;
    }
}

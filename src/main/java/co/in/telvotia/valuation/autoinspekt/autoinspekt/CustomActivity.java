package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Base of the camera screens. Every Camera.setParameters call of a camera screen goes through
 * setParams, so the common picture settings are sent along with each change (zoom, focus, flash).
 */
public class CustomActivity extends Activity {
    private static final String TAG = CustomActivity.class.getSimpleName();
    /**
     * The file the device camera started by captureImage writes its photo to.
     */
    protected File mFile;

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

    /**
     * Writes the raw bytes beside the photos as "<name>_original.jpg", e.g. "123.jpg" becomes
     * "123_original.jpg". A name without ".jpg" is used unchanged. Failures are only logged.
     */
    public void createOriginalJPGImageFile(String Imgname, byte[] imageData) {
        try {
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/" + getResources().getString(R.string.app_name));
            if (Mainscreen.strLeadId != null && !Mainscreen.strLeadId.equals("")) {
                mediaStorageDir = new File(mediaStorageDir + "/" + Mainscreen.strLeadId);
            }
            if (PIMainscreen.strLeadId != null && !PIMainscreen.strLeadId.equals("")) {
                mediaStorageDir = new File(mediaStorageDir + "/" + PIMainscreen.strLeadId);
            }
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                Log.i(TAG, "No access to create directory: ");
            }
            File originalfile = new File(mediaStorageDir, Imgname.replace(".jpg", "_original.jpg"));
            FileOutputStream fos = new FileOutputStream(originalfile);
            try {
                fos.write(imageData);
                fos.flush();
            } finally {
                fos.close();
            }
            Log.i(TAG, "onPictureTaken - wrote bytes: " + imageData.length + " to " + originalfile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the device camera take a photo into <external storage>/<app name>/<name>.jpg (mFile) and
     * answer requestCode. Without the camera permission it asks for it, under permissionRequestCode.
     */
    public void captureImage(String name, int requestCode, int permissionRequestCode) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        dir.mkdirs();
        mFile = new File(dir, name + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", mFile));
        startActivityForResult(intent, requestCode);
    }
}

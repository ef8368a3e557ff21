/*
 * A full-screen photo capture screen on the legacy android.hardware.Camera API. onCreate builds
 * the layout, lays a Preview over the SurfaceView, wires the capture button to takePicture and
 * opens camera 0 through CameraOpen, which sets the focus mode, applies setParams and starts the
 * preview. The JPEG callback passes the bytes to SaveImageTask. That task writes them on a
 * background thread into a folder under external storage, named from the app-name string plus
 * PIMainscreen.strLeadId when that is set, and then calls saved with the full path. The default
 * saved returns the path as the "result" extra with RESULT_OK and finishes; subclasses can
 * override it.
 */
package co.in.telvotia.valuation.autoinspekt.oldcamera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CustomActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CommonCamera extends CustomActivity {
    Camera camera;
    Preview preview;
    Button buttonClick;
    int numCams;
    SurfaceView surfaceView;
    Activity act;
    Camera.Parameters params;
    /**
     * Set by CameraOpen to true when continuous-picture or auto focus is supported.
     */
    boolean boolFocus = false;
    String TAG = getClass().getSimpleName();
    /**
     * A millisecond timestamp serves as the file name unless the launching intent carries an
     * "imageName" extra.
     */
    String imageName = System.currentTimeMillis() + "";
    Camera.ShutterCallback shutterCallBack = () -> Log.i(TAG, "shutterCallBack ");
    Camera.PictureCallback rawCallBack = (data, cam) -> Log.i(TAG, "rawCallBack ");
    /**
     * The lambda parameter camera shadows the field; the bytes are handed off so the file write
     * happens off the UI thread.
     */
    Camera.PictureCallback jpegCallBack = (data, camera) -> {
        SaveImageTask saveImageTask = new SaveImageTask();
        saveImageTask.execute(data);
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.common_camera);
        buttonClick = findViewById(R.id.btnCapture);
        surfaceView = findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(com.talmeria.aiviewcamera.R.id.layout)).addView(preview);
        preview.setKeepScreenOn(true);
        buttonClick.setOnClickListener(view -> {
            // If the camera failed to open, the field is still null. The exception that follows is
            // only logged, so a tap then does nothing.
            try {
                camera.takePicture(shutterCallBack, rawCallBack, jpegCallBack);
            } catch (Exception e) {
                Log.i(TAG, "onCreate: " + e.getMessage());
            }
        });
        numCams = Camera.getNumberOfCameras();
        // Always opens camera id 0. When the device reports no cameras, CameraOpen does nothing
        // and camera stays null.
        CameraOpen(0, numCams);

        // Read after the camera opens, but the name is only used later, when a picture is saved.
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageName = getIntent().getExtras().getString("imageName");
        }
    }

    public void CameraOpen(int cameraId, int numCams) {
        if (numCams > 0) {
            try {
                camera = Camera.open(cameraId);
                params = camera.getParameters();

                try {
                    // Continuous-picture focus is preferred, then auto. Any failure in this block
                    // is logged, and setup carries on with whatever params holds.
                    List<String> FocusModes = params.getSupportedFocusModes();
                    if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        boolFocus = true;
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        boolFocus = true;
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else {
                        boolFocus = false;
                        Toast.makeText(getApplicationContext(), "Auto Focuse Not Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "cameraOpen: " + e.getMessage());
                }

                try {
                    // If the parameters are rejected, the error is logged and the preview still
                    // starts with the camera's previous settings.
                    params = setParams(params);
                    camera.setParameters(params);
                } catch (Exception e) {
                    Log.i(TAG, "cameraOpen: " + e.getMessage());
                }

                if (camera != null) {
                    camera.startPreview();
                    preview.setCamera(camera, act);
                }
            } catch (RuntimeException ex) {
                Log.e(TAG, ex.toString());
                Toast.makeText(act, getString(R.string.camera_not_found), Toast.LENGTH_LONG).show();
            }
        }
    }

    private class SaveImageTask extends AsyncTask<byte[], Void, Void> {
        @Override
        protected Void doInBackground(byte[]... data) {
            FileOutputStream outStream;
            try {
                // Write to SD Card
                File sdCard = Environment.getExternalStorageDirectory();
                // Gives external-storage-root/app-name, and with a lead id set,
                // external-storage-root/app-name/lead-id.
                String strFolderPath = String.format("%s/%s", sdCard.getAbsolutePath(), getResources().getString(com.talmeria.patterns.R.string.app_name));
                if (PIMainscreen.strLeadId != null && !PIMainscreen.strLeadId.equals(""))
                    strFolderPath = strFolderPath + "/" + PIMainscreen.strLeadId;

                File dir = new File(strFolderPath);
                // The mkdirs result is not checked. A folder that already exists is fine; a folder
                // that cannot be made surfaces as an exception from the FileOutputStream.
                dir.mkdirs();
                String strFileName = imageName + ".jpg";
                File outFile = new File(dir, strFileName);
                outStream = new FileOutputStream(outFile);
                try {
                    // Only the first array passed to execute is written. data.length in the log
                    // below counts those arrays, so it logs 1, not the byte count.
                    outStream.write(data[0]);
                    outStream.flush();
                } finally {
                    outStream.close();
                }
                Log.i(TAG, "onPictureTaken - wrote bytes: " + data.length + " to " + outFile.getAbsolutePath());
                // Runs on the background thread. Any exception from the write or from an
                // overriding saved is logged and swallowed, and the screen stays open.
                saved(strFolderPath + "/" + strFileName);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
            return null;
        }

    }

    /**
     * Runs on the saving thread once the photo is written (the step-one cameras override it to
     * store the photo in their screen's slot).
     */
    protected void saved(String path) throws Exception {
        // setResult comes before finish so the caller receives the saved path under "result".
        Intent intent = new Intent();
        intent.putExtra("result", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

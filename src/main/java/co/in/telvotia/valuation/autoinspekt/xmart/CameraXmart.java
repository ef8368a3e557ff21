/*
 * A full-screen camera activity that takes a series of vehicle inspection photos with the legacy
 * android.hardware.Camera API and passes each saved file back to the activity that started it.
 * onResume builds a Preview inside frameLayout and calls CameraOpen, which opens camera 0, sets up
 * zoom, flash and focus, and starts the preview; onPause stops and releases the camera again. A
 * press on the capture button takes a picture, and its JPEG bytes go to SaveImageTask. That task
 * writes the file under external storage and records its path and a JSON image entry in static
 * state of Mainscreen and XMartStep1. It then either finishes with the result or moves on to the
 * next shot. The clicked-image index kept by XMartStep1 (1 to 20) picks the on-screen title and
 * also the field and JSON key that receive the photo.
 */
package co.in.telvotia.valuation.autoinspekt.xmart;

import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.oldcamera.Preview;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CameraXmart extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used by every Log.i call in this class, taken from the runtime class's simple name.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Fetched once from the camera opened in CameraOpen. The zoom listeners then change this same
     * object and push it back with setParameters, so it must belong to the current camera.
     */
    Camera.Parameters parameters;
    /**
     * Null until CameraOpen opens a camera, and set back to null in onPause after release.
     * resetCam and onPause check for null before using it.
     */
    Camera camera;

    /**
     * Filled from Camera.getNumberOfCameras() in onResume. CameraOpen opens nothing when it is 0,
     * which leaves camera null.
     */
    int numCams = 0;
    /**
     * Set true in CameraOpen only when the device lists FLASH_MODE_AUTO.
     */
    boolean isFlash;
    /**
     * True when CameraOpen chose continuous-picture or auto focus, and false when the device
     * offers neither.
     */
    boolean isFocus;
    /**
     * Capture toggle checked by onClick. False means the next press takes a picture. It becomes
     * true just before takePicture, and goes back to false on a second press or when SaveImageTask
     * moves to the next shot.
     */
    boolean isCamera;
    /**
     * Moves in steps of 5, stopping at 0 and at the cap.
     */
    int currentZoomLevel = 0;

    /**
     * Created anew in every onResume and removed from frameLayout in onPause, so each resume works
     * with a fresh Preview.
     */
    Preview preview;
    /**
     * Created once in intiView and reused for every setResult. Later putExtra calls with the same
     * keys "result" and "roatetion" overwrite earlier values.
     */
    Intent returnIntent;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    @BindView(R.id.btnFlash)
    Button btnFlash;

    @BindView(R.id.btnFront)
    Button btnFront;

    @BindView(R.id.btnCapture)
    Button btnCapture;

    @BindView(R.id.btnAutoFocus)
    Button btnAutoFocus;

    @BindView(R.id.btnGalary)
    Button btnGalary;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.camera_zoom_controls)
    ZoomControls camera_zoom_controls;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the fullscreen flag and layout are set before binding, and binding
        // must happen before intiView, which uses btnCapture and tvName.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.camera_xmart);
        unbinder = ButterKnife.bind(this);

        intiView();
    }

    /**
     * Opens camera CID and configures it, but only when numCams is above zero; otherwise camera
     * stays null and nothing is shown. Zoom listeners are attached first. Flash and focus modes
     * are only written into parameters, and nothing reaches the device until the single
     * setParameters call at the end, just before startPreview and the handoff to Preview. Each
     * call replaces the zoom listeners set by the previous one.
     */
    public void CameraOpen(int CID, int numCams) {

        if (numCams > 0) {

            camera = Camera.open(CID);
            parameters = camera.getParameters();

            if (parameters.isZoomSupported()) {
                // Zoom is capped at half the hardware maximum: with getMaxZoom() 30 the cap is 15,
                // so zoom-in gives 5, 10, 15 and then stops; a step that would pass the cap stops
                // at it.
                int MAX_ZOOM = parameters.getMaxZoom() / 2;

                // Both zoom buttons are enabled whatever the current level; the listeners
                // themselves ignore presses that would go past 0 or MAX_ZOOM.
                camera_zoom_controls.setIsZoomInEnabled(true);
                camera_zoom_controls.setIsZoomOutEnabled(true);

                // Each zoom-in press recomputes currentZoomLevel and pushes the whole parameters
                // object back to the camera. onResume resets the level to 0 before CameraOpen, so
                // the counter starts from the same point for each newly opened camera.
                camera_zoom_controls.setOnZoomInClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At the cap the press does nothing: with MAX_ZOOM 15 and the level
                        // already 15, neither the level nor the camera changes.
                        if (currentZoomLevel < MAX_ZOOM) {

                            currentZoomLevel = Math.min(currentZoomLevel + 5, MAX_ZOOM);
                            parameters.setZoom(currentZoomLevel);
                            camera.setParameters(parameters);
                        }
                    }
                });

                camera_zoom_controls.setOnZoomOutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Zooming out walks back in the same steps, for example 15, 10, 5, 0. At 0
                        // a press does nothing, and a level such as 3 drops to 0 rather than going
                        // negative.
                        if (currentZoomLevel > 0) {
                            currentZoomLevel = Math.max(currentZoomLevel - 5, 0);
                            parameters.setZoom(currentZoomLevel);
                            camera.setParameters(parameters);
                        }
                    }
                });
            } else {
                Log.i(TAG, "cameraOpen: Zoom Not Supported");
            }

                // getSupportedFlashModes returns null on devices without a flash. contains then
                // throws, the catch logs it, and the flash mode is left unset.
                try {
                    List<String> flashModes = parameters.getSupportedFlashModes();
                    if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                        isFlash = true;
                        // The flash button shows its flash drawable only when auto flash is
                        // available; otherwise its background is left as it was.
                        btnFlash.setBackgroundResource(R.drawable.flash);
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    }
                } catch (Exception e) {
                    Log.i(TAG, "cameraOpen: getSupportedFlashModes " + e.getMessage());
                }

                // Focus mode preference is continuous-picture first, then plain auto, and
                // otherwise a toast. A null list from the device lands in the catch below, just
                // like the flash check.
                try {
                    List<String> focusModes = parameters.getSupportedFocusModes();
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        isFocus = true;
                        btnAutoFocus.setBackgroundResource(R.drawable.focus);
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        isFocus = true;
                        btnAutoFocus.setBackgroundResource(R.drawable.focus);
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else {
                        isFocus = false;
                        Toast.makeText(this, "Auto Focuse Not Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "cameraOpen: getSupportedFocusModes " + e.getMessage());
                }

                // This is the only place in CameraOpen where the collected flash, focus and zoom
                // settings are applied. The preview is started before Preview receives the camera.
                try {
                    if (camera != null) {
                        camera.setParameters(parameters);
                        camera.startPreview();
                        preview.setCamera(camera, this);
                    }
                } catch (Exception ex) {
                    Log.i(TAG, "cameraOpen: No Camera" + ex.getMessage());
                }
        }
    }

    /**
     * Called once from onCreate. It asks XMartStep1 for a location, creates returnIntent, wires
     * the capture button and sets the title for the current clicked-image index. An index outside
     * 1 to 20 leaves tvName unchanged. Each title gets a red asterisk through an HTML font tag
     * parsed by Html.fromHtml.
     */
    public void intiView() {

        // The location is requested here and again in onPostExecute after each save, so it is
        // refreshed before every shot.
        XMartStep1.Companion.getLocation();

        returnIntent = new Intent();


        btnCapture.setOnClickListener(this);
        switch (XMartStep1.Companion.getClickedImage()) {
            case 1:
                String front = "Front Image" + "<font color='red' style='bold'>*</font>";
                // Cases 1 and 2 pass BufferType.SPANNABLE explicitly; the other cases use the
                // default buffer type with the same kind of Html text.
                tvName.setText(  Html.fromHtml(front), TextView.BufferType.SPANNABLE);
                break;
            case 2:
                tvName.setText(Html.fromHtml( "Vehicle 45 degree left view" + "<font color='red' style='bold'>*</font>"), TextView.BufferType.SPANNABLE);
                break;
            case 3:
                tvName.setText(Html.fromHtml("Rear Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 4:
                tvName.setText(Html.fromHtml("Vehicle 45 degree right view" + "<font color='red' style='bold'>*</font>"));
                break;
            case 5:
                tvName.setText(Html.fromHtml("Chassis No Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 6:
                tvName.setText(Html.fromHtml("Engine No Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 7:
                tvName.setText(Html.fromHtml("Vehicle Dashboard View" + "<font color='red' style='bold'>*</font>"));
                break;
            case 8:
                tvName.setText(Html.fromHtml("Odometer Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 9:
                tvName.setText(Html.fromHtml("Vehicle Interior View" + "<font color='red' style='bold'>*</font>"));
                break;
            case 10:
                tvName.setText(Html.fromHtml("RC Copy Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 11:
                tvName.setText(Html.fromHtml("Insurance Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 12:
                tvName.setText(Html.fromHtml("Rear Left Tyre Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 13:
                tvName.setText(Html.fromHtml("Rear Right Tyre Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 14:
                tvName.setText(Html.fromHtml("Front Left Tyre Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 15:
                tvName.setText(Html.fromHtml("Front Right Tyre Image" + "<font color='red' style='bold'>*</font>"));
                break;
            case 16:
                tvName.setText(Html.fromHtml("Damaged Part Image 1" + "<font color='red' style='bold'>*</font>"));
                break;
            case 17:
                tvName.setText(Html.fromHtml("Damaged Part Image 2" + "<font color='red' style='bold'>*</font>"));
                break;
            case 18:
                tvName.setText(Html.fromHtml("Damaged Part Image 3" + "<font color='red' style='bold'>*</font>"));
                break;
            case 19:
                tvName.setText(Html.fromHtml("Damaged Part Image 4" + "<font color='red' style='bold'>*</font>"));
                break;
            case 20:
                tvName.setText(Html.fromHtml("Roof Top Image" + "<font color='red' style='bold'>*</font>"));
                break;
        }
    }

    /**
     * Sets the same titles as intiView, but through tvName.post so the change runs on the UI
     * thread. This matters because SaveImageTask calls it from doInBackground on a worker thread.
     * The index is read before posting, so the Runnable uses the value from the time of the call.
     */
    public void setImageTitle() {

        int imageType = XMartStep1.Companion.getClickedImage();
        tvName.post(new Runnable() {
            @Override
            public void run() {
                switch (imageType) {
                    case 1:
                        tvName.setText(Html.fromHtml("Front Image<font color='red' style='bold'>*</font>"));
                        break;
                    case 2:
                        tvName.setText(Html.fromHtml("Vehicle 45 degree left view" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 3:
                        tvName.setText(Html.fromHtml("Rear Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 4:
                        tvName.setText(Html.fromHtml("Vehicle 45 degree right view" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 5:
                        tvName.setText(Html.fromHtml("Chassis No Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 6:
                        tvName.setText(Html.fromHtml("Engine No Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 7:
                        tvName.setText(Html.fromHtml("Vehicle Dashboard View" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 8:
                        tvName.setText(Html.fromHtml("Odometer Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 9:
                        tvName.setText(Html.fromHtml("Vehicle Interior View" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 10:
                        tvName.setText(Html.fromHtml("RC Copy Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 11:
                        tvName.setText(Html.fromHtml("Insurance Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 12:
                        tvName.setText(Html.fromHtml("Rear Left Tyre Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 13:
                        tvName.setText(Html.fromHtml("Rear Right Tyre Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 14:
                        tvName.setText(Html.fromHtml("Front Left Tyre Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 15:
                        tvName.setText(Html.fromHtml("Front Right Tyre Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 16:
                        tvName.setText(Html.fromHtml("Damaged Part Image 1" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 17:
                        tvName.setText(Html.fromHtml("Damaged Part Image 2" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 18:
                        tvName.setText(Html.fromHtml("Damaged Part Image 3" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 19:
                        tvName.setText(Html.fromHtml("Damaged Part Image 4" + "<font color='red' style='bold'>*</font>"));
                        break;
                    case 20:
                        tvName.setText(Html.fromHtml("Roof Top Image" + "<font color='red' style='bold'>*</font>"));
                        break;
                }
            }
        });
    }

    /**
     * The camera stops its preview after takePicture, so this restarts it and gives the camera
     * back to Preview. It also resets the capture button to its idle dcamera icon.
     */
    private void resetCam() {
        btnCapture.setBackground(getResources().getDrawable(R.drawable.dcamera));
        if (camera != null) {
            camera.startPreview();
            preview.setCamera(camera, this);
        }
    }

    /**
     * Passed to takePicture as the JPEG callback. It starts the save on a background task and
     * restarts the preview right away, without waiting for the file to be written.
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            new SaveImageTask().execute(data);
            resetCam();
        }
    };

    /**
     * Saves one JPEG and updates the shared inspection state. onPreExecute disables the capture
     * button and onPostExecute enables it again, so no second shot can start while a file is still
     * being written.
     */
    private class SaveImageTask extends AsyncTask<byte[], Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "onPreExecute: ");
            btnCapture.setEnabled(false);
        }

        @Override
        protected Void doInBackground(byte[]... data) {
            try {
                // The folder is <external storage>/<app_name>/<strLeadId>. When
                // Mainscreen.strLeadId is null or empty, the lead subfolder is dropped and files
                // go straight under the app folder.
                String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name);
                String strPath;
                if (Mainscreen.strLeadId != null && !Mainscreen.strLeadId.equals("")) {
                    strPath = root + "/" + Mainscreen.strLeadId;
                } else {
                    strPath = root;
                }
                File myDir = new File(strPath);
                // The result of mkdirs is not checked. If the folder cannot be created, the
                // FileOutputStream constructor throws and the outer catch cancels the activity.
                myDir.mkdirs();

                // The file name is the current time in milliseconds plus ".jpg", so two shots only
                // share a name if they are saved in the same millisecond.
                String fname = System.currentTimeMillis() + ".jpg";
                File file = new File(myDir, fname);
                FileOutputStream fos = new FileOutputStream(file);
                // The finally block closes the stream even when write or flush fails; that
                // exception still goes on to the outer catch.
                try {
                    fos.write(data[0]);
                    fos.flush();
                } finally {
                    fos.close();
                }

                Log.i(TAG, "onPictureTaken " + data.length + " to " + file.getAbsolutePath());

                // Latitude and longitude are turned into strings by concatenation with "" and
                // stored next to the timestamp from getDateTimeSeconds in each image entry.
                String strLat = "" + UtilMethods.Companion.getLatitude();
                String strLong = "" + UtilMethods.Companion.getLongitude();
                String strdate = UtilMethods.Companion.getDateTimeSeconds();

                // Each case stores the full file path in its own Mainscreen static field and
                // appends a JSON object built by getImageObject under a fixed key. For example,
                // index 5 sets strChassis and adds "chassis_num". Case 20 writes strDamagePart5
                // under "damage5" and also sets clickedImageCon to 0.
                int imageType = XMartStep1.Companion.getClickedImage();
                switch (imageType) {
                    case 1:
                        Mainscreen.strfront = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("front_img", Mainscreen.strfront, strLat, strLong, strdate));
                        break;
                    case 2:
                        Mainscreen.strVeh45DegLeftView = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("left_side", Mainscreen.strVeh45DegLeftView, strLat, strLong, strdate));
                        break;
                    case 3:
                        Mainscreen.strRear = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("rear_img", Mainscreen.strRear, strLat, strLong, strdate));
                        break;
                    case 4:
                        Mainscreen.strVeh45DegRightView = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("right_side", Mainscreen.strVeh45DegRightView, strLat, strLong, strdate));
                        break;
                    case 5:
                        Mainscreen.strChassis = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("chassis_num", Mainscreen.strChassis, strLat, strLong, strdate));
                        break;
                    case 6:
                        Mainscreen.strEngineNo = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("engine_img", Mainscreen.strEngineNo, strLat, strLong, strdate));
                        break;
                    case 7:
                        Mainscreen.strDashBoard = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("interior1", Mainscreen.strDashBoard, strLat, strLong, strdate));
                        break;
                    case 8:
                        Mainscreen.strOdometer = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("interior3", Mainscreen.strOdometer, strLat, strLong, strdate));
                        break;
                    case 9:
                        Mainscreen.strVehInterior = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("interior2", Mainscreen.strVehInterior, strLat, strLong, strdate));
                        break;
                    case 10:
                        Mainscreen.strRcCopy = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("rc_img", Mainscreen.strRcCopy, strLat, strLong, strdate));
                        break;
                    case 11:
                        Mainscreen.strInsurance = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("il_insurance_certificate", Mainscreen.strInsurance, strLat, strLong, strdate));
                        break;
                    case 12:
                        Mainscreen.strRearLeftTyre = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("tyre1", Mainscreen.strRearLeftTyre, strLat, strLong, strdate));
                        break;
                    case 13:
                        Mainscreen.strRearRightTyre = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("tyre2", Mainscreen.strRearRightTyre, strLat, strLong, strdate));
                        break;
                    case 14:
                        Mainscreen.strFrontLeftTyre = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("tyre3", Mainscreen.strFrontLeftTyre, strLat, strLong, strdate));
                        break;
                    case 15:
                        Mainscreen.strFrontRightTyre = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("tyre4", Mainscreen.strFrontRightTyre, strLat, strLong, strdate));
                        break;
                    case 16:
                        Mainscreen.strDamagePart1 = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("damage1", Mainscreen.strDamagePart1, strLat, strLong, strdate));
                        break;
                    case 17:
                        Mainscreen.strDamagePart2 = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("damage2", Mainscreen.strDamagePart2, strLat, strLong, strdate));
                        break;
                    case 18:
                        Mainscreen.strDamagePart3 = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("damage3", Mainscreen.strDamagePart3, strLat, strLong, strdate));
                        break;
                    case 19:
                        Mainscreen.strDamagePart4 = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("damage4", Mainscreen.strDamagePart4, strLat, strLong, strdate));
                        break;
                    case 20:
                        Mainscreen.strDamagePart5 = strPath + "/" + fname;
                        XMartStep1.Companion.getJsonArrayImgXmart().put(UtilMethods.Companion.getImageObject("damage5", Mainscreen.strDamagePart5, strLat, strLong, strdate));
                        // Setting clickedImageCon to 0 sends the last index of the sequence into
                        // the finishing branch below, whatever mode was active before.
                        XMartStep1.Companion.setClickedImageCon(0);
                        break;
                }
                // A clickedImageCon of 0 means a single shot: the value is set back to 1 and the
                // activity finishes with the path. Any other value keeps the camera open and moves
                // the index on by one. For example, at index 5 the photo goes to strChassis, the
                // index becomes 6 and the title changes to "Engine No Image", while the result is
                // updated for each shot.
                int clickedImageCon;
                clickedImageCon = XMartStep1.Companion.getClickedImageCon();
                if (clickedImageCon == 0) {
                    XMartStep1.Companion.setClickedImageCon(1);
                    returnIntent.putExtra("result", strPath + "/" + fname);
                    returnIntent.putExtra("roatetion", 0);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    // The next capture press takes a picture again, and does not just reset the
                    // toggle.
                    isCamera = false;
                    imageType =  XMartStep1.Companion.getClickedImage() + 1;
                    XMartStep1.Companion.setClickedImage(imageType);
                    Log.i(TAG, "doInBackground: " + imageType);
                    setImageTitle();
                    returnIntent.putExtra("result", strPath + "/" + fname);
                    returnIntent.putExtra("roatetion", 0);
                    setResult(RESULT_OK, returnIntent);

                }
            } catch (Exception e) {
                // Any failure while writing the file or building the entries ends the screen in
                // the same way: clickedImageCon goes back to 0, Mainscreen.shouldExecuteOnResume
                // is set, and the caller receives RESULT_CANCELED with "NoImg".
                Log.i(TAG, "doInBackground: Exception " + e.getMessage());
                XMartStep1.Companion.setClickedImageCon(0);
                Mainscreen.shouldExecuteOnResume = true;
                returnIntent.putExtra("result", "NoImg");
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground, including after finish() has been called
            // there. It enables capture again and requests a fresh location for the next shot.
            super.onPostExecute(aVoid);
            Log.i(TAG, "onPostExecute: ");
            btnCapture.setEnabled(true);
            XMartStep1.Companion.getLocation();
        }
    }

    /**
     * Only btnCapture is registered with this listener. A first press takes a picture. A press
     * while isCamera is true only switches back to the idle icon and takes nothing. Exceptions
     * from takePicture, including a null camera, are logged and not rethrown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCapture:
                if (isCamera == false) {
                    isCamera = true;
                    btnCapture.setBackgroundResource(R.drawable.camera);
                    try {
                        camera.takePicture(null, null, pictureCallback);
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: " + e.getMessage());
                    }
                } else {
                    isCamera = false;
                    btnCapture.setBackgroundResource(R.drawable.dcamera);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound here, and the cancelled "NoImg" result is set on returnIntent.
        super.onDestroy();

        Log.i(TAG, "onDestroy: ");
        unbinder.unbind();
        returnIntent.putExtra("result", "NoImg");
        setResult(RESULT_CANCELED, returnIntent);
        finish();

    }

    @Override
    protected void onPause() {
        // The camera is released whenever the activity leaves the foreground. Preview gets null
        // before release so it stops holding the camera, and the Preview view is removed because
        // onResume adds a new one.
        super.onPause();

        Log.i(TAG, "onPause");
        if (camera != null) {
            camera.stopPreview();
            preview.setCamera(null, this);
            camera.release();
            camera = null;
        }
        frameLayout.removeView(preview);
    }

    @Override
    protected void onResume() {
        // Each resume adds a new full-size Preview to frameLayout that keeps the screen on, resets
        // the zoom counter to 0, and reopens camera id 0.
        super.onResume();

            Log.i(TAG, "onResume");

            preview = new Preview(this, surfaceView);
            preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.addView(preview);
            preview.setKeepScreenOn(true);

            //FOR CAMERA
            numCams = Camera.getNumberOfCameras();
            currentZoomLevel = 0;
            CameraOpen(0, numCams);


    }

    @Override
    public void onBackPressed() {
        // The cancelled "NoImg" result is set before super.onBackPressed, so the caller receives
        // it when the activity closes.
        returnIntent.putExtra("result", "NoImg");
        setResult(RESULT_CANCELED, returnIntent);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult");

    }
}

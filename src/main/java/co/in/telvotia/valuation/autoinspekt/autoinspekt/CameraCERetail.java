/*
 * Runs a full-screen camera screen that captures a numbered series of vehicle inspection photos.
 * The slot being filled is the static ValuationStepOneCE.clickedImage, and clickedImageCon decides
 * whether the series continues or ends. The capture button calls takePicture, and jpegCallback
 * then passes the JPEG bytes to SaveImageTask. On a background thread, SaveImageTask writes the
 * file, stores its path on a Mainscreen field, appends an entry to WebServicesCall.jsonArrayImgCE,
 * and either advances clickedImage or finishes with the path as result. The camera is static and
 * shared: onPause releases it and onResume reopens it. The two registration slots can instead be
 * filled from a picked gallery file through onActivityResult.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import co.in.telvotia.valuation.autoinspekt.oldcamera.CompressImage;
import co.in.telvotia.valuation.autoinspekt.oldcamera.Preview;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneCE;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.RealPathUtil;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Activity class for the capture series; it holds the open camera, the preview surface and the
 * label, flash, focus and gallery controls for the slot being shot.
 */
@SuppressLint("NewApi")
public class CameraCERetail extends CustomActivity {
    /**
     * Log tag taken from the class name, used by every Log call in this activity.
     */
    private final static String TAG = CameraCERetail.class.getSimpleName();
    /**
     * Request code used to pick an image on platforms older than KitKat; onActivityResult handles
     * it in its default branch.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    /**
     * Request code used with ACTION_OPEN_DOCUMENT on KitKat and later; like the other pick code,
     * it reaches the default branch of onActivityResult.
     */
    private static final int PICK_IMAGE_KITKAT_REQUEST = 2;
    /**
     * Set from the resource configuration orientation in onCreate and only logged in onResume.
     */
    public static int intScreenPos = 1;
    /**
     * Static reference to the current instance, used as the Activity argument to GPSTracker,
     * Preview and CompressImage, including from the background task.
     */
    static Activity act;
    /**
     * Static, so the handle outlives a single instance; onPause nulls it so that onResume knows to
     * open the camera again.
     */
    static Camera camera;
    /**
     * Toggle states for the flash, focus and capture buttons; onCreate resets all three because
     * static values carry over into the next instance.
     */
    static Boolean boolFlash = false;
    static Boolean boolFocus = false;
    static Boolean boolCamera = false;
    /**
     * Display rotation last computed by setCameraDisplayOrientation; SaveImageTask returns it as
     * the "roatetion" extra.
     */
    public static int roatetionResult = 0;
    GPSTracker mGPS;
    Context ctx;
    Preview preview;
    Button buttonClick, buttonFlash, buttonAutoFocus, btnFront, btnGalary;
    Camera.Parameters params;
    /**
     * Zoom moves in steps of 5 from 0; numCams is read once in onCreate and decides whether
     * CamaraOpen tries to open the camera at all.
     */
    int currentZoomLevel = 0, numCams, currentCameraId = 0;
    /**
     * One result Intent is reused for every setResult call, so extras from a later call overwrite
     * earlier ones with the same key.
     */
    Intent returnIntent;
    TextView tvName;

    /**
     * Empty callbacks passed to takePicture; only jpegCallback does any work.
     */
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };

    /**
     * The camera calls this with the JPEG bytes. Saving runs on a background thread, and resetCam
     * runs at once on the UI thread, so the label and preview move on before the file is written.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            UtilMethods.Companion.getLocation(getApplicationContext());
            new SaveImageTask().execute(data);
            resetCam();
        }
    };

    /**
     * Builds the screen, shows the label for the current slot, wires every button and opens camera
     * 0 last, so that params is filled before any handler reads it.
     */
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Log.i(TAG, "onCreate");
        ctx = this;
        act = this;
        mGPS = new GPSTracker(act);
        // A window feature must be requested before setContentView, which is why it comes ahead of
        // the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        returnIntent = new Intent();
        boolFlash = false;
        boolFocus = false;
        boolCamera = false;
        buttonClick = findViewById(R.id.btnCapture);
        buttonFlash = findViewById(R.id.btnFlash);
        buttonAutoFocus = findViewById(R.id.btnAutoFouse);
        btnFront = findViewById(R.id.btnFront);
        btnGalary = findViewById(R.id.btnGalary);
        SurfaceView surfaceView = findViewById(R.id.surfaceView);
        tvName = findViewById(R.id.tvName);

        // Preview draws into the layout's SurfaceView and is stacked over the FrameLayout at full
        // size; keeping the screen on stops the display from sleeping while framing a shot.
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(R.id.layout)).addView(preview);
        preview.setKeepScreenOn(true);
        // Flash, focus and camera-switch buttons are hidden, so the only user actions are capture,
        // gallery pick on two slots, zoom and back.
        buttonFlash.setVisibility(View.GONE);
        buttonAutoFocus.setVisibility(View.GONE);
        btnFront.setVisibility(View.GONE);

        intScreenPos = getResources().getConfiguration().orientation;
        numCams = Camera.getNumberOfCameras();

        // Maps slot numbers 1 to 29 to their labels; any other value leaves whatever text the
        // layout gives tvName.
        switch (ValuationStepOneCE.clickedImage) {
            case 1:
                tvName.setText("Front");
                break;
            case 2:
                tvName.setText("Rhside");
                break;
            case 3:
                tvName.setText("Rear");
                break;
            case 4:
                tvName.setText("Lhside");
                break;
            case 5:
                tvName.setText("Engine Component");
                break;
            case 6:
                tvName.setText("Dashboard");
                break;
            case 7:
                tvName.setText("Speedometer");
                break;
            case 8:
                tvName.setText("Chassis IMP");
                break;
            case 9:
                tvName.setText("Chassis");
                break;

            case 10:
                tvName.setText("Big Tyre 1");
                break;
            case 11:
                tvName.setText("Big Tyre 2");
                break;
            case 12:
                tvName.setText("Small Tyre 1");
                break;
            case 13:
                tvName.setText("Small Tyre 2");
                break;
            case 14:
                tvName.setText("Small Tyre 3");
                break;
            case 15:
                tvName.setText("Small Tyre 4");
                break;
            case 16:
                tvName.setText("Small Tyre 5");
                break;
            case 17:
                tvName.setText("Small Tyre 6");
                break;

            case 18:
                tvName.setText("Rc");
                break;
            case 19:
                tvName.setText("Rc Back");
                break;
            case 20:
                tvName.setText("Damage 1");
                break;
            case 21:
                tvName.setText("Damage 2");
                break;
            case 22:
                tvName.setText("Damage 3");
                break;
            case 23:
                tvName.setText("Damage 4");
                break;
            case 24:
                tvName.setText("Insurance Certificate");
                break;
            case 25:
                tvName.setText("Fitness Certificate");
                break;
            case 26:
                tvName.setText("Pollution Certificate");
                break;
            case 27:
                tvName.setText("National Permit");
                break;
            case 28:
                tvName.setText("Road Tax");
                break;
            case 29:
                tvName.setText("Adhar Copy");
                break;

        }

        // Both branches hide the button: INVISIBLE keeps its layout space for the Rc and Rc Back
        // slots (18 and 19), while GONE removes it for every other slot.
        if (ValuationStepOneCE.clickedImage == 18 || ValuationStepOneCE.clickedImage == 19)

        {
            btnGalary.setVisibility(View.INVISIBLE);
        } else {
            btnGalary.setVisibility(View.GONE);
        }
        btnGalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before KitKat the picker uses GET_CONTENT through a chooser; from KitKat on it
                // uses the document picker. Each path has its own request code, but both lead to
                // the same path handling.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent();
                    intent.setType("image/jpeg");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Image"), PICK_IMAGE_REQUEST);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/jpeg");
                    startActivityForResult(intent, PICK_IMAGE_KITKAT_REQUEST);
                }
            }
        });

        // boolCamera is set before takePicture so a second press cannot fire another capture; it
        // returns to false when the save advances to the next slot, or on the next press. Any
        // exception, including a null camera, only shows a toast, and the flag stays true.
        buttonClick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!boolCamera) {
                    boolCamera = true;
                    buttonClick.setBackground(getResources().getDrawable(R.drawable.camera));
                    try {
                        camera.takePicture(shutterCallback, rawCallback, jpegCallback);
                    } catch (Exception exception) {
                        Toast.makeText(getApplicationContext(), "Please Capture Again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    boolCamera = false;
                    buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));
                }
            }
        });

        // Switches between auto and infinity focus modes only when the camera lists them. If auto
        // is missing, the state stays off and a toast is shown; if infinity is missing, the second
        // press changes nothing.
        buttonAutoFocus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<String> supportedFocusModes = params.getSupportedFocusModes();
                if (!boolFocus) {
                    if (supportedFocusModes.contains("auto")) {
                        buttonAutoFocus.setBackground(getResources().getDrawable(R.drawable.focus));
                        boolFocus = true;
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    } else {
                        boolFocus = false;
                        Toast.makeText(getApplicationContext(), "Auto Focuse Not Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (supportedFocusModes.contains("infinity")) {
                        buttonAutoFocus.setBackground(getResources().getDrawable(R.drawable.dfocus));
                        boolFocus = false;
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
                    }
                }
            }
        });
        // getSupportedFlashModes returns null when the camera has no flash, so that case is
        // checked before the list is searched; otherwise the button alternates between auto and
        // off.
        buttonFlash.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<String> supportedFlashModes = params.getSupportedFlashModes();
                if (supportedFlashModes == null) {
                    Toast.makeText(getApplicationContext(), "Flash is Not available", Toast.LENGTH_SHORT).show();
                } else {
                    if (!boolFlash) {
                        if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                            boolFlash = true;
                            buttonFlash.setBackground(getResources().getDrawable(R.drawable.flash));
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                        }
                    } else {
                        if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                            boolFlash = false;
                            buttonFlash.setBackground(getResources().getDrawable(R.drawable.dflash));
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }
                    }
                }
            }
        });

        // The current camera has to be stopped and released first, because Camera.open throws
        // while the device is still held. With more than one camera, the id flips between the back
        // and front constants (0 and 1); with one camera, id 0 is reopened.
        btnFront.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (camera != null) {
                        camera.stopPreview();
                        preview.setCamera(null, act);
                        camera.release();
                        camera = null;
                    }
                } catch (Exception exception) {
                    Log.i(TAG, "Exception: " + exception.getMessage());
                }
                if (Camera.getNumberOfCameras() > 1) {
                    if (currentCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        currentCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    } else {
                        currentCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                    }
                }
                camera = Camera.open(currentCameraId);
                setCameraDisplayOrientation(CameraCERetail.this, 0, camera);
                try {
                    camera.setPreviewDisplay(preview.mHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (camera != null) {
                    camera.startPreview();
                    preview.setCamera(camera, act);
                }
            }
        });
        // Opens camera 0 when numCams is positive; on a device with no camera nothing is opened
        // and camera stays null.
        CamaraOpen(0, numCams);
    }

    /**
     * Opens camera cameraId, sets up zoom, then auto flash, then the best focus mode, starts the
     * preview and hands the camera to Preview. Flash and focus sit in their own try blocks, so a
     * missing mode list there does not stop the preview; a RuntimeException from open or the other
     * steps only logs and shows a toast.
     */
    public void CamaraOpen(int cameraId, int cNum) {
        if (0 < cNum) {
            try {
                camera = Camera.open(cameraId);
                params = camera.getParameters();
                ZoomControls zoomControls = findViewById(R.id.CAMERA_ZOOM_CONTROLS);
                if (params.isZoomSupported()) {
                    // Zoom is capped at half the camera's maximum and moves in steps of 5. For
                    // example, with getMaxZoom 33 the cap is 16, so the levels go 0, 5, 10, 15 and
                    // then 20, because 15 is still below 16; zooming out steps back to exactly 0.
                    final int max_ZOOM = params.getMaxZoom() / 2;
                    Log.i("max ZOOM ", "is " + max_ZOOM);
                    zoomControls.setIsZoomInEnabled(true);
                    zoomControls.setIsZoomOutEnabled(true);
                    zoomControls.setOnZoomInClickListener(v -> {
                        try {
                            if (currentZoomLevel < max_ZOOM) {
                                currentZoomLevel = currentZoomLevel + 5;
                                params.setZoom(currentZoomLevel);
                                params = setParams(params);
                                camera.setParameters(params);
                            }
                        } catch (Exception exception) {
                            Log.i(TAG, "onClick: " + exception.getMessage());
                        }
                    });

                    zoomControls.setOnZoomOutClickListener(v -> {
                        try {
                            if (currentZoomLevel > 0) {
                                currentZoomLevel = currentZoomLevel - 5;
                                params.setZoom(currentZoomLevel);
                                params = setParams(params);
                                camera.setParameters(params);
                            }
                        } catch (Exception exception) {
                            Log.i(TAG, "onClick: " + exception.getMessage());
                        }
                    });
                }
                try {
                    // Flash starts in auto whenever the camera lists it, and boolFlash is set to
                    // match so a later toggle would switch it off.
                    List<String> supportedFlashModes = params.getSupportedFlashModes();
                    if (supportedFlashModes.contains("auto")) {
                        boolFlash = true;
                        buttonFlash.setBackground(getResources().getDrawable(R.drawable.flash));
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                        params = setParams(params);
                        camera.setParameters(params);
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Continuous-picture focus is tried first because it keeps refocusing without
                    // a trigger; auto is the fallback, and with neither a toast is shown.
                    List<String> supportedFocusModes = params.getSupportedFocusModes();
                    if (supportedFocusModes.contains("continuous-picture")) {
                        buttonAutoFocus.setBackground(getResources().getDrawable(R.drawable.focus));
                        boolFocus = true;
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        params = setParams(params);
                        camera.setParameters(params);
                    } else if (supportedFocusModes.contains("auto")) {
                        buttonAutoFocus.setBackground(getResources().getDrawable(R.drawable.focus));
                        boolFocus = true;
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        params = setParams(params);
                        camera.setParameters(params);
                    } else {
                        boolFocus = false;
                        Toast.makeText(getApplicationContext(), "Auto Focuse Not Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                // Preview is started on the camera before it is passed to Preview.setCamera;
                // camera is not null here once open has returned.
                if (camera != null) {
                    camera.startPreview();
                    preview.setCamera(camera, act);
                }
            } catch (RuntimeException exception) {
                Log.e(TAG, exception.toString());
                Toast.makeText(ctx, getString(R.string.camera_not_found), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * onCreate has already opened the camera on first launch, so this only reopens it after
     * onPause released it or after an earlier open failed.
     */
    protected void onResume() {
        super.onResume();
        Log.e("ScreenPos", String.valueOf(intScreenPos));
        if (camera == null) {
            CamaraOpen(0, numCams);
        }

    }

    /**
     * Releases the camera so other apps can use it while this screen is hidden. It is detached
     * from Preview before release, and the static field is cleared so onResume opens a fresh one.
     */
    protected void onPause() {
        try {
            if (camera != null) {
                camera.stopPreview();
                preview.setCamera(null, act);
                camera.release();
                camera = null;
            }
        } catch (Exception exception) {
            Log.i(TAG, "Exception: " + exception.getMessage());
        }
        super.onPause();
    }

    /**
     * Runs right after a capture is handed to the save task, while clickedImage still holds the
     * slot just shot. When clickedImageCon is 0 the series is ending and only "Please Wait" is
     * shown.
     */
    private void resetCam() {
        buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));
        if (ValuationStepOneCE.clickedImageCon == 0) {
            tvName.setText("Please Wait");

        } else {
            // Label of the next image in the sequence
            switch (ValuationStepOneCE.clickedImage) {
                // Each case is one ahead of onCreate's table, because the save task increments
                // clickedImage later. For example, after slot 1 (Front) is shot, the label reads
                // "Rhside", the label onCreate shows for slot 2.
                case 1:
                    tvName.setText("Rhside");
                    break;
                case 2:
                    tvName.setText("Rear");
                    break;
                case 3:
                    tvName.setText("Lhside");
                    break;


                case 4:
                    tvName.setText("Engine Component");
                    break;
                case 5:
                    tvName.setText("Dashboard");
                    break;
                case 6:
                    tvName.setText("Speedometer");
                    break;
                case 7:
                    tvName.setText("Chassis IMP");
                    break;
                case 8:
                    tvName.setText("Chassis");
                    break;

                case 9:
                    tvName.setText("Big Tyre 1");
                    break;
                case 10:
                    tvName.setText("Big Tyre 2");
                    break;
                case 11:
                    tvName.setText("Small Tyre 1");
                    break;
                case 12:
                    tvName.setText("Small Tyre 2");
                    break;
                case 13:
                    tvName.setText("Small Tyre 3");
                    break;
                case 14:
                    tvName.setText("Small Tyre 4");
                    break;
                case 15:
                    tvName.setText("Small Tyre 5");
                    break;
                case 16:
                    tvName.setText("Small Tyre 6");
                    break;

                case 17:
                    tvName.setText("Rc");
                    break;
                case 18:
                    tvName.setText("Rc Back");
                    break;
                case 19:
                    tvName.setText("Damage 1");
                    break;
                case 20:
                    tvName.setText("Damage 2");
                    break;
                case 21:
                    tvName.setText("Damage 3");
                    break;
                case 22:
                    tvName.setText("Damage 4");
                    break;
                case 23:
                    tvName.setText("Insurance Certificate");
                    break;
                case 24:
                    tvName.setText("Fitness Certificate");
                    break;
                case 25:
                    tvName.setText("Pollution Certificate");
                    break;
                case 26:
                    tvName.setText("National Permit");
                    break;
                case 27:
                    tvName.setText("Road Tax");
                    break;
                case 28:
                    tvName.setText("Adhar Copy");
                    break;

            }
            // Slots 17 and 18 lead into 18 and 19, the two slots where onCreate gives the gallery
            // button INVISIBLE rather than GONE.
            if (ValuationStepOneCE.clickedImage == 17 || ValuationStepOneCE.clickedImage == 18)

            {
                btnGalary.setVisibility(View.INVISIBLE);
            } else {
                btnGalary.setVisibility(View.GONE);
            }

            // takePicture stops the preview, so it must be started again before the next slot can
            // be framed and shot.
            if (camera != null) {
                camera.startPreview();
                preview.setCamera(camera, act);
            }
        }
    }

    /**
     * Handles a file picked for a slot. A null data Intent, as from a cancelled picker, is
     * ignored, and request code 3 does nothing. Every other code turns the returned Uri into a
     * file path with the RealPathUtil variant for the running platform.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "onActivityResult: ");
        if (data == null)
            return;
        switch (requestCode) {
            case 3:
                break;
            default:

                String filePath;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    filePath = RealPathUtil.getRealPathFromURI_BelowAPI11(this, data.getData());
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    filePath = RealPathUtil.getRealPathFromURI_API11to18(this, data.getData());
                } else {
                    filePath = RealPathUtil.getRealPathFromURI_API19(this, data.getData());
                }

                // Only the Rc and Rc Back slots store the picked path on Mainscreen; other slots
                // keep only the value in the returned Intent.
                if (ValuationStepOneCE.clickedImage == 18)
                    Mainscreen.strRc = filePath;
                else if (ValuationStepOneCE.clickedImage == 19)
                    Mainscreen.strRcBack = filePath;

                // Ends the series with the picked path and rotation "0" as a string, unlike the
                // capture path, which passes the int rotation.
                if (ValuationStepOneCE.clickedImageCon == 0) {
                    returnIntent.putExtra("result", filePath);
                    returnIntent.putExtra("roatetion", "0");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    boolCamera = false;
                    // The series goes on in a new CameraCERetail started from the step fragment's
                    // activity. Its result goes to that activity, not to this one, which then
                    // finishes.
                    ValuationStepOneCE.clickedImage++;
                    Intent i = new Intent(ValuationStepOneCE.activity, CameraCERetail.class);
                    ValuationStepOneCE.activity.startActivityForResult(i, 1);
                    this.finish();
                }
                break;
        }
    }

    /**
     * Broadcasts a media-scan request for the file so that gallery apps index it.
     */
    private void refreshGallery(File imageFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns true only if some supported preview size matches both width and height exactly; the
     * loop stops at the first match.
     */
    public static boolean isSupportedSize(int width, int height, Camera camera) {
        Camera.Parameters params = camera.getParameters();
        boolean supported = false;
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            if (size.width == width && size.height == height) {
                Log.i("debug", "sizes supported!");
                supported = true;
                break;
            }
        }
        return supported;
    }

    /**
     * Picks the supported preview size with the largest area that fits within both bounds, or null
     * if none fits. For example, with bounds 1280x720 and sizes 1920x1080, 1280x720 and 640x480,
     * it returns 1280x720. Among sizes of equal area the first listed is kept, because the
     * comparison is strict.
     */
    public static Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {
        Camera.Size maxSize = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            boolean b = size.width <= width && size.height <= height;
            if (b) {
                if (maxSize == null) {
                    maxSize = size;
                } else if (size.width * size.height > maxSize.width * maxSize.height) {
                    maxSize = size;
                }
            }
        }
        return maxSize;
    }


    /**
     * Works out the preview rotation from the sensor mounting angle of camera cId and the current
     * display rotation, applies it to the preview and to captured JPEGs, and saves it in
     * roatetionResult.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cId, Camera camera) {
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cId, camInfo);
        int rotation = ((activity.getWindowManager().getDefaultDisplay().getRotation()));
        int degrees = 0;
        switch (rotation) {

            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;

        }
        int resultRotation;
        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front sensor at 270 with the display at 0 gives 270, and the mirror step
            // gives (360 - 270) % 360 = 90.
            resultRotation = (camInfo.orientation + degrees) % 360;
            resultRotation = (360 - resultRotation) % 360; // compensate the mirror
        } else { // back-facing
            // Example: a back sensor at 90 with the display at 0 gives (90 - 0 + 360) % 360 = 90;
            // adding 360 keeps the result from going negative when degrees is larger than the
            // orientation.
            resultRotation = (camInfo.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(resultRotation);
        roatetionResult = resultRotation;
        Camera.Parameters params = camera.getParameters();

        if (degrees == 90 && degrees == 270) {
            params.set("orientation", "portrait");
        } else {
            params.set("orientation", "landscape");
        }
        // setRotation makes the driver rotate the JPEG, or tag its EXIF orientation, by the same
        // angle as the preview.
        params.setRotation(resultRotation);
        params = setParams(params);
        camera.setParameters(params);
    }

    protected void onDestroy() {
        super.onDestroy();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Returns a new bitmap rotated by angle degrees about the origin; createBitmap sizes it to the
     * rotated bounds, so a 400x300 source turned 90 degrees comes back 300x400. The filter flag
     * smooths the resampling.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Back ends the series: clickedImageCon is set to 1, Mainscreen is told to run its resume
     * work, and the caller gets "NoImg" with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        ValuationStepOneCE.clickedImageCon = 1;
        Mainscreen.shouldExecuteOnResume = true;
        returnIntent.putExtra("result", "NoImg");
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Saves one captured JPEG off the UI thread and records it against the current slot; it relies
     * on the statics clickedImage and clickedImageCon that the UI thread also reads.
     */
    private class SaveImageTask extends AsyncTask<byte[], Void, Void> {

        @Override
        protected Void doInBackground(byte[]... data) {
            try {
                // The folder is <external storage>/<app name>, with the lead id added as a
                // subfolder when it is set and not empty; the file name is the current time in
                // milliseconds plus ".jpg".
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name);

                if (Mainscreen.strLeadId != null && !Mainscreen.strLeadId.equals("")) {
                    path = path + "/" + Mainscreen.strLeadId;
                }
                File dir = new File(path);
                // The result of mkdirs is ignored; if the folder can't be made, opening the stream
                // fails and the catch below cancels the series.
                dir.mkdirs();
                String fileName = System.currentTimeMillis() + ".jpg";
                createOriginalJPGImageFile(fileName, data[0]);
                File output = new File(dir, fileName);

                FileOutputStream fileOutputStream = new FileOutputStream(output);

                // The stream is closed in finally, so it is released even when write or flush
                // throws.
                try {
                    fileOutputStream.write(data[0]);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }


                Log.i(TAG, "onPictureTaken - wrote bytes: " + data[0].length
                        + " to " + output.getAbsolutePath());
                String lati, longi, dateTime;
                // Coordinates are turned into strings by concatenation and sent with a timestamp
                // in each image entry.
                lati = "" + mGPS.getLatitude();
                longi = "" + mGPS.getLongitude();
                dateTime = UtilMethods.Companion.getDateTimeSeconds();
                CompressImage.CompressImageNew(path + "/" + fileName, 0, act);

                // Each slot from 1 to 29 stores the saved path on its own Mainscreen field and
                // appends an entry under its own key. Slot 23 ends the series unless strIs_gps is
                // "1", and slot 29 always ends it.
                switch (ValuationStepOneCE.clickedImage) {
                    case 1:
                        Mainscreen.strfront = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("front_img", Mainscreen.strfront, lati, longi, dateTime));
                        break;
                    case 2:
                        Mainscreen.strRhside = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("right_side", Mainscreen.strRhside, lati, longi, dateTime));
                        break;
                    case 3:
                        Mainscreen.strRear = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("rear_img", Mainscreen.strRear, lati, longi, dateTime));
                        break;
                    case 4:
                        Mainscreen.strLhside = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("left_side", Mainscreen.strLhside, lati, longi, dateTime));
                        break;
                    case 5:
                        Mainscreen.strEngComp = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("engine_img", Mainscreen.strEngComp, lati, longi, dateTime));
                        break;
                    case 6:
                        Mainscreen.strDashBoard = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("interior1", Mainscreen.strDashBoard, lati, longi, dateTime));
                        break;
                    case 7:
                        Mainscreen.strOdometer = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("interior3", Mainscreen.strOdometer, lati, longi, dateTime));
                        break;
                    case 8:
                        Mainscreen.strChassis = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("chassis_imprint", Mainscreen.strChassis, lati, longi, dateTime));
                        break;
                    case 9:
                        Mainscreen.strMore = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("chassis_num", Mainscreen.strMore, lati, longi, dateTime));
                        break;

                    case 10:
                        Mainscreen.strBigT1 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre1", Mainscreen.strBigT1, lati, longi, dateTime));
                        break;
                    case 11:
                        Mainscreen.strBigT2 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre2", Mainscreen.strBigT2, lati, longi, dateTime));

                        break;
                    case 12:
                        Mainscreen.strSMT1 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre3", Mainscreen.strSMT1, lati, longi, dateTime));
                        break;
                    case 13:
                        Mainscreen.strSMT2 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre4", Mainscreen.strSMT2, lati, longi, dateTime));
                        break;
                    case 14:
                        Mainscreen.strSMT3 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre5", Mainscreen.strSMT3, lati, longi, dateTime));
                        break;
                    case 15:
                        Mainscreen.strSMT4 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre6", Mainscreen.strSMT4, lati, longi, dateTime));
                        break;
                    case 16:
                        Mainscreen.strSMT5 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre7", Mainscreen.strSMT5, lati, longi, dateTime));
                        break;
                    case 17:
                        Mainscreen.strSMT6 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("tyre8", Mainscreen.strSMT6, lati, longi, dateTime));
                        break;
                    case 18:
                        Mainscreen.strRc = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("rc_img", Mainscreen.strRc, lati, longi, dateTime));
                        break;
                    case 19:
                        Mainscreen.strRcBack = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("rc_back", Mainscreen.strRcBack, lati, longi, dateTime));
                        break;

                    case 20:
                        Mainscreen.strDmg1 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("damage1", Mainscreen.strDmg1, lati, longi, dateTime));
                        break;
                    case 21:
                        Mainscreen.strDmg2 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("damage2", Mainscreen.strDmg2, lati, longi, dateTime));
                        break;
                    case 22:
                        Mainscreen.strDmg3 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("damage3", Mainscreen.strDmg3, lati, longi, dateTime));
                        break;
                    case 23:
                        Mainscreen.strDmg4 = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("damage4", Mainscreen.strDmg4, lati, longi, dateTime));
                        if (!Mainscreen.strIs_gps.equals("1")) {
                            ValuationStepOneCE.clickedImageCon = 0;
                        }
                        break;

                    case 24:
                        Mainscreen.strins_cert = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("il_insurance_certificate", Mainscreen.strins_cert, lati, longi, dateTime));
                        break;
                    case 25:
                        Mainscreen.strfit_cert = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("il_fitness_certificate", Mainscreen.strfit_cert, lati, longi, dateTime));
                        break;
                    case 26:
                        Mainscreen.strpol_cert = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("il_pollution_certificate", Mainscreen.strpol_cert, lati, longi, dateTime));
                        break;
                    case 27:
                        Mainscreen.strnp = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("il_national_permit", Mainscreen.strnp, lati, longi, dateTime));
                        break;
                    case 28:
                        Mainscreen.strroad_tax = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("il_road_tax", Mainscreen.strroad_tax, lati, longi, dateTime));
                        break;
                    case 29:
                        Mainscreen.stradhar_copy = path + "/" + fileName;
                        WebServicesCall.jsonArrayImgCE.put(UtilMethods.Companion.getImageObject("il_adhar_copy_or_number", Mainscreen.stradhar_copy, lati, longi, dateTime));
                        ValuationStepOneCE.clickedImageCon = 0;
                        break;
                }

                // When the series has ended, the saved path and int rotation are returned with
                // RESULT_OK; otherwise the capture flag is cleared and clickedImage moves to the
                // next slot for the next press.
                if (ValuationStepOneCE.clickedImageCon == 0) {
                    returnIntent.putExtra("result", path + "/" + fileName);
                    returnIntent.putExtra("roatetion", roatetionResult);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    boolCamera = false;
                    ValuationStepOneCE.clickedImage++;
                }
            } catch (Exception exception) {
                ValuationStepOneCE.clickedImageCon = 0;
                Mainscreen.shouldExecuteOnResume = true;
                returnIntent.putExtra("result", "NoImg");

                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
            return null;
        }

    }

}

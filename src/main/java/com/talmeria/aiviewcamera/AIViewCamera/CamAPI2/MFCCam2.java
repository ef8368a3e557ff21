/*
 * Wraps the Camera2 API for one camera at a time. getCamerasList maps lens facings to camera ids,
 * and selectCamera picks one and builds a JPEG ImageReader at its largest listed output size. open
 * starts the device and, once a TextureView surface exists, opens a capture session that feeds
 * both the preview and the reader. The expected order is selectCamera, open, wait for
 * onCameraReady, then startPreview and takePicture, and finally close. Captured images, readiness,
 * disconnects and errors all reach the caller through the single Cam2CallBack, while the flash
 * choice is a flag read whenever a request is configured.
 */
package com.talmeria.aiviewcamera.AIViewCamera.CamAPI2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talmeria.aiviewcamera.R;

import java.util.Arrays;
import java.util.Collections;

public class MFCCam2 {

    private static final String TAG = MFCCam2.class.getSimpleName();

    private Context context;
    private CameraManager cameraManager;
    /**
     * Ids keyed by facing: 0 front, 1 back, 2 external. The map is rebuilt from scratch on every
     * getCamerasList call.
     */
    private SparseArray<String> camerasList;
    private Cam2CallBack cameraCallback;
    private ImageReader imageReader;
    /**
     * Set by selectCamera, and null after an unknown id, in which case a later open call fails and
     * reports through notifyError.
     */
    private String currentCamera;
    private CameraDevice cameraDevice;
    private CameraCaptureSession cameraCaptureSession;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    /**
     * Preview request builder shared by setupPreview_, setCaptureSetting and startPreview. It is
     * null until the device has opened.
     */
    private CaptureRequest.Builder captureRequestBuilder;
    private CameraCharacteristics cameraCharacteristics;
    /**
     * Refreshed from FLASH_INFO_AVAILABLE before each use, so its stored value only matters while
     * cameraCharacteristics is null.
     */
    private boolean isFlashSupported;
    /**
     * User flash choice toggled by switchFlash. It only decides which auto-exposure mode
     * setAutoFlash writes.
     */
    private boolean isTorchOn = false;

    public MFCCam2(Context context) {
        this.context = context;
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setCameraCallback(Cam2CallBack cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    /**
     * camerasList is replaced before the try, so when the query throws, the field holds an empty
     * map while null is returned. When two cameras share a facing, the one listed later overwrites
     * the earlier, so at most one id per facing survives. Cameras that report no LENS_FACING are
     * skipped.
     */
    public SparseArray<String> getCamerasList() {
        camerasList = new SparseArray<>();
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                Integer cameraFacing = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
                if (cameraFacing == null) {
                    continue;
                }
                // keyed by the lens facing value
                switch (cameraFacing) {
                    case CameraCharacteristics.LENS_FACING_BACK:
                        camerasList.put(1, cameraId);
                        break;
                    case CameraCharacteristics.LENS_FACING_FRONT:
                        camerasList.put(0, cameraId);
                        break;
                    case CameraCharacteristics.LENS_FACING_EXTERNAL:
                        // External lenses are recorded only from API 23 upward. On older releases
                        // they are left out of the map.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            camerasList.put(2, cameraId);
                        }
                        break;
                }
            }
            return camerasList;
        }
        catch (Exception e) {
            notifyError("getCamerasList() :: " + e.getMessage());
            return null;
        }
    }

    /**
     * Builds the camera list lazily if it was never queried. SparseArray.indexOfValue compares
     * with ==, so cameraId must be the same String object held in the map, not an equal copy;
     * otherwise the id counts as unknown, currentCamera becomes null and an error is reported. On
     * success it stores the characteristics used for flash checks and creates the reader that open
     * and takePicture depend on, so it must run before open.
     */
    public void selectCamera(String cameraId) {
        if (camerasList == null) {
            getCamerasList();
        }
        if (camerasList.indexOfValue(cameraId) < 0) {
            cameraId = null;
        }
        currentCamera = cameraId;
        if (cameraId == null) {
            notifyError("Camera id not found.");
            return;
        }
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                //use the largest available size
                Size largestSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.YUV_420_888)), new CompareSizesByArea());
                imageReader = ImageReader.newInstance(largestSize.getWidth(), largestSize.getHeight(), ImageFormat.JPEG, 2);
                // The listener is attached with backgroundHandler as it stands now. Before the
                // first open that handler is null, so the listener uses the looper of the calling
                // thread. The reader holds at most two images at once.
                imageReader.setOnImageAvailableListener(onImageAvailable, backgroundHandler);
            } else {
                notifyError("Could not get configuration map.");
            }
        } catch (Exception e) {
            notifyError(" selectCamera() :: " + e.getMessage());
        }
    }

    /**
     * Combines the lens orientation from the legacy Camera API with the display rotation. It
     * requires currentCamera to be a decimal integer id and context to be an Activity; otherwise
     * parseInt or the cast throws a RuntimeException, which takePicture catches and logs.
     */
    private int getJpegOrientation() throws RuntimeException {
        int degrees;
        android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(Integer.parseInt(currentCamera), cameraInfo);

        int deviceOrientation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        switch (deviceOrientation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            // ROTATION_0 and any unexpected value both count as 0 degrees.
            default:
                degrees = 0;
                break;
        }
        if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front lens the display rotation is added. Example: sensor 270 with display at
            // 0 gives 270. For a back lens it is subtracted: sensor 90 with display at 270 gives
            // (90 - 270 + 360) % 360 = 180.
            return (cameraInfo.orientation + degrees) % 360;
        } else {
            return (cameraInfo.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Starts a new handler thread, then asks for the id chosen by selectCamera. onOpened stores
     * the device and passes control to setupPreview. A SecurityException from openCamera, despite
     * the throws clause, is caught below and reported through notifyError.
     */
    public void open(int templateType, TextureView outputSurface) throws SecurityException {
        startBackgroundThread();
        try {
            //CAMERA PERMISSION ISN'T CHECKED
            cameraManager.openCamera(currentCamera, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    setupPreview(templateType, outputSurface);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // cameraDevice is not cleared here, so a later close still closes the device
                    // and stops the thread.
                    if (cameraCallback != null) {
                        cameraCallback.onError("Camera device is no longer available for use.");
                        cameraCallback.onCameraDisconnected();
                    }
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    // Codes 1 to 5 each get their own message. Any other code is ignored without
                    // notification.
                    switch (error) {
                        case 1:
                            notifyError("Camera device is in use already.");
                            break;
                        case 2:
                            notifyError("Camera device could not be opened because there are too many other open camera devices.");
                            break;
                        case 3:
                            notifyError("Camera device could not be opened due to a device policy.");
                            break;
                        case 4:
                            notifyError("Camera device has encountered a fatal error.");
                            break;
                        case 5:
                            notifyError("Camera service has encountered a fatal error.");
                            break;
                    }
                }

                @Override
                public void onClosed(CameraDevice camera) {
                    super.onClosed(camera);
                }
            }, backgroundHandler);
        } catch (Exception e) {
            notifyError(" open() :: " + e.getMessage());
        }
    }

    /**
     * Builds the preview request for the TextureView surface and opens one session with both the
     * preview and reader surfaces, so stills can later go to the reader without reconfiguring. It
     * needs an available surface texture and a reader from selectCamera; a missing reader throws,
     * and the catch reports it.
     */
    private void setupPreview_(int templateType, TextureView outputSurface) {
        Surface surface = new Surface(outputSurface.getSurfaceTexture());
        try {
            captureRequestBuilder = cameraDevice.createCaptureRequest(templateType);
            captureRequestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // If close cleared the device before configuration finished, the session is
                    // not stored.
                    if (null == cameraDevice) {
                        return;
                    }
                    cameraCaptureSession = session;
                    // Autofocus, flash mode and the ready signal are all applied only when a
                    // callback is registered.
                    if (cameraCallback != null) {
                        //Set AF Mode
                        captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        //Set AutoFlash mode
                        setAutoFlash(captureRequestBuilder);
                        //notify that the camera is ready
                        cameraCallback.onCameraReady();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    notifyError("Could not configure capture session.");
                }
            }, backgroundHandler);
        } catch (Exception e) {
            notifyError(" setupPreview_() :: " + e.getMessage());
        }
    }

    /**
     * When the texture already exists, the session is built first and the view resized after.
     * Otherwise both steps wait for onSurfaceTextureAvailable, where the resize runs first using
     * the size reported there.
     */
    private void setupPreview(int templateType, TextureView outputSurface) {
        if (outputSurface.isAvailable()) {
            setupPreview_(templateType, outputSurface);
            setAspectRatioTextureView(outputSurface, outputSurface.getWidth(), outputSurface.getHeight());
        } else {
            outputSurface.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    setAspectRatioTextureView(outputSurface, width, height);
                    setupPreview_(templateType, outputSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    /**
     * Only edits the builder. The value takes effect the next time startPreview builds the
     * repeating request, and before the device opens the call does nothing.
     */
    public <T> void setCaptureSetting(CaptureRequest.Key<T> key, T value) {
        if (captureRequestBuilder != null) {
            captureRequestBuilder.set(key, value);
        }
    }

    /**
     * Gives the view exactly the requested size as FrameLayout parameters, then applies the
     * rotation transform for that size.
     */
    private void setAspectRatioTextureView(TextureView textureView, int previewWidth, int previewHeight) {
        textureView.setLayoutParams(new FrameLayout.LayoutParams(previewWidth, previewHeight));
        rotatePreview(textureView, previewWidth, previewHeight);
    }

    //Rotating Camera Preview
    private void rotatePreview(TextureView previewSurface, int previewWidth, int previewHeight) {
        // A transform is set only for 90 and 270 degree display rotations; at 0 or 180 the view
        // keeps whatever transform it had. The target rect swaps the view's width and height and
        // is centred on the preview centre.
        if (previewSurface == null) {
            return;
        }
        Matrix matrix = new Matrix();
        int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        RectF previewRect = new RectF(0, 0, previewWidth, previewHeight);
        RectF rectF = new RectF(0, 0, previewSurface.getHeight(), previewSurface.getWidth());
        float centerX = previewRect.centerX();
        float centerY = previewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            rectF.offset(centerX - rectF.centerX(), centerY - rectF.centerY());
            matrix.setRectToRect(previewRect, rectF, Matrix.ScaleToFit.FILL);
            // The larger ratio is used for both axes. Example: a 1920x1080 preview on a 1280x720
            // view gives max(1.5, 1.5) = 1.5.
            float scale = Math.max((float) previewWidth / previewSurface.getWidth(),
                    (float) previewHeight / previewSurface.getHeight());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 has value 1, giving 90 * (1 - 2) = -90 degrees. ROTATION_270 has value
            // 3, giving 90 degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
            previewSurface.setTransform(matrix);
        }
    }

    /**
     * Posts the work 100 ms later on a Handler bound to the calling thread's looper, so the call
     * must come from a looper thread such as the main thread. It does nothing if the device or
     * session is not ready yet, and calling it after onCameraReady avoids that. Each call builds a
     * fresh request from the shared builder.
     */
    public void startPreview() {
        new Handler().postDelayed(() -> {
            try {
                if (null == cameraDevice) {
                    return;
                }
                if (null == cameraCaptureSession) {
                    return;
                }
                cameraCaptureSession.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler);
            } catch (Exception e) {
                notifyError(" startPreview() :: " + e.getMessage());
            }
        }, 100);
    }

    /**
     * The session is closed before the device. The background thread is stopped only when a device
     * was open. Failures are only logged and never reach the callback.
     */
    public void close() {
        try {
            if (cameraCaptureSession != null) {
                cameraCaptureSession.abortCaptures();
                cameraCaptureSession.close();
                cameraCaptureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                stopBackgroundThread();
                cameraDevice = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in closing MFCCam2: close() :: " + e.getMessage());
        }
    }

    /**
     * Uses the same 100 ms delay and looper requirement as startPreview. It builds a separate
     * still request that targets only the reader, so the JPEG arrives through onImageAvailable
     * rather than on the preview.
     */
    public void takePicture() {
        new Handler().postDelayed(() -> {
            try {
                if (null == cameraDevice) {
                    return;
                }
                if (null == cameraCaptureSession) {
                    return;
                }
                //Get flash info
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (cameraCharacteristics != null) {
                        isFlashSupported = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    }
                }
                final CaptureRequest.Builder captureBuilder =
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                captureBuilder.addTarget(imageReader.getSurface());
                captureBuilder.set(CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE, CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY);
                //Set AF Mode
                captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                //Set AutoFlash mode
                setAutoFlash(captureBuilder);
                // Orientation
                int rotation = getJpegOrientation();
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, rotation);
                // Pending and in-progress captures in the session are discarded before the still
                // request is queued.
                cameraCaptureSession.abortCaptures();
                cameraCaptureSession.capture(captureBuilder.build(), null, backgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                Log.e(TAG, "Exception in takePicture() :: " + e.getMessage());
            }
        }, 100);
    }

    /**
     * Runs each time the reader has a frame ready. The image is acquired only when a callback is
     * registered, and it is closed as soon as onPicture returns, so the callback must copy
     * whatever it needs instead of keeping the Image.
     */
    private ImageReader.OnImageAvailableListener onImageAvailable = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = null;
            try {
                if (cameraCallback != null) {
                    image = imageReader.acquireLatestImage();
                    cameraCallback.onPicture(image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only the image is let go: the reader stays open for the next capture.
                if (image != null) {
                    image.close();
                }
            }
        }
    };

    /**
     * Refreshes flash availability. On a device without flash it shows a dialog and leaves the
     * flag unchanged. Otherwise it flips isTorchOn and swaps the button background to match. The
     * camera hardware is not touched here; the choice reaches it only when setAutoFlash next
     * configures a request.
     */
    public void switchFlash(Button flash) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (cameraCharacteristics != null) {
                isFlashSupported = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            }
        }
        if (!isFlashSupported) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setMessage("Sorry, your device doesn't support flash light!!");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) -> dialog.dismiss());
            alertDialog.show();
            return;
        }
        try {
            if (!isTorchOn) {
                //Turn on Flash
                flash.setBackground(context.getResources().getDrawable(R.drawable.flash));
                isTorchOn = true;
            } else {
                //Turn off Flash
                flash.setBackground(context.getResources().getDrawable(R.drawable.dflash));
                isTorchOn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves CONTROL_AE_MODE untouched when no flash is reported. Example: with flash present and
     * isTorchOn false, the mode written is CONTROL_AE_MODE_ON.
     */
    private void setAutoFlash(CaptureRequest.Builder requestBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (cameraCharacteristics != null) {
                isFlashSupported = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            }
        }
        if (isFlashSupported) {
            //AUTO FLASH, or no flash while the flash button is off
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, isTorchOn ? CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH : CaptureRequest.CONTROL_AE_MODE_ON);
        }
    }

    /**
     * Messages are forwarded and logged only when a callback is registered; with none, they are
     * dropped.
     */
    private void notifyError(String message) {
        if (cameraCallback != null) {
            cameraCallback.onError(message);
            Log.e(TAG, "Exception in MFCCam2 : " + message);
        }
    }

    /**
     * backgroundHandler is bound to the main looper, so every camera, session and reader callback
     * given this handler runs on the main thread. Each open call starts a new HandlerThread and
     * replaces the reference to any earlier one.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("MFCCam2");
        backgroundThread.start();
        backgroundHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * quitSafely lets queued messages finish before join waits for the thread. If the wait is
     * interrupted, the fields keep their values and an error is reported.
     */
    private void stopBackgroundThread() {
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            notifyError(" stopBackgroundThread() :: " + e.getMessage());
        }
    }

}

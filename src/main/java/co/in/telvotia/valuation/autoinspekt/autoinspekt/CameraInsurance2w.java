/*
 * Runs a full-screen capture screen for a numbered series of up to 20 labelled inspection photos
 * using the legacy android.hardware.Camera API. onCreate wires the capture, flash, focus,
 * camera-switch and zoom controls, then CamaraOpen opens camera 0, applies orientation, zoom,
 * flash and focus settings and starts the preview; onPause releases the camera and onResume
 * reopens it. A capture hands the JPEG bytes to SaveImageTask, which writes the file, stores its
 * path in a PIMainscreen field and a tagged object in WebServicesCall.jsonArrayImagesIns2W, then
 * either finishes with the path or advances ValuationStepOneIns2w.clickedImage to the next shot.
 * The static camera handle, toggle flags and roatetionResult are shared by the click handlers, the
 * background task and the static helpers.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import co.in.telvotia.valuation.autoinspekt.oldcamera.CompressImage;
import co.in.telvotia.valuation.autoinspekt.oldcamera.Preview;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationStepOneIns2w;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@SuppressLint("NewApi")
public class CameraInsurance2w extends CustomActivity {

	/**
	 * Draws frames for the current camera; it is given the camera after startPreview and null
	 * before each release.
	 */
	Preview preview;
	/**
	 * Single camera handle used by every handler and lifecycle method; null while released, which
	 * is what onResume checks to decide whether to reopen.
	 */
	static Camera camera;

	Context ctx;

	Button buttonAutoFocus, buttonFlash, buttonClick;

	Button btnFront;

	TextView tvName;

	GPSTracker mGPS;

	/**
	 * Read once in onCreate; CamaraOpen opens nothing when it is 0.
	 */
	int numCams;

	/**
	 * Read from the camera in CamaraOpen and reused by the flash, focus and zoom handlers; every
	 * change passes through setParams before camera.setParameters.
	 */
	Camera.Parameters params;

	/**
	 * Shared by the save task and onBackPressed; carries "result" (a file path or "NoImg") and, on
	 * success, "roatetion".
	 */
	Intent returnIntent;

	/**
	 * Zoom index moved in steps of 5 by the zoom controls, starting at 0.
	 */
	int currentZoomLevel = 0;
	/**
	 * Either 0 or 1; btnFront flips it only when more than one camera exists, and the flash
	 * handler only acts when it is 0.
	 */
	int currentCameraId = 0;

	/**
	 * Holds the Configuration orientation read in onCreate; here it is only logged in onResume.
	 */
	public static int intScreenPos = 1;
	/**
	 * True once flash mode "auto" has been applied; the flash button uses it to toggle between
	 * "auto" and "off".
	 */
	static Boolean boolFlash = false;
	/**
	 * True while an auto-style focus mode is set; the focus button toggles between "auto" and
	 * "infinity" with it.
	 */
	static Boolean boolFocus = false;
	/**
	 * Set on a capture press and cleared by a second press or by the save task when more shots
	 * follow; while set, a press does not call takePicture.
	 */
	static Boolean boolCamera = false;
	/**
	 * Last rotation in degrees (0, 90, 180 or 270) computed by setCameraDisplayOrientation;
	 * returned to the caller as the "roatetion" extra.
	 */
	public static int roatetionResult = 0;

	private static final String TAG = CameraInsurance2w.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");

		// act is a static copy handed to Preview.setCamera and CompressImage, including from the
		// background save task.
		ctx = this;
		act = this;

		// Built before any capture so the save task can read its latitude and longitude.
		mGPS = new GPSTracker(act);

		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The no-title request above has to come before setContentView, which is why the window
		// setup precedes inflating the layout.
		setContentView(R.layout.main);

		// Called here for the first shot and again in resetCam before each following shot.
		ValuationStepOneIns2w.getLocation();
		returnIntent = new Intent();

		// These flags are static and outlive earlier instances of this screen, so they are cleared
		// before any button reads them.
		boolFlash = false;
		boolFocus = false;
		boolCamera = false;

		buttonClick = (Button) findViewById(R.id.btnCapture);
		buttonFlash = (Button) findViewById(R.id.btnFlash);
		buttonAutoFocus = (Button) findViewById(R.id.btnAutoFouse);

		btnFront = (Button) findViewById(R.id.btnFront);
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		tvName = (TextView) findViewById(R.id.tvName);

		// Wraps the layout's SurfaceView; the camera switch later reuses Preview.mHolder as its
		// preview display.
		preview = new Preview(this, surfaceView);
		preview.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		((FrameLayout) findViewById(R.id.layout)).addView(preview);
		preview.setKeepScreenOn(true);

		LinearLayout llCamOption = (LinearLayout) findViewById(R.id.llCamOption);
		llCamOption.setVisibility(View.VISIBLE);

		// Flash and focus buttons are hidden; CamaraOpen still picks flash and focus modes on its
		// own.
		buttonFlash.setVisibility(View.GONE);
		buttonAutoFocus.setVisibility(View.GONE);
		intScreenPos = getResources().getConfiguration().orientation;

		numCams = Camera.getNumberOfCameras();

		// Shows the label for the shot number in clickedImage (1 to 20); the numbering matches the
		// keys chosen in SaveImageTask, and any other value shows a waiting text.
		switch (ValuationStepOneIns2w.clickedImage) {
		case 1:
			tvName.setText("Chassis Thumb");
			break;
		case 2:
			tvName.setText("Inspector Own Photo");
			break;
		case 3:
			tvName.setText("Front");
			break;
		case 4:
			tvName.setText("Left Side");
			break;
		case 5:
			tvName.setText("Right Side");
			break;
		case 6:
			tvName.setText("Back Side");
			break;
		case 7:
			tvName.setText("Chassis No");
			break;
		case 8:
			tvName.setText("Speedometer");
			break;
		case 9:
			tvName.setText("RC");
			break;
		case 10:
			tvName.setText("Previous Insurance Copy");
			break;
		case 11:
			tvName.setText("Invoice Copy");
			break;
		case 12:
			tvName.setText("Others 1");
			break;
		case 13:
			tvName.setText("Others 2");
			break;
		case 14:
			tvName.setText("Others 3");
			break;
		case 15:
			tvName.setText("Others 4");
			break;
		case 16:
			tvName.setText("Others 5");
			break;
		case 17:
			tvName.setText("Others 6");
			break;
		case 18:
			tvName.setText("Others 7");
			break;
		case 19:
			tvName.setText("Others 8");
			break;
		case 20:
			tvName.setText("Selfie");
			break;
		default:
			tvName.setText("Please Wait...");
			break;

		}

		// First press marks a capture in progress, swaps the icon and calls takePicture, whose
		// jpeg callback saves the image; if takePicture throws, a toast asks to retry and the flag
		// stays set, so the next press only resets it and the one after captures.
		buttonClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!boolCamera) {
					boolCamera = true;
					buttonClick.setBackground(getResources().getDrawable(
							R.drawable.camera));
					try {
						camera.takePicture(shutterCallback, rawCallback,
								jpegCallback);

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Please Capture Again", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					boolCamera = false;
					buttonClick.setBackground(getResources().getDrawable(
							R.drawable.dcamera));
				}

			}
		});

		// Switches between "auto" and "infinity", each only when the device lists it; if
		// "infinity" is not listed, pressing while focused changes nothing.
		buttonAutoFocus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> supportedFocusModes = params
						.getSupportedFocusModes();
				if (!boolFocus) {

					if (supportedFocusModes.contains("auto")) {
						buttonAutoFocus.setBackground(getResources()
								.getDrawable(R.drawable.focus));
						boolFocus = true;
						params.setFocusMode("auto");
						params = setParams(params);
						camera.setParameters(params);
					} else {
						boolFocus = false;
						Toast.makeText(getApplicationContext(),
								"Auto Focuse Not Available", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					if (supportedFocusModes.contains("infinity")) {
						buttonAutoFocus.setBackground(getResources()
								.getDrawable(R.drawable.dfocus));
						boolFocus = false;
						params.setFocusMode("infinity");
						params = setParams(params);
						camera.setParameters(params);
					}
				}
			}
		});

		// Flash is only handled for camera 0; a null supported-modes list means the device reports
		// no flash, so only a toast is shown.
		buttonFlash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				List<String> supportedFlashModes = params
						.getSupportedFlashModes();

				if (currentCameraId == 0) {
					if (supportedFlashModes == null) {
						Toast.makeText(getApplicationContext(),
								"Flash is Not available", Toast.LENGTH_SHORT)
								.show();
					} else {

						if (!boolFlash) {
							if (supportedFlashModes.contains("auto")) {
								boolFlash = true;
								buttonFlash.setBackground(getResources()
										.getDrawable(R.drawable.flash));
								params.setFlashMode("auto");
								params = setParams(params);
								camera.setParameters(params);
							}
						} else {
							if (supportedFlashModes.contains("off")) {
								boolFlash = false;
								buttonFlash.setBackground(getResources()
										.getDrawable(R.drawable.dflash));
								params.setFlashMode("off");

								params = setParams(params);
								camera.setParameters(params);
							}
						}

					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Flash is Not available for Front Camera",
							Toast.LENGTH_SHORT).show();

				}

			}

		});
		// Releases the current camera, flips currentCameraId when a second camera exists, opens
		// that id, sets its orientation, attaches it to the shared surface holder and restarts the
		// preview; with a single camera it reopens camera 0.
		btnFront.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				try {
					// Release the camera if it is already available.
					if (camera != null) {
						// Preview is stopped and detached before release, and the handle nulled,
						// so nothing touches the released camera.
						camera.stopPreview();
						preview.setCamera(null, act);
						camera.release();
						camera = null;
					}
				} catch (Exception e) {
					Log.i(TAG, "Exception: " + e.getMessage());
				}

				if (Camera.getNumberOfCameras() > 1) {

					if (currentCameraId == 0) {
						currentCameraId = 1;
					} else {
						currentCameraId = 0;
					}

				}

				camera = Camera.open(currentCameraId);
				setCameraDisplayOrientation(CameraInsurance2w.this,
						currentCameraId, camera);

				try {
					camera.setPreviewDisplay(Preview.mHolder);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (camera != null) {
					camera.startPreview();
					preview.setCamera(camera, act);
				}

			}

		});

		// Opens the back camera (id 0) once all views and listeners are in place.
		CamaraOpen(0, numCams);

	}

	/**
	 * Opens camera id when cams is positive and configures it in order: orientation, zoom
	 * controls, flash "auto", a focus mode, one setParameters call, then startPreview. A
	 * RuntimeException from opening or setup shows the camera_not_found toast, while the flash,
	 * focus and final setParameters steps each catch their own errors so an unsupported feature
	 * does not stop the preview.
	 */
	public void CamaraOpen(int id, int cams) {

		if (cams > 0) {
			try {
				camera = Camera.open(id);
				params = camera.getParameters();
				setCameraDisplayOrientation(this, id, camera);
				ZoomControls zoomControls = (ZoomControls) findViewById(R.id.CAMERA_ZOOM_CONTROLS);
				if (params.isZoomSupported()) {
					// Zoom is capped at half the device maximum; with a maximum of 60 the cap is
					// 30, so zoom-in goes 0, 5, ..., 30 and stops once currentZoomLevel reaches
					// 30.
					int mMaxZoom = params.getMaxZoom();
					mMaxZoom = mMaxZoom / 2;
					Log.i("max ZOOM ", "is " + mMaxZoom);
					zoomControls.setIsZoomInEnabled(true);
					zoomControls.setIsZoomOutEnabled(true);
					// The lambdas need an effectively final copy of the cap.
					final int finalMMaxZoom = mMaxZoom;
					zoomControls.setOnZoomInClickListener(view -> {
						try {
							if (currentZoomLevel < finalMMaxZoom) {
								currentZoomLevel += 5;
								params.setZoom(currentZoomLevel);
								params = setParams(params);
								camera.setParameters(params);
							}
						} catch (Exception e) {
							Log.i(TAG, "onClick: " + e.getMessage());
						}
					});

					zoomControls.setOnZoomOutClickListener(view -> {
						try {
							// Zoom-out moves back in the same steps of 5 and stops at 0.
							if (currentZoomLevel > 0) {
								currentZoomLevel -= 5;
								params.setZoom(currentZoomLevel);
								params = setParams(params);
								camera.setParameters(params);
							}
						} catch (Exception e) {
							Log.i(TAG, "onClick: " + e.getMessage());
						}
					});

				}

				try {
					// getSupportedFlashModes returns null on devices without flash; the resulting
					// exception is caught and flash is left unset.
					if (params.getSupportedFlashModes().contains("auto")) {
						boolFlash = true;
						buttonFlash.setBackground(getResources().getDrawable(
								R.drawable.flash));
						params.setFlashMode("auto");
					}
				} catch (Exception e) {
				}

				try {
					List<String> supportedFocusModes = params
							.getSupportedFocusModes();
					// Prefers continuous-picture focus, then "auto"; with neither, boolFocus stays
					// false and a toast says auto focus is missing.
					if (supportedFocusModes
							.contains("continuous-picture")) {
						buttonAutoFocus.setBackground(getResources()
								.getDrawable(R.drawable.focus));
						boolFocus = true;
						params.setFocusMode("continuous-picture");
					} else if (supportedFocusModes.contains("auto")) {
						buttonAutoFocus.setBackground(getResources()
								.getDrawable(R.drawable.focus));
						boolFocus = true;
						params.setFocusMode("auto");
					} else {
						boolFocus = false;
						Toast.makeText(getApplicationContext(),
								"Auto Focuse Not Available", Toast.LENGTH_SHORT)
								.show();
					}
				} catch (Exception e) {

				}

				try {
					// Everything set above reaches the camera in this single setParameters call.
					params = setParams(params);
					camera.setParameters(params);
				} catch (Exception e) {
				}

				if (camera != null) {
					camera.startPreview();
					preview.setCamera(camera, act);
				}

			} catch (RuntimeException ex) {
				Log.e(TAG, ex.toString());
				Toast.makeText(ctx, getString(R.string.camera_not_found),
						Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	protected void onResume() {

		super.onResume();

		Log.e("ScreenPos", String.valueOf(intScreenPos));

		// The selfie (shot 20) starts on the other camera, since performClick toggles
		// currentCameraId from 0 and reopens the camera. The sleep blocks the UI thread for 500 ms
		// before that. A camera released in onPause is reopened by currentCameraId.
		if (ValuationStepOneIns2w.clickedImage == 20 && currentCameraId == 0) {

			try {
				Thread.sleep(500);
				btnFront.performClick();

			} catch (Exception e) {
				Log.i(TAG, "onResume: " + e.getMessage());
			}
		}
		// onCreate already opened the camera, so this reopens only after onPause released it,
		// using whichever id was current.
		if (camera == null) {
			CamaraOpen(currentCameraId, numCams);
		}
	}

	@Override
	protected void onPause() {

		try {
			// Because the Camera object is a shared resource, it's very
			// important to release it when the activity is paused.
			if (camera != null) {
				// Preview is stopped and detached before release, and the handle is nulled so
				// onResume knows to reopen.
				camera.stopPreview();
				preview.setCamera(null, act);
				camera.release();
				camera = null;
			}
		} catch (Exception e) {
			Log.i(TAG, "Exception: " + e.getMessage());
		}

		super.onPause();
	}

	/**
	 * Returns true only for an exact width and height match among the camera's supported preview
	 * sizes; false when none match.
	 */
	public static boolean isSupportedSize(int width, int height, Camera camera) {
		List<Camera.Size> supportedSizes = camera.getParameters()
				.getSupportedPreviewSizes();

		for (Camera.Size size : supportedSizes) {
			if (size.width == width && size.height == height) {
				Log.i("debug", "sizes supported!");

				return true;
			}
		}

		return false;
	}

	/**
	 * Picks the largest-area supported preview size that fits inside width by height, or null if
	 * none fit. With limits 1280x720 and sizes 1920x1080, 1280x720 and 640x480, 1920x1080 is
	 * skipped and 1280x720 (area 921600) beats 640x480 (307200). Equal areas keep the first one
	 * found.
	 */
	public static Camera.Size getBestPreviewSize(int width, int height,
			Camera.Parameters parameters) {
		Camera.Size result = null;
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			if (size.width <= width && size.height <= height) {
				if (result == null) {
					result = size;
				} else {
					int resultArea = result.width * result.height;
					int newArea = size.width * size.height;

					if (newArea > resultArea) {
						result = size;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Turns the display rotation into the degrees the preview must turn, stores it in
	 * roatetionResult and also sets it as the picture rotation, then applies parameters; errors
	 * from the camera are only logged.
	 */
	public static void setCameraDisplayOrientation(Activity activity,
			int cameraId, Camera camera) {
		Camera.CameraInfo info = new Camera.CameraInfo();

		Camera.getCameraInfo(cameraId, info);

		int degrees = 0;
		int rotation = activity.getWindowManager().getDefaultDisplay()
				.getRotation();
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

		int result;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

			// Front camera: sensor 270 at display rotation 0 gives (270 + 0) % 360 = 270, and the
			// mirror step below gives (360 - 270) % 360 = 90.
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;

		} else {
			// Back camera: sensor 90 at display rotation 90 gives (90 - 90 + 360) % 360 = 0; the
			// +360 keeps the value non-negative.
			result = (info.orientation - degrees + 360) % 360;
		}
		try {
			camera.setDisplayOrientation(result);

			roatetionResult = result;
			Camera.Parameters params = camera.getParameters();
			if (degrees == 90 && degrees == 270) {
				params.set("orientation", "portrait");
			} else {
				params.set("orientation", "landscape");
			}

			// Sets the rotation the camera applies to captured JPEGs, matching the preview
			// rotation.
			params.setRotation(result);

			params = setParams(params);

			camera.setParameters(params);
		} catch (Exception e) {
			Log.i(TAG, "setCameraDisplayOrientation: " + e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The shutter and raw callbacks do nothing; only jpegCallback handles the picture.
	 */
	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		public void onShutter() {
		}
	};

	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
		}
	};

	/**
	 * Starts the save task with the JPEG bytes and calls resetCam at once, while the task may
	 * still be running, so resetCam's labels are keyed by the shot just taken rather than the next
	 * number.
	 */
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			UtilMethods.Companion.getLocation(getApplicationContext());
			new SaveImageTask().execute(data);
			resetCam();
		}
	};

	/**
	 * Static reference set in onCreate and used by the save task and camera helpers.
	 */
	static Activity act;
	/**
	 * Runs off the UI thread: writes the JPEG, compresses it, records its path and JSON entry for
	 * the current shot, then either finishes the screen or moves on to the next shot number.
	 */
	private class SaveImageTask extends AsyncTask<byte[], Void, Void> {

		@Override
		protected Void doInBackground(byte[]... data) {
			try {
				String ExtStorageDirectory = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/" + getResources().getString(R.string.app_name);
				// A non-empty lead id adds a subfolder, so each lead's photos sit in their own
				// folder under the app-name folder.
				if (PIMainscreen.strLeadId != null && !PIMainscreen.strLeadId.equals("")) {
					ExtStorageDirectory = ExtStorageDirectory + "/" + PIMainscreen.strLeadId;
				}
				File dir = new File(ExtStorageDirectory);
				dir.mkdirs();
				// The name is the current time in milliseconds plus ".jpg".
				String fileName = System.currentTimeMillis() + ".jpg";

				createOriginalJPGImageFile(fileName, data[0]);

				File outFile = new File(dir, fileName);
				String localPath = ExtStorageDirectory + "/" + fileName;
				// The stream is closed in finally, so it is released even when the write fails.
				FileOutputStream outStream = new FileOutputStream(outFile);
				try {
					outStream.write(data[0]);
					outStream.flush();
				} finally {
					outStream.close();
				}

				Log.i(TAG, "onPictureTaken - wrote bytes: " + data.length
						+ " to " + outFile.getAbsolutePath());

				// Rotate Further
				if (currentCameraId == 1 && roatetionResult == 270) {
					roatetionResult = 180;
				}
				// Coordinates become strings by concatenation and go into the JSON object with the
				// timestamp.
				String strLat = mGPS.getLatitude() + "";
				String strLong = mGPS.getLongitude() + "";
				String tag_ts = UtilMethods.Companion.getDateTimeSeconds();

				// Runs on the saved file before its path is recorded anywhere.
				CompressImage.CompressImageNew(localPath, 0, act);

				// Each shot number stores the path in its own PIMainscreen field, calls
				// checkJsonEntry with its key, then puts a new image object under that key;
				// numbers outside 1 to 20 record nothing.
				switch (ValuationStepOneIns2w.clickedImage) {
				case 1:
					PIMainscreen.strChassisThumb =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"chassis_thumb");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"chassis_thumb",
									PIMainscreen.strChassisThumb, strLat, strLong,
									tag_ts));
					break;
				case 2:
					PIMainscreen.strInspectorPhoto = localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"inspector_own_photo");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"inspector_own_photo",
									PIMainscreen.strInspectorPhoto, strLat, strLong,
									tag_ts));
					break;
				case 3:
					PIMainscreen.strfront =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"front_side");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"front_side", PIMainscreen.strfront,
									strLat, strLong, tag_ts));
					break;
				case 4:
					PIMainscreen.strLhside =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"left_side");

					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("left_side",
									PIMainscreen.strLhside, strLat, strLong, tag_ts));
					break;
				case 5:
					PIMainscreen.strRhside = localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"right_side");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"right_side", PIMainscreen.strRhside,
									strLat, strLong, tag_ts));
					break;
				case 6:
					PIMainscreen.strBack =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"back_side");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"back_side", PIMainscreen.strBack, strLat,
									strLong, tag_ts));
					break;
				case 7:
					PIMainscreen.strChassis =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"chassis_no");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"chassis_no", PIMainscreen.strChassis,
									strLat, strLong, tag_ts));
					break;
				case 8:
					PIMainscreen.strOdometer =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"speedometer");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"speedometer",
									PIMainscreen.strOdometer, strLat, strLong, tag_ts));
					break;
				case 9:
					PIMainscreen.strRc = localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"rc");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("rc",
									PIMainscreen.strRc, strLat, strLong, tag_ts));
					break;
				case 10:
					PIMainscreen.strPreviousInsCopy =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"previous_insurance_copy");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"previous_insurance_copy",
									PIMainscreen.strPreviousInsCopy, strLat, strLong,
									tag_ts));
					break;
				case 11:

					PIMainscreen.strInvoice =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"invoice_copy");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI(
									"invoice_copy", PIMainscreen.strInvoice,
									strLat, strLong, tag_ts));
					break;
				case 12:
					PIMainscreen.strOther1 =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_1");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_1",
									PIMainscreen.strOther1, strLat, strLong, tag_ts));
					break;
				case 13:
					PIMainscreen.strOther2 = localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_2");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_2",
									PIMainscreen.strOther2, strLat, strLong, tag_ts));
					break;
				case 14:
					PIMainscreen.strOther3 =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_3");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_3",
									PIMainscreen.strOther3, strLat, strLong, tag_ts));
					break;
				case 15:
					PIMainscreen.strOther4 =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_4");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_4",
									PIMainscreen.strOther4, strLat, strLong, tag_ts));
					break;
				case 16:
					PIMainscreen.strOther5 =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_5");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_5",
									PIMainscreen.strOther5, strLat, strLong, tag_ts));
					break;
				case 17:
					PIMainscreen.strOther6 =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_6");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_6",
									PIMainscreen.strOther6, strLat, strLong, tag_ts));
					break;
				case 18:
					PIMainscreen.strOther7 =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_7");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_7",
									PIMainscreen.strOther7, strLat, strLong, tag_ts));
					break;
				case 19:
					PIMainscreen.strOther8 =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"others_8");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("others_8",
									PIMainscreen.strOther8, strLat, strLong, tag_ts));
					break;
				case 20:
					PIMainscreen.strselfy =  localPath;
					UtilMethods.Companion.checkJsonEntry(
							WebServicesCall.jsonArrayImagesIns2W,
							"selfie");
					WebServicesCall.jsonArrayImagesIns2W
							.put(UtilMethods.Companion.getImageObjectPI("selfie",
									PIMainscreen.strselfy, strLat, strLong, tag_ts));
					// Selfie is the last shot: clearing clickedImageCon makes the check below end
					// the series.
					ValuationStepOneIns2w.clickedImageCon = 0;
					break;
				}

				// A zero clickedImageCon ends the series, returning the path and rotation with
				// RESULT_OK; otherwise the capture flag is cleared and the shot number advances,
				// e.g. from 7 to 8 so the next picture is stored as the speedometer.
				if (ValuationStepOneIns2w.clickedImageCon == 0) {

					returnIntent.putExtra("result", localPath);
					returnIntent.putExtra("roatetion", roatetionResult);

					setResult(RESULT_OK, returnIntent);
					finish();
				} else {
					boolCamera = false;

					ValuationStepOneIns2w.clickedImage = ValuationStepOneIns2w.clickedImage + 1;

				}

				Log.e(TAG, "Compress");

			} catch (Exception e) {
				// Any failure returns "NoImg" with RESULT_CANCELED, clears clickedImageCon and
				// sets shouldExecuteOnResume.
				Log.e(TAG, e.toString());
				ValuationStepOneIns2w.clickedImageCon = 0;
				PIMainscreen.shouldExecuteOnResume = true;
				returnIntent.putExtra("result", "NoImg");
				setResult(RESULT_CANCELED, returnIntent);

				finish();
			}

			return null;
		}

	}

	/**
	 * Restores the capture icon; if the series is over it shows "Please Wait", otherwise it shows
	 * the label for the shot after the current number and restarts the preview, which takePicture
	 * stops.
	 */
	private void resetCam() {

		buttonClick.setBackground(getResources().getDrawable(R.drawable.dcamera));

		if (ValuationStepOneIns2w.clickedImageCon == 0) {
			tvName.setText("Please Wait");
		} else {
			ValuationStepOneIns2w.getLocation();
			switch (ValuationStepOneIns2w.clickedImage) {
			case 1:
				tvName.setText("Inspector Own Photo");
				break;

			case 2:
				tvName.setText("Front");
				break;
			case 3:
				tvName.setText("Left Side");
				break;
			case 4:
				tvName.setText("Right Side");
				break;
			case 5:
				tvName.setText("Back Side");
				break;
			case 6:
				tvName.setText("Chassis No");
				break;
			case 7:
				tvName.setText("Speedometer");
				break;

			case 8:
				tvName.setText("RC");
				break;

			case 9:
				tvName.setText("Previous Insurance Copy");
				break;

			case 10:
				tvName.setText("Invoice Copy");
				break;

			case 11:
				tvName.setText("Others 1");
				break;
			case 12:
				tvName.setText("Others 2");
				break;
			case 13:
				tvName.setText("Others 3");
				break;
			case 14:
				tvName.setText("Others 4");
				break;
			case 15:
				tvName.setText("Others 5");
				break;
			case 16:
				tvName.setText("Others 6");
				break;
			case 17:
				tvName.setText("Others 7");
				break;
			case 18:
				tvName.setText("Others 8");
				break;
			case 19:
				tvName.setText("Selfie");
				// At number 19 the next shot is the selfie, so the camera is switched; that click
				// restarts the preview itself, and the startPreview below runs again on the new
				// camera.
				btnFront.performClick();
				break;
			}

			if (camera != null) {
				camera.startPreview();
				preview.setCamera(camera, act);
			}
		}
	}

	/**
	 * Broadcasts a media-scanner request for the file so it is added to the device's media index.
	 */
	private void refreshGallery(File file) {

		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

		Uri contentUri = Uri.fromFile(file);

		mediaScanIntent.setData(contentUri);

		sendBroadcast(mediaScanIntent);
	}

	/**
	 * Returns a new bitmap turned by angle degrees with filtering; 90 on a 400x300 bitmap gives
	 * 300x400.
	 */
	public static Bitmap rotateImage(Bitmap source, float angle) {

		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}

	@Override
	public void onBackPressed() {
		// Unlike the failure path, which clears it, a back press leaves clickedImageCon at 1 and
		// returns "NoImg" with RESULT_CANCELED.
		ValuationStepOneIns2w.clickedImageCon = 1;
		PIMainscreen.shouldExecuteOnResume = true;
		returnIntent.putExtra("result", "NoImg");
		setResult(RESULT_CANCELED, returnIntent);

		finish();
	}
}

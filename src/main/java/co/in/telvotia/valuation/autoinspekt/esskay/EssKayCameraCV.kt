/*
 * Runs a full-screen camera that takes a series of numbered vehicle photos for an inspection and
 * saves each one to external storage. onResume adds a new Preview to the frame layout and opens
 * camera 0 through cameraOpen, which sets up zoom, flash and focus. onPause stops and releases
 * that camera and removes the preview, so each resume starts fresh. A capture press calls
 * takePicture, and the picture callback hands the JPEG bytes to SaveImageTask and restarts the
 * preview. The task writes the file, stores its path in a Mainscreen static field keyed by
 * EsskayStepOneCV.clickedImage, and appends an image object to
 * EsskayStepOneCV.jsonArrayImagesCVSK. It then finishes with the path as the result or moves on to
 * the next photo number, depending on EsskayStepOneCV.clickedImageCon.
 */
package co.`in`.telvotia.valuation.autoinspekt.esskay

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ZoomControls

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.CustomActivity
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.oldcamera.CompressImage
import co.`in`.telvotia.valuation.autoinspekt.oldcamera.Preview
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods

import java.io.File
import java.io.FileOutputStream

/**
 * The activity is its own click listener, but intiView registers it only on btnCapture, so onClick
 * sees only capture presses.
 */
class EssKayCameraCV : CustomActivity(),View.OnClickListener {
    internal var TAG = javaClass.simpleName
    /**
     * Receives the JPEG data, which is the third callback given to takePicture. The location is
     * refreshed before the save task reads UtilMethods.latitude and longitude. resetCam is needed
     * because the camera stops its preview after takePicture.
     */
    private val pictureCallback: Camera.PictureCallback = object : Camera.PictureCallback {
        override fun onPictureTaken(bs: ByteArray, camera2: Camera) {
            UtilMethods.getLocation(applicationContext)
            SaveImageTask().execute(bs)
            resetCam()
        }
    }
    /**
     * Assigned only in cameraOpen, and only when at least one camera is reported.
     */
    lateinit var camera: Camera
    /**
     * True after a capture press until SaveImageTask moves on to the next photo or the button is
     * pressed again. onClick uses it to decide whether a press starts a capture.
     */
    internal var isCamera = false
    private var isFlash = false
    private var isFocus = false
    /**
     * Read again on every onResume from Camera.getNumberOfCameras and passed to cameraOpen, which
     * does nothing when it is 0.
     */
    internal var numCams = 0
    /**
     * Reset to 0 on every onResume, so a reopened camera starts unzoomed. The zoom listeners keep
     * it between 0 and half of maxZoom.
     */
    internal var currentZoomLevel = 0
    /**
     * Points to this activity. SaveImageTask passes it to CompressImage from its background
     * thread.
     */
    lateinit var act: Activity
    /**
     * A new Preview is created in each onResume and removed from frameLayout in onPause, so at
     * most one is attached at a time.
     */
    lateinit var preview: Preview
    /**
     * A working copy of the camera settings. Edits take effect only when it is passed through
     * setParams and assigned back to camera.parameters, which every branch below does.
     */
    lateinit var parameters: Camera.Parameters
    lateinit var unbinder: Unbinder
    /**
     * Created once in intiView and reused for every setResult call. It carries a "result" extra
     * holding a path or "NoImg", and a "roatetion" extra of 0 after a save.
     */
    lateinit var returnIntent: Intent

    @BindView(R.id.surfaceView)
    lateinit var surfaceView: SurfaceView

    @BindView(R.id.camera_zoom_controls)
    lateinit var camera_zoom_controls: ZoomControls

    @BindView(R.id.btnCapture)
    lateinit var btnCapture: Button

    @BindView(R.id.btnFront)
    lateinit var btnFront: Button

    @BindView(R.id.btnFlash)
    lateinit var btnFlash: Button

    @BindView(R.id.btnGalary)
    lateinit var btnGalary: Button

    @BindView(R.id.btnAutoFocus)
    lateinit var btnAutoFocus: Button

    @BindView(R.id.frameLayout)
    lateinit var frameLayout: FrameLayout

    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.camera_xmart)
        unbinder= ButterKnife.bind(this)
        intiView()
    }

    /**
     * Opens the given camera and configures it in four separate try blocks: zoom controls, flash,
     * focus, then applying the settings and starting the preview. A failure in one block is logged
     * and the later blocks still run.
     */
    fun cameraOpen(cameraId: Int, numCams: Int) {
        if (numCams > 0) {
            camera = Camera.open(cameraId)
            parameters = camera.parameters
            if (parameters.isZoomSupported) {
                // Zoom is capped at half the device maximum and moves in steps of 5. A step that
                // would pass the cap stops at it. For example, maxZoom 56 gives a cap of 28 and
                // levels 0, 5, …, 25, 28.
                val maxZoomLevel = parameters.maxZoom / 2
                camera_zoom_controls.setIsZoomInEnabled(true)
                camera_zoom_controls.setIsZoomOutEnabled(true)
                camera_zoom_controls.setOnZoomInClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        try {
                            // Example with a cap of 12: presses move the level 0, 5, 10, 12. The
                            // next press is ignored because 12 is not below 12.
                            if (currentZoomLevel < maxZoomLevel) {
                                currentZoomLevel = minOf(currentZoomLevel + 5, maxZoomLevel)
                                parameters.zoom = currentZoomLevel
                                parameters = setParams(parameters)
                                camera.parameters = parameters
                            }
                        } catch (e: Exception) {
                            Log.i(TAG, "onClick: " + e.message)
                        }

                    }
                })
                camera_zoom_controls.setOnZoomOutClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        try {
                            if (currentZoomLevel > 0) {
                                // Example from a level of 28: presses step down 23, 18, 13, 8, 3,
                                // and then maxOf clamps the next step to 0.
                                currentZoomLevel = maxOf(currentZoomLevel - 5, 0)
                                parameters.zoom = currentZoomLevel
                                parameters = setParams(parameters)
                                camera.parameters = parameters
                            }
                        } catch (e: Exception) {
                            Log.i(TAG, "onClick: " + e.message)
                        }

                    }
                })
            } else {
                Log.i(TAG, "cameraOpen: Zoom Not Supported")
            }
                try {
                    // Android returns null here when flash modes are not supported. The resulting
                    // exception is caught below, and the flash mode is left unchanged.
                    if (parameters.supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                        isFlash = true
                        btnFlash.setBackgroundResource(R.drawable.flash)
                        parameters.flashMode = "auto"
                    }
                } catch (e: Exception) {
                    Log.i(TAG, "cameraOpen: getSupportedFlashModes =" + e.message)
                }

                try {
                    // Focus preference is continuous-picture first, then auto. If neither is
                    // listed, the device's default focus mode is kept and only a toast is shown.
                    val strArr = parameters.supportedFocusModes
                    if (strArr.contains("continuous-picture")) {
                        isFocus = true
                        btnAutoFocus.setBackgroundResource(R.drawable.focus)
                        parameters.focusMode = "continuous-picture"
                    } else if (strArr.contains("auto")) {
                        isFocus = true
                        btnAutoFocus.setBackgroundResource(R.drawable.focus)
                        parameters.focusMode = "auto"
                    } else {
                        isFocus = false
                        Toast.makeText(this, "Auto Focuse Not Available", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Log.i(TAG, "cameraOpen: getSupportedFocusModes " + e.message)
                }
                try {
                    // All flash, focus and zoom edits are applied in one assignment before
                    // startPreview. The Preview is given the camera only after the preview has
                    // started.
                    if (camera != null) {
                        parameters = setParams(parameters)
                        camera.parameters = (parameters)
                        camera.startPreview()
                        preview.setCamera(camera, this)
                    }
                } catch (e: Exception) {
                    Log.i(TAG, "cameraOpen: No Camera" + e.message)
                }
        }
    }

    /**
     * Sets up per-instance state once in onCreate: the act reference, the result intent, the
     * capture listener and the first title.
     */
    private fun intiView() {
        act = this
        EsskayStepOneCV.getLocation()
        returnIntent = Intent()
        btnCapture.setOnClickListener(this)

        setImageTitle()

    }
    /**
     * Turns EsskayStepOneCV.clickedImage (1 to 27) into the shot label. Labels 1–12 and 14–17 get
     * a red asterisk, 13 has none, and 18–27 come from string resources. Any other value leaves
     * the text unchanged. The update is posted to tvName because SaveImageTask calls this from a
     * background thread.
     */
    fun setImageTitle() {
        val i = EsskayStepOneCV.clickedImage

        tvName.post(Runnable {
            when (i) {
                1 -> tvName.text = Html.fromHtml("Front" + "<font color='red' style='bold'>*</font>")
                2 -> tvName.text = Html.fromHtml("RH Side" + "<font color='red' style='bold'>*</font>")
                3 -> tvName.text = Html.fromHtml("Rear" + "<font color='red' style='bold'>*</font>")
                4 -> tvName.text = Html.fromHtml("LH Side" + "<font color='red' style='bold'>*</font>")
                5 -> tvName.text = Html.fromHtml("Cabin Interiors" + "<font color='red' style='bold'>*</font>")
                6 -> tvName.text = Html.fromHtml("Gear and Seats" + "<font color='red' style='bold'>*</font>")
                7 -> tvName.text = Html.fromHtml("Odometer" + "<font color='red' style='bold'>*</font>")
                8 -> tvName.text = Html.fromHtml("Chassis" + "<font color='red' style='bold'>*</font>")
                9 -> tvName.text = Html.fromHtml("Chassis Imprint" + "<font color='red' style='bold'>*</font>")
                10 -> tvName.text = Html.fromHtml("Engine Component" + "<font color='red' style='bold'>*</font>")
                11 -> tvName.text = Html.fromHtml("Last AXLE with suspension" + "<font color='red' style='bold'>*</font>")
                12 -> tvName.text = Html.fromHtml("RC" + "<font color='red' style='bold'>*</font>")
                13 -> tvName.text = Html.fromHtml("RC (Back)")
                14 -> tvName.text = Html.fromHtml("Tyre1" + "<font color='red' style='bold'>*</font>")
                15 -> tvName.text = Html.fromHtml("Tyre2" + "<font color='red' style='bold'>*</font>")
                16 -> tvName.text = Html.fromHtml("Tyre3" + "<font color='red' style='bold'>*</font>")
                17 -> tvName.text = Html.fromHtml("Tyre4" + "<font color='red' style='bold'>*</font>")
                18 -> tvName.text = Html.fromHtml(getString(R.string.skcv_tyre5))
                19 -> tvName.text = Html.fromHtml(getString(R.string.skcv_tyre6))
                20 -> tvName.text = Html.fromHtml(getString(R.string.skcv_tyre7))
                21 -> tvName.text = Html.fromHtml(getString(R.string.skcv_tyre8))
                22 -> tvName.text = Html.fromHtml(getString(R.string.skcv_tyre9))
                23 -> tvName.text = Html.fromHtml(getString(R.string.skcv_tyre10))
                24 -> tvName.text = Html.fromHtml(getString(R.string.sk4w_damage1))
                25 -> tvName.text = Html.fromHtml(getString(R.string.sk4w_damage2))
                26 -> tvName.text = Html.fromHtml(getString(R.string.sk4w_damage3))
                27 -> tvName.text = Html.fromHtml(getString(R.string.sk4w_damage4))
            }
        })
    }
    /**
     * Restores the capture icon and restarts the preview after a shot. It does not clear isCamera;
     * SaveImageTask does that when it moves on to the next photo.
     */
    private fun resetCam() {
        btnCapture.background = resources.getDrawable(R.drawable.dcamera)
        if (camera != null) {
            camera.startPreview()
            preview.setCamera(camera, this)
        }
    }

    /**
     * The capture button alternates between two actions. When isCamera is false, a press sets the
     * flag and calls takePicture. When it is true, a press only clears the flag and icon, with no
     * capture. Example: first press captures; a second press before the save moves on just re-arms
     * the button; a third press captures again.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btnCapture) {
            if (!isCamera) {
                isCamera = true
                btnCapture.setBackgroundResource(R.drawable.camera)
                try {
                    // takePicture can throw if the camera is busy or released. The exception is
                    // only logged, and isCamera stays true until the next press.
                    camera.takePicture(null, null, pictureCallback)
                } catch (e: Exception) {
                    Log.i(TAG, "onClick: " + e.message)
                }

                return
            }
            isCamera = false
            btnCapture.setBackgroundResource(R.drawable.dcamera)
            return
        }
    }

    /**
     * Releases the ButterKnife bindings and puts a cancelled "NoImg" result into returnIntent.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: ")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        unbinder.unbind()
        returnIntent.putExtra("result", "NoImg")
        setResult(RESULT_CANCELED, returnIntent)
        finish()
    }

    /**
     * Stops the preview, detaches the camera from Preview, then releases it so other apps can open
     * it. The Preview view is removed so the next onResume does not stack a second one.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
        if (camera != null) {
            camera.stopPreview()
            preview.setCamera(null, this)
            camera.release()
        }
        frameLayout.removeView(preview)
    }

    /**
     * Rebuilds the preview and reopens camera 0 on every resume, pairing with the release in
     * onPause. The two -1 arguments are MATCH_PARENT, so the preview fills frameLayout.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        preview = Preview(this, surfaceView)
        preview.layoutParams = ViewGroup.LayoutParams(-1, -1)
        frameLayout.addView(preview)
        preview.keepScreenOn = true
        numCams = Camera.getNumberOfCameras()
        currentZoomLevel = 0
        cameraOpen(0, numCams)
    }

    /**
     * The cancelled "NoImg" result is set before super.onBackPressed so the caller receives it.
     */
    override fun onBackPressed() {
        returnIntent.putExtra("result", "NoImg")
        setResult(RESULT_CANCELED, returnIntent)
        super.onBackPressed()
        finish()
    }
    /**
     * Saves one captured JPEG off the main thread. Only data[0] is read.
     */
    private inner class SaveImageTask : AsyncTask<ByteArray, Void, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
            Log.i(TAG, "onPreExecute: ")

        }
        /**
         * Builds the folder path, writes the bytes to a new .jpg file, records the path and
         * location for the current shot number, then either returns the result and finishes or
         * moves on to the next shot. Any exception ends the activity with a cancelled result.
         */
        override fun doInBackground(vararg data: ByteArray): String? {

            Log.i(TAG, "doInBackground")
            try {
                // Path format is <external storage>/<app_name>/<lead id>/<millis>.jpg. The lead-id
                // segment is left out when Mainscreen.strLeadId is null or empty.
                val sdCard = Environment.getExternalStorageDirectory()
                var folder = sdCard.absolutePath + "/" + resources.getString(R.string.app_name)
                if (Mainscreen.strLeadId != null && Mainscreen.strLeadId != "")
                    folder += "/" + Mainscreen.strLeadId
                val dir = File(folder)
                // mkdirs does nothing if the folder already exists, and its return value is not
                // checked. A folder that cannot be created shows up as an exception when the file
                // stream is opened.
                dir.mkdirs()

                val fileName = System.currentTimeMillis().toString() + ".jpg"
                createOriginalJPGImageFile(fileName, data[0])
                val imageFile = File(dir, fileName)

                // The stream is closed in finally even if the write fails. The failure then
                // reaches the outer catch, which cancels the activity.
                val stream = FileOutputStream(imageFile)
                try {
                    stream.write(data[0])
                    stream.flush()
                } finally {
                    stream.close()
                }
                Log.i(TAG, "onPictureTaken " + data.size + " to " + imageFile.absolutePath)
                // Latitude and longitude are turned into strings at save time, from the values
                // left by the getLocation call in the picture callback.
                var lati = "" + UtilMethods.latitude
                var longi = "" + UtilMethods.longitude
                val dateTimeSeconds = UtilMethods.dateTimeSeconds
                CompressImage.CompressImageNew(folder + "/" + fileName, 0, act)

                // Each shot number from 1 to 27 saves the path in its own Mainscreen field and
                // appends one object with its own key. Numbers outside that range add nothing but
                // still go through the result branch below.
                when (EsskayStepOneCV.clickedImage) {
                    1 -> {
                        Mainscreen.strSk4wFront = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("front_img", Mainscreen.strSk4wFront, lati, longi,dateTimeSeconds))
                    }

                    2 -> {
                        Mainscreen.strSk4wRHSide = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("right_side", Mainscreen.strSk4wRHSide, lati, longi,dateTimeSeconds))
                    }

                    3 -> {
                        Mainscreen.strSk4wRear = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("rear_img", Mainscreen.strSk4wRear, lati, longi,dateTimeSeconds))
                    }

                    4 -> {
                        Mainscreen.strSk4wLHSide = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("left_side", Mainscreen.strSk4wLHSide, lati, longi,dateTimeSeconds))
                    }

                    5 -> {
                        Mainscreen.strSk4wInteriorCabin = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("interior1", Mainscreen.strSk4wInteriorCabin, lati, longi,dateTimeSeconds))
                    }

                    6 -> {
                        Mainscreen.strSk4wInterior1GearSeats = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("interior2", Mainscreen.strSk4wInterior1GearSeats, lati, longi,dateTimeSeconds))
                    }

                    7 -> {
                        Mainscreen.strSk4wInterior2Odometer = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("interior3", Mainscreen.strSk4wInterior2Odometer, lati, longi,dateTimeSeconds))
                    }

                    8 -> {
                        Mainscreen.strSk4wChassis = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("chassis_num", Mainscreen.strSk4wChassis, lati, longi,dateTimeSeconds))
                    }

                    9 -> {
                        Mainscreen.strSk4wChassisImprintWithMore = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("chassis_imprint", Mainscreen.strSk4wChassisImprintWithMore, lati, longi,dateTimeSeconds))
                    }

                    10 -> {
                        Mainscreen.strSk4wEngineComponent = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("engine_img", Mainscreen.strSk4wEngineComponent, lati, longi,dateTimeSeconds))
                    }

                    11 -> {
                        Mainscreen.strSk4wLastAxle = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("axle", Mainscreen.strSk4wLastAxle, lati, longi,dateTimeSeconds))
                    }

                    12 -> {
                        Mainscreen.strSk4wRC = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("rc_img", Mainscreen.strSk4wRC, lati, longi,dateTimeSeconds))
                    }

                    13 -> {
                        Mainscreen.strSk4wRCBack = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("rc_back", Mainscreen.strSk4wRCBack, lati, longi,dateTimeSeconds))
                    }

                    14 -> {
                        Mainscreen.strSk4wTyre1 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre1", Mainscreen.strSk4wTyre1, lati, longi,dateTimeSeconds))
                    }

                    15 -> {
                        Mainscreen.strSk4wTyre2 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre2", Mainscreen.strSk4wTyre2, lati, longi,dateTimeSeconds))
                    }

                    16 -> {
                        Mainscreen.strSk4wTyre3 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre3", Mainscreen.strSk4wTyre3, lati, longi,dateTimeSeconds))
                    }

                    17 -> {
                        Mainscreen.strSk4wTyre4 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre4", Mainscreen.strSk4wTyre4, lati, longi,dateTimeSeconds))
                    }

                    18 -> {
                        Mainscreen.strSkTyre5 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre5", Mainscreen.strSkTyre5, lati, longi,dateTimeSeconds))
                    }

                    19 -> {
                        Mainscreen.strSkTyre6 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre6", Mainscreen.strSkTyre6, lati, longi,dateTimeSeconds))
                    }

                    20 -> {
                        Mainscreen.strSkTyre7 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre7", Mainscreen.strSkTyre7, lati, longi,dateTimeSeconds))
                    }

                    21 -> {
                        Mainscreen.strSkTyre8 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre8", Mainscreen.strSkTyre8, lati, longi,dateTimeSeconds))
                    }

                    22 -> {
                        Mainscreen.strSkTyre9 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre9", Mainscreen.strSkTyre9, lati, longi,dateTimeSeconds))
                    }

                    23 -> {
                        Mainscreen.strSkTyre10 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("tyre10", Mainscreen.strSkTyre10, lati, longi,dateTimeSeconds))
                    }

                    24 -> {
                        Mainscreen.strSk4wDamage1 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("damage1", Mainscreen.strSk4wDamage1, lati, longi,dateTimeSeconds))
                    }

                    25 -> {
                        Mainscreen.strSk4wDamage2 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("damage2", Mainscreen.strSk4wDamage2, lati, longi,dateTimeSeconds))
                    }

                    26 -> {
                        Mainscreen.strSk4wDamage3 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("damage3", Mainscreen.strSk4wDamage3, lati, longi,dateTimeSeconds))
                    }

                    27 -> {
                        Mainscreen.strSk4wDamage4 = folder + "/" + fileName
                        EsskayStepOneCV.jsonArrayImagesCVSK.put(UtilMethods.getImageObject("damage4", Mainscreen.strSk4wDamage4, lati, longi,dateTimeSeconds))
                        // Shot 27 is the last one, so it sets clickedImageCon to 0 and the branch
                        // below finishes the activity.
                        EsskayStepOneCV.clickedImageCon = 0
                    }
                }
                // clickedImageCon 0 means stop after this photo: the path is returned and the
                // activity finishes, with the value reset to 1. Otherwise the camera stays open
                // for the next number. Example: clickedImageCon 1 and clickedImage 5 becomes 6,
                // and the title changes to "Gear and Seats".
                if (EsskayStepOneCV.clickedImageCon == 0) {
                    EsskayStepOneCV.clickedImageCon = 1
                    returnIntent.putExtra("result", folder + "/" + fileName)
                    returnIntent.putExtra("roatetion", 0)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else {
                    // Clearing isCamera lets the next capture press take a picture instead of only
                    // resetting the button.
                    isCamera = false
                    EsskayStepOneCV.clickedImage = EsskayStepOneCV.clickedImage + 1
                    val i = EsskayStepOneCV.clickedImage
                    Log.i(TAG, "doInBackground: $i")
                    setImageTitle()
                    returnIntent.putExtra("result", folder + "/" + fileName)
                    returnIntent.putExtra("roatetion", 0)
                    // returnIntent is updated with every saved photo, so it always holds the most
                    // recent path.
                    setResult(RESULT_OK, returnIntent)

                }


            } catch (e: Exception) {
                // On any failure, clickedImageCon is reset to 0 and
                // Mainscreen.shouldExecuteOnResume is set. The caller then receives a cancelled
                // "NoImg" result.
                Log.i(TAG, "doInBackground: Exception " + e.message)
                EsskayStepOneCV.clickedImageCon = 0
                Mainscreen.shouldExecuteOnResume = true
                returnIntent.putExtra("result", "NoImg")
                setResult(RESULT_CANCELED, returnIntent)
                finish()
            }

            // The empty string only fills the task's String result type; onPostExecute does not
            // use it.
            return ""
        }

        /**
         * Runs on the main thread after the save and calls EsskayStepOneCV.getLocation again
         * before the next shot.
         */
        override fun onPostExecute(aVoid: String) {
            super.onPostExecute(aVoid)
            Log.i(TAG, "onPostExecute: ")
            EsskayStepOneCV.getLocation()

        }
    }
}

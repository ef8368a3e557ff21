/*
 * Runs a full-screen camera screen that photographs a numbered series of vehicle shots one after
 * another and records each saved file. onResume builds the Preview and opens camera 0 with zoom,
 * flash and focus set up, and onPause releases the camera again. A capture tap takes a picture,
 * and the callback hands the bytes to SaveImageTask and restarts the preview. SaveImageTask writes
 * the JPEG and stores its path in the Mainscreen field picked by EsskayStepOne4W.clickedImage. It
 * also adds a JSON entry to EsskayStepOne4W.jsonArrayImg4WSK, then either finishes with the path
 * or moves on to the next shot number.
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
 * Serves as both the activity and the click listener for the capture button, which intiView
 * registers; the other buttons are bound but get no listener in this class.
 */
class EssKayCamera4W : CustomActivity(), View.OnClickListener {
    @BindView(R.id.tvName)
    lateinit var tvName: TextView
    @BindView(R.id.frameLayout)
    lateinit var frameLayout: FrameLayout
    @BindView(R.id.surfaceView)
    lateinit var surfaceView: SurfaceView
    @BindView(R.id.btnCapture)
    lateinit var btnCapture: Button
    @BindView(R.id.btnFlash)
    lateinit var btnFlash: Button
    @BindView(R.id.btnAutoFocus)
    lateinit var btnAutoFocus: Button
    @BindView(R.id.btnFront)
    lateinit var btnFront: Button
    @BindView(R.id.camera_zoom_controls)
    lateinit var camera_zoom_controls: ZoomControls
    @BindView(R.id.btnGalary)
    lateinit var btnGalary: Button
    lateinit var unbinder: Unbinder

    /**
     * Assigned only when cameraOpen succeeds; isCameraOpen tracks whether it currently holds an
     * open, unreleased camera.
     */
    lateinit var camera: android.hardware.Camera
    /**
     * Created again in every onResume and removed from frameLayout in every onPause, so each
     * resume gets a new instance.
     */
    lateinit var preview: Preview
    lateinit var returnIntent: Intent
    /**
     * A working copy of the camera's parameters; the zoom listeners and cameraOpen change it and
     * push it back with camera.setParameters after running it through setParams.
     */
    lateinit var parameters: Camera.Parameters

    lateinit var act: Activity

    /**
     * Filled from Camera.getNumberOfCameras in onResume; cameraOpen does nothing when it is 0.
     */
    internal var numCams = 0
    /**
     * True while a capture is pending; it stops a second takePicture call until SaveImageTask or a
     * second tap clears it.
     */
    internal var isCamera = false
    /**
     * Reset to 0 in onResume because each reopened camera starts unzoomed, so the counter has to
     * match the hardware.
     */
    internal var currentZoomLevel = 0
    private var isFlash: Boolean = false
    private var isFocus: Boolean = false
    /**
     * Guards onPause so stopPreview and release only run on a camera that cameraOpen actually
     * opened.
     */
    private var isCameraOpen = false
    internal var TAG = javaClass.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.camera_xmart)

        // Binding has to happen before intiView, which touches btnCapture and tvName right away.
        unbinder = ButterKnife.bind(this)
        intiView()
    }

    /**
     * Opens the given camera, sets up zoom, flash and focus on the shared parameters, applies them
     * in one setParameters call, and starts the preview. Any exception from opening is logged and
     * leaves isCameraOpen false.
     */
    fun cameraOpen(cameraId: Int, numCams: Int) {
        // With no cameras the method returns without opening anything, and the capture button
        // later fails inside its own try block.
        if (numCams > 0) {
            try {
                camera = android.hardware.Camera.open(cameraId)
                isCameraOpen = true
                parameters = camera.parameters
                // For example, maxZoom 30 gives maxZoomLevel 15, and the listeners below move
                // through 0, 5, 10, 15.
                val maxZoom = parameters.maxZoom
                if (parameters.isZoomSupported) {
                    // zoom in only up to half of the maximum zoom
                    val maxZoomLevel = maxZoom / 2

                    camera_zoom_controls.setIsZoomInEnabled(true)
                    camera_zoom_controls.setIsZoomOutEnabled(true)

                    camera_zoom_controls.setOnZoomInClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            try {
                                // Steps of 5 are clamped to the cap: with maxZoomLevel 6 the level
                                // goes 0, 5, 6 and then stops, because the guard fails once it
                                // reaches the cap.
                                if (currentZoomLevel < maxZoomLevel) {
                                    currentZoomLevel = minOf(currentZoomLevel + 5, maxZoomLevel)
                                    parameters.zoom = currentZoomLevel
                                    // Zoom is applied at once on each tap, unlike flash and focus,
                                    // which only take effect in the combined apply step below.
                                    parameters = setParams(parameters)
                                    camera.setParameters(parameters)
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "onClick: " + e.message)
                            }

                        }
                    })

                    camera_zoom_controls.setOnZoomOutClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            try {
                                if (currentZoomLevel > 0) {
                                    // Mirrors zoom-in: from 6 it goes to 1 and then to 0, never
                                    // below, and at 0 the guard skips the camera call.
                                    currentZoomLevel = maxOf(currentZoomLevel - 5, 0)
                                    parameters.zoom = currentZoomLevel
                                    parameters = setParams(parameters)
                                    camera.setParameters(parameters)
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "onClick: " + e.message)
                            }

                        }
                    })
                }

                // Flash is only set to auto when the device lists it. Otherwise the flag and icon
                // stay unchanged, and a null mode list is caught and logged.
                try {
                    if (parameters.supportedFlashModes.contains(android.hardware.Camera.Parameters.FLASH_MODE_AUTO)) {
                        isFlash = true
                        btnFlash.setBackgroundResource(R.drawable.flash)
                        parameters.flashMode = android.hardware.Camera.Parameters.FLASH_MODE_AUTO
                    }
                } catch (e: Exception) {
                    Log.i(TAG, "cameraOpen: getSupportedFlashModes " + e.message)
                }


                try {
                    // Continuous-picture focus is preferred, auto focus is the fallback, and with
                    // neither one the user gets a toast and isFocus is false.
                    val supportedFocusModes = parameters.getSupportedFocusModes()
                    if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        isFocus = true
                        btnAutoFocus.setBackgroundResource(R.drawable.focus)
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        isFocus = true
                        btnAutoFocus.setBackgroundResource(R.drawable.focus)
                        parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    } else {
                        isFocus = false
                        Toast.makeText(this, "Auto Focuse Not Available", Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    Log.i(TAG, "cameraOpen: getSupportedFocusModes " + e.message)
                }

                // Flash, focus and setParams changes are written to the camera here in one go
                // before the preview starts; the preview then gets the camera.
                try {

                    if (camera != null) {
                        parameters = setParams(parameters)
                        camera.parameters = parameters
                        camera.startPreview()

                        preview.setCamera(camera, this)
                    }
                } catch (e: Exception) {
                    Log.i(TAG, "cameraOpen: No Camera" + e.message)
                }

            } catch (e: Exception) {
                Log.i(TAG, " " + e.message)
            }

        }
    }


    /**
     * Reads the current shot number and sets the title only for category "3", so other categories
     * show no title text.
     */
    private fun intiView() {
        act = this

        EsskayStepOne4W.getLocation()
        returnIntent = Intent()
        btnCapture.setOnClickListener(this)
        val clickedImage = EsskayStepOne4W.clickedImage


        // Compares the static Mainscreen.strCategory with the literal "3".
        if (Mainscreen.strCategory == "3") {
            setImageTitle()
        }

    }

    /**
     * Maps EsskayStepOne4W.clickedImage (1 to 21) to a title for the shot; any other value leaves
     * the text as it is. Items 1 to 12 and 14 to 17 carry a red asterisk, 13 has none, and 18 to
     * 21 come from string resources.
     */
    fun setImageTitle() {

        val clickedImage = EsskayStepOne4W.clickedImage
        // Posting to the view matters because setImageTitle is also called from
        // SaveImageTask.doInBackground on a worker thread, and view text must be set on the UI
        // thread.
        tvName.post(object : Runnable {
            override fun run() {

                // The number is read once before posting, so the title matches the value at the
                // time of the call.
                when (clickedImage) {

                    1 -> tvName.text = Html.fromHtml("Front " + "<font color='red' style='bold'>*</font>")
                    2 -> tvName.text = Html.fromHtml("RH Side " + "<font color='red' style='bold'>*</font>")
                    3 -> tvName.text = Html.fromHtml("Rear " + "<font color='red' style='bold'>*</font>")
                    4 -> tvName.text = Html.fromHtml("LH Side " + "<font color='red' style='bold'>*</font>")
                    5 -> tvName.text = Html.fromHtml("Dash Board " + "<font color='red' style='bold'>*</font>")
                    6 -> tvName.text = Html.fromHtml("Interior (Gear and Seats) " + "<font color='red' style='bold'>*</font>")
                    7 -> tvName.text = Html.fromHtml("Interior (Odometer) " + "<font color='red' style='bold'>*</font>")
                    8 -> tvName.text = Html.fromHtml("Engine Component " + "<font color='red' style='bold'>*</font>")
                    9 -> tvName.text = Html.fromHtml("Engine Component with Reg No " + "<font color='red' style='bold'>*</font>")
                    10 -> tvName.text = Html.fromHtml("Chassis Imprint " + "<font color='red' style='bold'>*</font>")
                    11 -> tvName.text = Html.fromHtml("Chassis " + "<font color='red' style='bold'>*</font>")
                    12 -> tvName.text = Html.fromHtml("RC " + "<font color='red' style='bold'>*</font>")
                    13 -> tvName.text = Html.fromHtml("RC (Back)")
                    14 -> tvName.text = Html.fromHtml( "Tyre 1" + "<font color='red' style='bold'>*</font>")
                    15 -> tvName.text = Html.fromHtml( "Tyre 2" + "<font color='red' style='bold'>*</font>")
                    16 -> tvName.text = Html.fromHtml( "Tyre 3" + "<font color='red' style='bold'>*</font>")
                    17 -> tvName.text = Html.fromHtml( "Tyre 4" + "<font color='red' style='bold'>*</font>")
                    18 -> tvName.text = Html.fromHtml( getString(R.string.sk4w_damage1))
                    19 -> tvName.text = Html.fromHtml( getString(R.string.sk4w_damage2))
                    20 -> tvName.text = Html.fromHtml( getString(R.string.sk4w_damage3))
                    21 -> tvName.text = Html.fromHtml( getString(R.string.sk4w_damage4))

                }
            }
        })

    }


    /**
     * Called by the camera once the JPEG data is ready. It refreshes the location, starts saving
     * in the background, and restarts the preview straight away so the next shot can be framed
     * while the file is written.
     */
    private val pictureCallback = object : android.hardware.Camera.PictureCallback {
        override fun onPictureTaken(bs: ByteArray, camera: android.hardware.Camera) {


            // Runs before the save task reads UtilMethods.latitude and longitude, so the
            // coordinates stored with the image come from this refresh.
            UtilMethods.getLocation(applicationContext)

            SaveImageTask().execute(bs)
            resetCam()
        }

    }

    /**
     * Writes one captured JPEG to disk, compresses it, records it for the current shot, and
     * decides whether the activity ends or moves on to the next shot.
     */
    private inner class SaveImageTask : AsyncTask<ByteArray, Void, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
            Log.i(TAG, "onPreExecute: ")

        }

        /**
         * Only data[0] is used. The return value is always an empty string, and the result travels
         * back through returnIntent and the static fields.
         */
        override fun doInBackground(vararg data: ByteArray): String? {
            Log.i(TAG, "doInBackground: ")

            try {
                val sd = Environment.getExternalStorageDirectory()


                // The folder is <external storage>/<app_name>, plus /<strLeadId> when the lead id
                // is non-null and non-empty; mkdirs creates any missing levels.
                var strFolderPath = sd.absolutePath + "/" + resources.getString(R.string.app_name)


                if (Mainscreen.strLeadId != null && Mainscreen.strLeadId != "") {
                    strFolderPath = strFolderPath + "/" + Mainscreen.strLeadId
                }

                val dir = File(strFolderPath)
                dir.mkdirs()

                // The file is named after the current milliseconds, for example 1234567890123.jpg,
                // and the same name is used for the copy passed to createOriginalJPGImageFile.
                val filename = System.currentTimeMillis().toString() + ".jpg"

                createOriginalJPGImageFile(filename, data[0])

                val file = File(dir, filename)
                val fos = FileOutputStream(file)
                // The finally block closes the stream even when write or flush throws; that
                // exception then reaches the outer catch and cancels the activity.
                try {
                    fos.write(data[0])
                    fos.flush()
                } finally {
                    fos.close()
                }

                Log.i(TAG, "onPictureTaken " + data.size + " to "
                        + file.absolutePath)
                // Appending an empty string turns the numeric coordinates into strings for
                // getImageObject.
                val latitude = UtilMethods.latitude.toString() + ""
                val longitude = UtilMethods.longitude.toString() + ""

                val dateTime = UtilMethods.dateTimeSeconds

                // Compression works on the path just written, so it has to run after the stream is
                // closed.
                CompressImage.CompressImageNew("$strFolderPath/$filename",0,act)



                // Each shot number stores its path in its own Mainscreen field and appends a JSON
                // entry keyed by its image name. A number outside 1 to 21 records nothing but
                // still goes through the branch below.
                when (EsskayStepOne4W.clickedImage) {
                    1 -> {
                        Mainscreen.strSk4wFront = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("front_img", Mainscreen.strSk4wFront, latitude, longitude, dateTime))
                    }
                    2 -> {
                        Mainscreen.strSk4wRHSide = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("right_side", Mainscreen.strSk4wRHSide, latitude, longitude, dateTime))
                    }
                    3 -> {
                        Mainscreen.strSk4wRear = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("rear_img", Mainscreen.strSk4wRear, latitude, longitude, dateTime))
                    }
                    4 -> {
                        Mainscreen.strSk4wLHSide = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("left_side", Mainscreen.strSk4wLHSide, latitude, longitude, dateTime))
                    }
                    5 -> {
                        Mainscreen.strSk4wInteriorDashBoard = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("interior1", Mainscreen.strSk4wInteriorDashBoard, latitude, longitude, dateTime))
                    }
                    6 -> {
                        Mainscreen.strSk4wInterior1GearSeats = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("interior2", Mainscreen.strSk4wInterior1GearSeats, latitude, longitude, dateTime))
                    }
                    7 -> {
                        Mainscreen.strSk4wInterior2Odometer = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("interior3", Mainscreen.strSk4wInterior2Odometer, latitude, longitude, dateTime))
                    }
                    8 -> {
                        Mainscreen.strSk4wEngineComponent = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("engine_img", Mainscreen.strSk4wEngineComponent, latitude, longitude, dateTime))
                    }
                    9 -> {
                        Mainscreen.strSk4wEngineComponent2RegNo = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("eng_regis_plate", Mainscreen.strSk4wEngineComponent2RegNo, latitude, longitude, dateTime))
                    }
                    10 -> {
                        Mainscreen.strSk4wChassisImprint = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("chassis_imprint", Mainscreen.strSk4wChassisImprint, latitude, longitude, dateTime))
                    }
                    11 -> {
                        Mainscreen.strSk4wChassis = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("chassis_num", Mainscreen.strSk4wChassis, latitude, longitude, dateTime))
                    }
                    12 -> {
                        Mainscreen.strSk4wRC = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("rc_img", Mainscreen.strSk4wRC, latitude, longitude, dateTime))
                    }
                    13 -> {
                        Mainscreen.strSk4wRCBack = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("rc_back", Mainscreen.strSk4wRCBack, latitude, longitude, dateTime))
                    }

                    14 -> {
                        Mainscreen.strSk4wTyre1 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("tyre1", Mainscreen.strSk4wTyre1, latitude, longitude, dateTime))
                    }
                    15 -> {
                        Mainscreen.strSk4wTyre2 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("tyre2", Mainscreen.strSk4wTyre2, latitude, longitude, dateTime))
                    }
                    16 -> {
                        Mainscreen.strSk4wTyre3 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("tyre3", Mainscreen.strSk4wTyre3, latitude, longitude, dateTime))
                    }
                    17 -> {
                        Mainscreen.strSk4wTyre4 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("tyre4", Mainscreen.strSk4wTyre4, latitude, longitude, dateTime))
                    }
                    18 -> {
                        Mainscreen.strSk4wDamage1 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("damage1", Mainscreen.strSk4wDamage1, latitude, longitude, dateTime))
                    }
                    19 -> {
                        Mainscreen.strSk4wDamage2 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("damage2", Mainscreen.strSk4wDamage2, latitude, longitude, dateTime))
                    }
                    20 -> {
                        Mainscreen.strSk4wDamage3 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("damage3", Mainscreen.strSk4wDamage3, latitude, longitude, dateTime))
                    }
                    21 -> {
                        // The last shot sets clickedImageCon to 0, which makes the check below
                        // finish the activity instead of moving on to a 22nd shot.
                        Mainscreen.strSk4wDamage4 = "$strFolderPath/$filename"
                        EsskayStepOne4W.jsonArrayImg4WSK.put(UtilMethods.getImageObject("damage4", Mainscreen.strSk4wDamage4, latitude, longitude, dateTime))
                        EsskayStepOne4W.clickedImageCon = 0
                    }
                }




                // clickedImageCon equal to 0 means return to the caller now; the value is reset to
                // 1 so the next camera session goes through the series again.
                if (EsskayStepOne4W.clickedImageCon == 0) {
                    EsskayStepOne4W.clickedImageCon = 1
                    returnIntent.putExtra("result", "$strFolderPath/$filename")
                    returnIntent.putExtra("roatetion", 0)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                } else {
                    // Otherwise the activity stays open. isCamera is cleared so the next tap can
                    // shoot, the shot number goes up by one (for example 5 becomes 6), and the
                    // title updates, while the result intent keeps the latest path in case the
                    // user goes back.
                    isCamera = false
                    EsskayStepOne4W.clickedImage = EsskayStepOne4W.clickedImage + 1
                    val clickedImage = EsskayStepOne4W.clickedImage

                    Log.i(TAG, "doInBackground: $clickedImage")

                    setImageTitle()
                    returnIntent.putExtra("result", "$strFolderPath/$filename")
                    returnIntent.putExtra("roatetion", 0)
                    setResult(Activity.RESULT_OK, returnIntent)
                }

            } catch (e: Exception) {
                // Any failure while saving cancels the whole screen with "NoImg", resets
                // clickedImageCon to 0, and sets Mainscreen.shouldExecuteOnResume for the caller.
                Log.i(TAG, "doInBackground: Exception " + e.message)
                EsskayStepOne4W.clickedImageCon = 0
                Mainscreen.shouldExecuteOnResume = true
                returnIntent.putExtra("result", "NoImg")
                setResult(Activity.RESULT_CANCELED, returnIntent)

                finish()
            }

            return ""

        }

        /**
         * Runs on the UI thread after every save, whether it succeeded or not, and calls the same
         * EsskayStepOne4W.getLocation that intiView calls.
         */
        override fun onPostExecute(aVoid: String) {
            super.onPostExecute(aVoid)
            Log.i(TAG, "onPostExecute: ")

            EsskayStepOne4W.getLocation()

        }


    }


    /**
     * Android stops the preview after takePicture, so startPreview has to be called again before
     * the next capture. The capture icon is also set back to its idle image.
     */
    private fun resetCam() {
        btnCapture.background = resources.getDrawable(R.drawable.dcamera)
        if (camera != null) {
            camera.startPreview()
            preview.setCamera(camera, this)
        }
    }


    /**
     * The first tap on capture starts a picture. A tap while one is pending only clears the flag
     * and icon; it does not cancel the shot already in progress.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCapture -> if (!isCamera) {
                isCamera = true
                btnCapture.setBackgroundResource(R.drawable.camera)
                //get an image from the camera
                try {
                    // A failure here, such as no open camera, is logged, and isCamera stays true
                    // until the button is tapped again.
                    camera.takePicture(null, null, pictureCallback)
                } catch (e: Exception) {
                    Log.i(TAG, "onClick: " + e.message)
                }

            } else {

                isCamera = false
                btnCapture.setBackgroundResource(R.drawable.dcamera)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: ")
        // Forces portrait orientation as the screen goes away, and then releases the ButterKnife
        // bindings.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        unbinder.unbind()

    }

    /**
     * Gives the camera back when the screen loses focus and removes the Preview, so that onResume
     * can add a fresh one and reopen the camera.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
        if (isCameraOpen) {
            // The preview is stopped and the camera detached from Preview before release, so
            // Preview does not keep using a released camera.
            camera.stopPreview()
            preview.setCamera(null, this)
            camera.release()
            isCameraOpen = false
        }
        frameLayout.removeView(preview)

    }

    /**
     * Rebuilds the Preview, counts the cameras and opens camera 0 each time; it pairs with
     * onPause, which undoes the same steps.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")


        preview = Preview(this, surfaceView)
        preview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.addView(preview)
        preview.setKeepScreenOn(true)

        numCams = android.hardware.Camera.getNumberOfCameras()
        var default_camere = 0
        currentZoomLevel = 0

        cameraOpen(default_camere, numCams)

    }

    /**
     * Going back always reports RESULT_CANCELED with "NoImg", which overrides any RESULT_OK that
     * earlier shots in this session set.
     */
    override fun onBackPressed() {
        returnIntent.putExtra("result", "NoImg")
        setResult(Activity.RESULT_CANCELED, returnIntent)
        super.onBackPressed()
        finish()
    }
}

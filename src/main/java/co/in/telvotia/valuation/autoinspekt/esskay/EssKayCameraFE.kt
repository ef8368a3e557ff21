/*
 * Runs a full-screen camera screen that takes a numbered sequence of inspection photos and hands
 * each saved file path back to the calling activity. onResume builds a Preview inside frameLayout
 * and opens camera 0 through cameraOpen, which sets zoom, flash and focus and wires the zoom
 * buttons; onPause removes the preview and releases the camera. A capture click calls takePicture,
 * and pictureCallback passes the JPEG bytes to SaveImageTask and restarts the preview. The task
 * writes the file, records its path in a Mainscreen field and a JSON entry chosen by
 * EsskayStepOneFE.clickedImage, then either finishes with the result or advances clickedImage to
 * the next shot. The sequence counters live on EsskayStepOneFE and Mainscreen, not in this
 * activity.
 */
package co.`in`.telvotia.valuation.autoinspekt.esskay

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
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
 * Implements View.OnClickListener itself, so onClick handles the capture button that intiView
 * registers with this activity.
 */
class EssKayCameraFE : CustomActivity(), View.OnClickListener {

    /**
     * Set to this in intiView and passed to CompressImage.CompressImageNew from the background
     * task.
     */
    lateinit var act: Activity

    lateinit var unbinder: Unbinder

    internal var TAG = this.javaClass.simpleName

    /**
     * Assigned by Camera.open in cameraOpen on every resume and released in onPause, so each
     * resume/pause pair owns one open camera.
     */
    lateinit var camera: Camera
    /**
     * Filled from Camera.getNumberOfCameras in onResume; when it is 0, cameraOpen does nothing at
     * all.
     */
    internal var numCams = 0
    /**
     * Set by cameraOpen when it picks a supported focus mode, and cleared when neither supported
     * mode is offered.
     */
    private var isFocus: Boolean = false
    private var isFlash: Boolean = false

    /**
     * Recreated on every onResume and removed from frameLayout in onPause, so each resume adds a
     * fresh Preview rather than reusing the old one.
     */
    lateinit var preview: Preview

    @BindView(R.id.btnAutoFocus)
    lateinit var btnAutoFocus: Button

    @BindView(R.id.btnCapture)
    lateinit var btnCapture: Button

    @BindView((R.id.btnFlash))
    lateinit var btnFlash: Button

    @BindView((R.id.btnFront))
    lateinit var btnFront: Button

    @BindView(R.id.btnGalary)
    lateinit var btnGalary: Button

    /**
     * Passed to the Preview constructor in onResume.
     */
    @BindView(R.id.surfaceView)
    lateinit var surfaceView: SurfaceView

    @BindView(R.id.frameLayout)
    lateinit var frameLayout: FrameLayout

    /**
     * Its listeners are replaced on every cameraOpen, so they always close over the current
     * maxZoomLevel.
     */
    @BindView(R.id.camera_zoom_controls)
    lateinit var camera_zoom_controls: ZoomControls

    /**
     * Shows the title for the current EsskayStepOneFE.clickedImage; updated again after each shot
     * through setImageTitle.
     */
    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    /**
     * One Intent reused for every result, so the "result" and "roatetion" extras are overwritten
     * by each shot or cancellation.
     */
    lateinit var returnIntent: Intent
    /**
     * True while a capture is pending; onClick uses it to toggle, and the advancing branch of the
     * save task clears it so the next shot can be taken.
     */
    internal var isCamera: Boolean = false
    /**
     * Counts the applied zoom step; reset to 0 in onResume before cameraOpen, and moved in steps
     * of 5 between 0 and maxZoomLevel.
     */
    internal var currentZoomLevel: Int = 0
    /**
     * Working copy read from the camera in cameraOpen; every change is passed through
     * CustomActivity.setParams and then applied with camera.setParameters.
     */
    lateinit var parameters: Camera.Parameters

    /**
     * Given to takePicture as the JPEG callback, so bs is the encoded image. The save runs on
     * SaveImageTask off the main thread, and resetCam restarts the preview because the Camera API
     * leaves it stopped after a picture.
     */
    private val pictureCallback = object : Camera.PictureCallback {
        override fun onPictureTaken(bs: ByteArray, camera: Camera) {
            UtilMethods.getLocation(this@EssKayCameraFE.applicationContext)
            SaveImageTask().execute(bs)
            this@EssKayCameraFE.resetCam()
        }
    }

    /**
     * Order matters: the fullscreen flag is set before the layout is shown, bind must follow
     * setContentView so the ids resolve, and intiView must follow bind because it touches
     * btnCapture and tvName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.camera_xmart)
        unbinder = ButterKnife.bind(this)
        intiView()
    }

    /**
     * Opens cameraId only when numCams > 0, then builds parameters in a fixed order: zoom, flash,
     * focus, and finally applies them once and starts the preview. Flash, focus and the final
     * apply each have their own try, so a failure in one still lets the later blocks run.
     */
    fun cameraOpen(cameraId: Int, numCams: Int) {
        if (numCams > 0) {
            camera = Camera.open(cameraId)
            parameters = camera.parameters
            val maxZoomLevel: Int
            if (parameters.isZoomSupported()) {
                // Zoom is capped at half the hardware maximum. For example, a maximum of 60 gives
                // 30, reached in steps of 5: 0, 5, ... 30. A step that would pass the cap stops
                // at it.
                maxZoomLevel = parameters.getMaxZoom() / 2
                camera_zoom_controls.setIsZoomInEnabled(true)
                camera_zoom_controls.setIsZoomOutEnabled(true)
            } else {
                Log.i(TAG, "cameraOpen: Zoom Not Supported")
                // Zoom stays at 0; flash, focus and the preview are still set up below.
                maxZoomLevel = 0
            }

            // Example with maxZoomLevel 30: from 25 the step is min(30, 30) = 30, and at 30 the
            // guard ignores further clicks. currentZoomLevel changes only after setParameters
            // returns without throwing.
            camera_zoom_controls.setOnZoomInClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (currentZoomLevel < maxZoomLevel) {
                        try {
                            val newZoomLevel = minOf(currentZoomLevel + 5, maxZoomLevel)
                            parameters.setZoom(newZoomLevel)
                            parameters = CustomActivity.setParams(parameters)
                            camera.setParameters(parameters)
                            currentZoomLevel = newZoomLevel
                        } catch (e: Exception) {
                            Log.i(TAG, " " + e.message)
                        }

                    }
                }
            })
            // Example with maxZoomLevel 27: zooming in goes 25 then 27, and zooming out then goes
            // 22, 17, 12, 7, 2 and max(-3, 0) = 0.
            camera_zoom_controls.setOnZoomOutClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (currentZoomLevel > 0) {
                        try {
                            val newZoomLevel = maxOf(currentZoomLevel - 5, 0)
                            parameters.setZoom(newZoomLevel)
                            parameters = CustomActivity.setParams(parameters)
                            camera.setParameters(parameters)
                            currentZoomLevel = newZoomLevel
                        } catch (e: Exception) {
                            Log.i(TAG, " " + e.message)
                        }
                    }
                }
            })
            try {
                // supportedFlashModes is null on devices without flash, so contains throws and the
                // catch below logs it; flash mode is changed only when FLASH_MODE_AUTO is listed.
                if (parameters.supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                    isFlash = true
                    btnFlash.setBackgroundResource(R.drawable.flash)
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO)
                }
            } catch (e: Exception) {
                Log.i(TAG, "cameraOpen: getSupportedFlashModes " + e.message)

            }

            try {
                val supportedFocusModes = parameters.supportedFocusModes
                // Continuous-picture focus is preferred, then single auto focus; with neither, the
                // user is told by a toast and the focus mode is left as the camera reported it.
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    isFocus = true
                    btnAutoFocus.setBackgroundResource(R.drawable.focus)
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    isFocus = true
                    btnAutoFocus.setBackgroundResource(R.drawable.focus)
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                } else {
                    isFocus = false
                    Toast.makeText(this, "Auto Focuse Not Available", Toast.LENGTH_SHORT).show()

                }
            } catch (e: Exception) {
                Log.i(TAG, "cameraOpen: getSupportedFocusModes " + e.message)
            }

            try {
                if (camera != null) {
                    // Applied here once, after zoom, flash and focus have been set, and then the
                    // started preview is handed to Preview.
                    parameters = CustomActivity.setParams(parameters)
                    camera.setParameters(parameters)
                    camera.startPreview()
                    preview.setCamera(camera, this)
                }

            } catch (e: Exception) {
                Log.i(TAG, "cameraOpen: No Camera" + e.message)
            }


        }

    }

    /**
     * Called once from onCreate; only btnCapture gets a click listener here, and the title
     * reflects whichever image number EsskayStepOneFE holds at creation.
     */
    private fun intiView() {
        act = this
        EsskayStepOneFE.getLocation()
        returnIntent = Intent()
        btnCapture.setOnClickListener(this)

        val clickedImage = EsskayStepOneFE.clickedImage
        UtilMethods.setEsskayImageTitleFE(tvName, clickedImage)

    }

    /**
     * Called from doInBackground on a worker thread, so the text update is posted to tvName to run
     * on the UI thread; clickedImage is read before posting, so the title uses the value at call
     * time.
     */
    fun setImageTitle() {
        val clickedImage = EsskayStepOneFE.clickedImage
        tvName.post(object : Runnable {
            override fun run() {
                UtilMethods.setEsskayImageTitleFE(tvName, clickedImage)
            }
        })
    }

    /**
     * Input is the JPEG array in data[0]; the task always returns an empty string, and all
     * outcomes are reported through setResult and the shared counters.
     */
    private inner class SaveImageTask : AsyncTask<ByteArray, Void, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
            Log.i(TAG, "onPreExecute: ")
        }

        protected override fun doInBackground(vararg data: ByteArray): String {
            var fileName: String

            try {

                // Write to SD Card
                val sdCard = Environment.getExternalStorageDirectory()
                // Folder is external storage / app_name, plus / lead id when Mainscreen.strLeadId
                // is neither null nor empty; the same dirPath is used for the file, compression
                // and every recorded path.
                var dirPath = sdCard.getAbsolutePath() + "/" + resources.getString(R.string.app_name)
                if (Mainscreen.strLeadId != null && Mainscreen.strLeadId != "")
                    dirPath = dirPath + "/" + Mainscreen.strLeadId

                val dir = File(dirPath)
                // The result of mkdirs is not checked; a folder that already exists is simply
                // kept.
                dir.mkdirs()

                // Named by the current time in milliseconds, so two shots in the same millisecond
                // would share a name.
                fileName = System.currentTimeMillis().toString() + ".jpg"

                createOriginalJPGImageFile(fileName, data[0])

                val file = File(dir, fileName)
                // use closes the stream even if write throws; such an exception lands in the catch
                // at the end of the task.
                FileOutputStream(file).use { outStream ->
                    outStream.write(data[0])
                    outStream.flush()
                }

                Log.i(TAG, "onPictureTaken ${data.size} to ${file.absolutePath}")

                // Location and time are read once here and shared by whichever JSON entry the when
                // below adds.
                val latitude = "" + UtilMethods.latitude
                val longitutde = "" + UtilMethods.longitude
                val dateTime = UtilMethods.dateTimeSeconds

                // Runs on the file only after it has been fully written and closed above.
                CompressImage.CompressImageNew(dirPath + "/" + fileName, 0, act)

                // Each value 1 to 23 stores the path in its own Mainscreen field and appends one
                // JSON entry with its key; any other value matches no branch, yet the path is
                // still returned below. Only case 23 sets clickedImageCon to 0, which makes that
                // shot end the sequence.
                when (EsskayStepOneFE.clickedImage) {

                    1 ->
                    {
                        Mainscreen.strSk4wFront = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("front_img", Mainscreen.strSk4wFront, latitude, longitutde, dateTime))

                    }
                    2 -> {

                        Mainscreen.strSk4wRHSide = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("right_side", Mainscreen.strSk4wRHSide, latitude, longitutde, dateTime))


                    }
                    3 -> {
                        Mainscreen.strSk4wRear = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("rear_img", Mainscreen.strSk4wRear, latitude, longitutde, dateTime))

                    }
                    4 -> {
                        Mainscreen.strSk4wLHSide = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("left_side", Mainscreen.strSk4wLHSide, latitude, longitutde, dateTime))

                    }
                    5 -> {
                        Mainscreen.strSk4wEngineComponent = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("engine_img", Mainscreen.strSk4wEngineComponent, latitude, longitutde, dateTime))

                    }
                    6 -> {
                        Mainscreen.strSk4wInteriorDashBoard = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("interior1", Mainscreen.strSk4wInteriorDashBoard, latitude, longitutde, dateTime))

                    }
                    7 -> {
                        Mainscreen.strSk4wSpeedometer = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("interior3", Mainscreen.strSk4wSpeedometer, latitude, longitutde, dateTime))

                    }
                    8 -> {
                        Mainscreen.strSk4wChassisImprint = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("chassis_imprint", Mainscreen.strSk4wChassisImprint, latitude, longitutde, dateTime))

                    }
                    9 -> {
                        Mainscreen.strSk4wChassisImageWithMore = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("chassis_num", Mainscreen.strSk4wChassisImageWithMore, latitude, longitutde, dateTime))
                    }
                    10 -> {
                        Mainscreen.strSk4wRC = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("rc_img", Mainscreen.strSk4wRC, latitude, longitutde, dateTime))

                    }
                    11 -> {
                        Mainscreen.strSk4wRCBack = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("rc_back", Mainscreen.strSk4wRCBack, latitude, longitutde, dateTime))

                    }
                    12 -> {
                        Mainscreen.strSk4wTyre1 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre1", Mainscreen.strSk4wTyre1, latitude, longitutde, dateTime))

                    }
                    13 -> {
                        Mainscreen.strSk4wTyre2 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre2", Mainscreen.strSk4wTyre2, latitude, longitutde, dateTime))

                    }
                    14 -> {
                        Mainscreen.strSk4wTyre3 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre3", Mainscreen.strSk4wTyre3, latitude, longitutde, dateTime))

                    }
                    15 -> {
                        Mainscreen.strSk4wTyre4 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre4", Mainscreen.strSk4wTyre4, latitude, longitutde, dateTime))

                    }
                    16 -> {
                        Mainscreen.strSkTyre5 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre5", Mainscreen.strSkTyre5, latitude, longitutde, dateTime))

                    }
                    17 -> {
                        Mainscreen.strSkTyre6 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre6", Mainscreen.strSkTyre6, latitude, longitutde, dateTime))

                    }
                    18 -> {
                        Mainscreen.strSkTyre7 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre7", Mainscreen.strSkTyre7, latitude, longitutde, dateTime))

                    }
                    19 -> {
                        Mainscreen.strSkTyre8 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("tyre8", Mainscreen.strSkTyre8, latitude, longitutde, dateTime))

                    }
                    20 -> {
                        Mainscreen.strSk4wDamage1 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("damage1", Mainscreen.strSk4wDamage1, latitude, longitutde, dateTime))

                    }
                    21 -> {
                        Mainscreen.strSk4wDamage2 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("damage2", Mainscreen.strSk4wDamage2, latitude, longitutde, dateTime))

                    }
                    22 -> {
                        Mainscreen.strSk4wDamage3 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("damage3", Mainscreen.strSk4wDamage3, latitude, longitutde, dateTime))

                    }
                    23 -> {
                        Mainscreen.strSk4wDamage4 = dirPath + "/" + fileName
                        EsskayStepOneFE.jsonArrayImgFESK.put(UtilMethods.getImageObject("damage4", Mainscreen.strSk4wDamage4, latitude, longitutde, dateTime))

                        EsskayStepOneFE.clickedImageCon = 0

                    }
                }

                // clickedImageCon == 0 returns the picture and closes; otherwise move on to the next image
                if (EsskayStepOneFE.clickedImageCon == 0) {
                    // Reset to 1 before finishing, so the next sequence starts in advancing mode.
                    EsskayStepOneFE.clickedImageCon = 1
                    returnIntent.putExtra("result", dirPath + "/" + fileName)
                    returnIntent.putExtra("roatetion", 0)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                } else {
                    // Example: after shot 5 the counter becomes 6, the title is updated, and
                    // RESULT_OK with this path is set while the activity stays open for the next
                    // picture.
                    isCamera = false
                    EsskayStepOneFE.clickedImage = EsskayStepOneFE.clickedImage + 1
                    val clickedImage = EsskayStepOneFE.clickedImage
                    Log.i(TAG, "doInBackground: $clickedImage")
                    setImageTitle()
                    returnIntent.putExtra("result", dirPath + "/" + fileName)
                    returnIntent.putExtra("roatetion", 0)
                    setResult(Activity.RESULT_OK, returnIntent)
                }
            } catch (e: Exception) {
                // Any failure while writing or recording gives a "NoImg" result with
                // RESULT_CANCELED, sets clickedImageCon to 0 and Mainscreen.shouldExecuteOnResume
                // to true, then closes the screen.
                Log.i(TAG, "doInBackground: Exception " + e.message)
                EsskayStepOneFE.clickedImageCon = 0
                Mainscreen.shouldExecuteOnResume = true
                returnIntent.putExtra("result", "NoImg")
                setResult(Activity.RESULT_CANCELED, returnIntent)
                finish()
            }

            return ""
        }

        /**
         * Runs on the UI thread after every save, whether it succeeded or failed, and requests
         * location again.
         */
        override fun onPostExecute(aVoid: String) {
            super.onPostExecute(aVoid)
            Log.i(TAG, "onPostExecute: ")
            EsskayStepOneFE.getLocation()
        }
    }

    /**
     * Called right after a picture is delivered; it restores the idle capture icon and restarts
     * the preview so another shot can be taken.
     */
    private fun resetCam() {
        btnCapture.setBackground(getResources().getDrawable(R.drawable.dcamera))
        if (camera != null) {
            camera.startPreview()
            preview.setCamera(camera, this)
        }
    }


    /**
     * A first click marks a capture as pending and calls takePicture; a click while one is pending
     * only clears the flag and icon and does not cancel the picture already requested.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCapture -> if (!isCamera) {
                isCamera = true
                btnCapture.setBackgroundResource(R.drawable.camera)
                try {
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


    /**
     * Unbinds the ButterKnife views and leaves a canceled "NoImg" result in returnIntent, with the
     * orientation requested as portrait.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: ")

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        unbinder.unbind()
        returnIntent.putExtra("result", "NoImg")
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
    }

    /**
     * Takes the preview out of the layout and releases the camera in every pause; onResume opens
     * it again, so a camera is held only while the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
        frameLayout.removeView(preview)
        if (camera != null) {
            camera.stopPreview()
            preview.setCamera(null, this)
            camera.release()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")

        // A new Preview fills frameLayout on every resume, paired with the removeView in onPause.
        preview = Preview(this, surfaceView)
        preview.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frameLayout.addView(preview)
        preview.setKeepScreenOn(true)
        numCams = Camera.getNumberOfCameras()
        // Reset before opening so the zoom counter starts from 0 for the newly opened camera;
        // camera 0 is always the one opened.
        currentZoomLevel = 0
        cameraOpen(0, numCams) // Default Camera is 0
    }

    override fun onBackPressed() {
        // The canceled "NoImg" result is set before super.onBackPressed, because the result must
        // be in place before the activity finishes.
        returnIntent.putExtra("result", "NoImg")
        setResult(Activity.RESULT_CANCELED, returnIntent)
        super.onBackPressed()
        this.finish()
    }

}

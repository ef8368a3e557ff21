/*
 * Runs the first photo step of a vehicle inspection: a grid of picture slots, each of which opens
 * a camera screen, and a Next button that posts the pictures to a web service. The captured file
 * path for each slot lives in a static string field of Mainscreen. The GPS position and time for
 * each slot live in static fields of ValuationStepOneInsC, chosen by the slot number held in
 * clickedImage. initView clears every slot path and may ask the server for the lead's existing
 * pictures, and jsonToText takes such a picture object, loads the images and marks each filled
 * slot "NA". On Next, jsonMake pairs each path with its stored position and time through
 * getImgJson and imageToString, or jsonMakeNewFlow sends the shared image array, depending on the
 * user type.
 */
package co.`in`.telvotia.valuation.autoinspekt.esskay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.background.ImageLoad
import co.`in`.telvotia.valuation.autoinspekt.oldcamera.CompressImage
import co.`in`.telvotia.valuation.autoinspekt.fragment.ValuationStepOneInsC
import co.`in`.telvotia.valuation.autoinspekt.bl.android.services.LocationService
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.launch.ProgressHUD

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is the click listener for every slot layout and for Next, so one onClick switches
 * on the tapped view's id.
 */
class EsskayStepOneFE : Fragment() , View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy, so onDestroy relies on
     * onCreateView having run first.
     */
    lateinit var unbinder: Unbinder
    /**
     * Rebuilt on every click, aimed at EssKayCameraFE. It is held as a field so that each branch
     * of onClick can start the same intent.
     */
    lateinit var intent: Intent
    /**
     * True until the first tap on the chassis-with-more slot. That tap only reveals the extra
     * rows, and later taps open the camera for slot 9. The flag belongs to the instance, so a new
     * fragment starts with the rows hidden again.
     */
    private var isMoreAvailable: Boolean = true

    /**
     * Overlay shown by MakeJsonAsyncTask before its pause and dismissed after it. It is separate
     * from the local overlay that jsonMake shows.
     */
    lateinit var pd: ProgressHUD

    /**
     * The layouts and views bound with BindView are filled by ButterKnife in onCreateView and stay
     * usable only until onDestroy unbinds them. The slot ImageViews are instead looked up by id in
     * initView and kept in the companion object.
     */
    @BindView(R.id.rlTopCamera)
    lateinit var rlTopCamera: RelativeLayout

    @BindView(R.id.rlFront)
    lateinit var rlFront: RelativeLayout

    @BindView(R.id.rlRhSide)
    lateinit var rlRhSide: RelativeLayout

    @BindView(R.id.rlRear)
    lateinit var rlRear: RelativeLayout

    @BindView(R.id.rlLhSide)
    lateinit var rlLhSide: RelativeLayout

    @BindView(R.id.rlEngineComponent)
    lateinit var rlEngineComponent: RelativeLayout

    @BindView(R.id.rlDashBoard)
    lateinit var rlDashBoard: RelativeLayout

    @BindView(R.id.rlSpeedometer)
    lateinit var rlSpeedometer: RelativeLayout

    @BindView(R.id.rlChassisImprint)
    lateinit var rlChassisImprint: RelativeLayout

    @BindView(R.id.rlChassisImagewithMore)
    lateinit var rlChassisImagewithMore: RelativeLayout

    @BindView(R.id.rlRc)
    lateinit var rlRc: RelativeLayout

    @BindView(R.id.rlRcBack)
    lateinit var rlRcBack: RelativeLayout

    @BindView(R.id.rlTyre1)
    lateinit var rlTyre1: RelativeLayout

    @BindView(R.id.rlTyre2)
    lateinit var rlTyre2: RelativeLayout

    @BindView(R.id.rlTyre3)
    lateinit var rlTyre3: RelativeLayout

    @BindView(R.id.rlTyre4)
    lateinit var rlTyre4: RelativeLayout

    @BindView(R.id.rlTyre5)
    lateinit var rlTyre5: RelativeLayout

    @BindView(R.id.rlTyre6)
    lateinit var rlTyre6: RelativeLayout

    @BindView(R.id.rlTyre7)
    lateinit var rlTyre7: RelativeLayout

    @BindView(R.id.rlTyre8)
    lateinit var rlTyre8: RelativeLayout

    @BindView(R.id.rlDamage1)
    lateinit var rlDamage1: RelativeLayout

    @BindView(R.id.rlDamage2)
    lateinit var rlDamage2: RelativeLayout

    @BindView(R.id.rlDamage3)
    lateinit var rlDamage3: RelativeLayout

    @BindView(R.id.rlDamage4)
    lateinit var rlDamage4: RelativeLayout

    @BindView(R.id.btNext)
    lateinit var btNext: Button

    @BindView(R.id.ivChassisImageWithMoreTick)
    lateinit var ivChassisImageWithMoreTick: ImageView

    @BindView(R.id.iv_more_dots_icon)
    lateinit var more_dots_icon: ImageView

    @BindView(R.id.tvChassisImageWithMore)
    lateinit var tvChassisImageWithMore: TextView

    @BindView(R.id.llImg1)
    lateinit var llImg1: LinearLayout

    @BindView(R.id.llImg2)
    lateinit var llImg2: LinearLayout

    @BindView(R.id.llImg3)
    lateinit var llImg3: LinearLayout

    @BindView(R.id.llImg4)
    lateinit var llImg4: LinearLayout

    @BindView(R.id.llImg5)
    lateinit var llImg5: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    /**
     * ButterKnife binds before initView runs because initView registers click listeners on the
     * bound layouts. Calling initView first would touch lateinit fields that are still unset.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")

        // Inflate the layout for this fragment
        val vi = inflater.inflate(R.layout.esskay_step_one_fe, container, false)
        unbinder = ButterKnife.bind(this, vi)

        initView(vi)
        return vi
    }

    /**
     * Stores the slot images in the companion object so that static code such as jsonToText can
     * reach them. It then sets the context getLocation uses, wires one click handler to all slots
     * and Next, decides whether to fetch existing pictures, and finally clears every slot path.
     */
    private fun initView(vi: View) {

        // Each of these lookups fails with a cast error if the layout lacks the id, because the
        // result is cast straight to ImageView.
        ivFront = vi.findViewById<View>(R.id.ivFront) as ImageView
        ivRhSide = vi.findViewById<View>(R.id.ivRhSide) as ImageView
        ivRear = vi.findViewById<View>(R.id.ivRear) as ImageView
        ivLhSide = vi.findViewById<View>(R.id.ivLhSide) as ImageView
        ivEngineComponent = vi.findViewById<View>(R.id.ivEngineComponent) as ImageView
        ivDashBoard = vi.findViewById<View>(R.id.ivDashBoard) as ImageView
        ivSpeedometer = vi.findViewById<View>(R.id.ivSpeedometer) as ImageView
        ivChassisImprint = vi.findViewById<View>(R.id.ivChassisImprint) as ImageView
        ivChassisImageWithMore = vi.findViewById<View>(R.id.ivChassisImageWithMore) as ImageView
        ivRc = vi.findViewById<View>(R.id.ivRc) as ImageView
        ivRcBack = vi.findViewById<View>(R.id.ivRcBack) as ImageView
        ivTyre1 = vi.findViewById<View>(R.id.ivTyre1) as ImageView
        ivTyre2 = vi.findViewById<View>(R.id.ivTyre2) as ImageView
        ivTyre3 = vi.findViewById<View>(R.id.ivTyre3) as ImageView
        ivTyre4 = vi.findViewById<View>(R.id.ivTyre4) as ImageView
        ivTyre5 = vi.findViewById<View>(R.id.ivTyre5) as ImageView
        ivTyre6 = vi.findViewById<View>(R.id.ivTyre6) as ImageView
        ivTyre7 = vi.findViewById<View>(R.id.ivTyre7) as ImageView
        ivTyre8 = vi.findViewById<View>(R.id.ivTyre8) as ImageView
        ivDamage1 = vi.findViewById<View>(R.id.ivDamage1) as ImageView
        ivDamage2 = vi.findViewById<View>(R.id.ivDamage2) as ImageView
        ivDamage3 = vi.findViewById<View>(R.id.ivDamage3) as ImageView
        ivDamage4 = vi.findViewById<View>(R.id.ivDamage4) as ImageView


        // getLocation hands cxt to LocationService. It stays null until a fragment view has been
        // built.
        cxt = getContext()

        // Every slot layout and Next share this fragment as listener; a view left out of this call
        // would ignore taps.
        UtilMethods.setClickListeners(
            this, rlTopCamera, rlFront, rlRhSide, rlRear, rlLhSide, rlEngineComponent,
            rlDashBoard, rlSpeedometer, rlChassisImprint, rlChassisImagewithMore, rlRc, rlRcBack,
            rlTyre1, rlTyre2, rlTyre3, rlTyre4, rlTyre5, rlTyre6, rlTyre7, rlTyre8, rlDamage1, rlDamage2,
            rlDamage3, rlDamage4, btNext
        )

        // A stepDetail of "1" forces a fetch of the lead's existing pictures. Otherwise the fetch
        // runs only when stepPlace parses to a number above 0, so stepPlace must hold an integer
        // string whenever stepDetail is not "1". Example: stepDetail "0" with stepPlace "2"
        // fetches, while stepPlace "0" does not.
        val carType = Util.getstringvaluefromkey(activity, "stepDetail")
        Util.getstringvaluefromkey(activity, "stepDetailPI")
        val stepPlaceCar = Util.getstringvaluefromkey(activity, "stepPlace")
        if (carType == "1") {
            try {
                // The request body from jsonMakeforImage carries the access token and lead id
                // under the "getImage" label. A JSONException while building it is only printed,
                // and no request is made.
                WebServicesCall.webCall(activity, context, jsonMakeforImage(), "getImage")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (stepPlaceCar.toInt() > 0) {
            try {
                WebServicesCall.webCall(activity, context, jsonMakeforImage(), "getImage")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Resetting stepDetail to "0" means the next time this view is built it fetches only
        // through the stepPlace test.
        Util.setvalueAgainstKey(activity, "stepDetail", "0")

        PIMainscreen.boolMore = false
        // Show the lead's RC document if one is available
        if (Mainscreen.strLeadDocument != "") {
            val rcStr = Mainscreen.strLeadDocument

            // Picasso fills ivRc with the lead document, but strSk4wRC is not set here. The RC
            // slot is also cleared below, so it still needs a capture or an "NA" mark before Next
            // accepts it.
            CompressImage.loadImageWithPicasso(rcStr, ivRc)

        }

        // Reset strings
        Mainscreen.strSk4wFront = ""
        // Every slot starts empty each time the view is built. Next therefore passes only after
        // each of the first fifteen slots gets a file path from the camera or an "NA" mark from
        // jsonToText.
        Mainscreen.strSk4wRHSide = ""
        Mainscreen.strSk4wRear = ""
        Mainscreen.strSk4wLHSide = ""
        Mainscreen.strSk4wEngineComponent = ""
        Mainscreen.strSk4wInteriorDashBoard = ""
        Mainscreen.strSk4wSpeedometer = ""
        Mainscreen.strSk4wChassisImprint = ""
        Mainscreen.strSk4wChassisImageWithMore = ""
        Mainscreen.strSk4wRC = ""
        Mainscreen.strSk4wRCBack = ""
        Mainscreen.strSk4wTyre1 = ""
        Mainscreen.strSk4wTyre2 = ""
        Mainscreen.strSk4wTyre3 = ""
        Mainscreen.strSk4wTyre4 = ""
        Mainscreen.strSkTyre5 = ""
        Mainscreen.strSkTyre6 = ""
        Mainscreen.strSkTyre7 = ""
        Mainscreen.strSkTyre8 = ""
        Mainscreen.strSk4wDamage1 = ""
        Mainscreen.strSk4wDamage2 = ""
        Mainscreen.strSk4wDamage3 = ""
        Mainscreen.strSk4wDamage4 = ""

    }

    /**
     * Records the tapped slot in the static clickedImage before launching the camera. getLocation
     * reads that static to decide where to store the position, and the intent itself carries no
     * slot extra.
     */
    override fun onClick(v: View) {


        intent = Intent(activity, EssKayCameraFE::class.java)

        when (v.id) {
            // The top camera uses request code 0 with clickedImageCon 1 and shares slot number 1
            // with the front slot. Every other slot uses request code 1 with clickedImageCon 0.
            R.id.rlTopCamera -> {
                clickedImageCon = 1
                clickedImage = 1
                startActivityForResult(intent, 0)
            }
            // Slot numbers 1 to 23 match the intVal that jsonMake passes to getImgJson for the
            // same picture. A position stored by getLocation under number N is therefore read back
            // for that picture. Example: rlRear sets 3, getLocation writes the strFront trio, and
            // jsonMake's rear_img call with 3 reads that same trio.
            R.id.rlFront -> {
                clickedImageCon = 0
                clickedImage = 1
                startActivityForResult(intent, 1)
            }
            R.id.rlRhSide -> {
                clickedImageCon = 0
                clickedImage = 2
                startActivityForResult(intent, 1)
            }
            R.id.rlRear -> {
                clickedImageCon = 0
                clickedImage = 3
                startActivityForResult(intent, 1)
            }
            R.id.rlLhSide -> {
                clickedImageCon = 0
                clickedImage = 4
                startActivityForResult(intent, 1)
            }
            R.id.rlEngineComponent -> {
                clickedImageCon = 0
                clickedImage = 5
                startActivityForResult(intent, 1)
            }
            R.id.rlDashBoard -> {
                clickedImageCon = 0
                clickedImage = 6
                startActivityForResult(intent, 1)
            }
            R.id.rlSpeedometer -> {
                clickedImageCon = 0
                clickedImage = 7
                startActivityForResult(intent, 1)
            }
            R.id.rlChassisImprint -> {
                clickedImageCon = 0
                clickedImage = 8
                startActivityForResult(intent, 1)
            }
            R.id.rlChassisImagewithMore -> {
                if (isMoreAvailable) {

                    // The first tap reveals the extra rows and the tick and caption of this slot,
                    // but it does not open the camera.
                    more_dots_icon.visibility = View.GONE
                    llImg1.visibility = View.VISIBLE
                    llImg2.visibility = View.VISIBLE
                    llImg3.visibility = View.VISIBLE
                    llImg4.visibility = View.VISIBLE
                    llImg5.visibility = View.VISIBLE
                    ivChassisImageWithMore.visibility = View.VISIBLE
                    tvChassisImageWithMore.visibility = View.VISIBLE
                    ivChassisImageWithMoreTick.visibility = View.VISIBLE
                    isMoreAvailable = false
                } else {
                    // Once the rows are shown, this slot behaves like the others and captures into
                    // slot 9.
                    clickedImageCon = 0
                    clickedImage = 9
                    startActivityForResult(intent, 1)
                }
            }
            R.id.rlRc -> {
                clickedImageCon = 0
                clickedImage = 10
                startActivityForResult(intent, 1)
            }
            R.id.rlRcBack -> {
                clickedImageCon = 0
                clickedImage = 11
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre1 -> {
                clickedImageCon = 0
                clickedImage = 12
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre2 -> {
                clickedImageCon = 0
                clickedImage = 13
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre3 -> {
                clickedImageCon = 0
                clickedImage = 14
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre4 -> {
                clickedImageCon = 0
                clickedImage = 15
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre5 -> {
                clickedImageCon = 0
                clickedImage = 16
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre6 -> {
                clickedImageCon = 0
                clickedImage = 17
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre7 -> {
                clickedImageCon = 0
                clickedImage = 18
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre8 -> {
                clickedImageCon = 0
                clickedImage = 19
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage1 -> {
                clickedImageCon = 0
                clickedImage = 20
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage2 -> {
                clickedImageCon = 0
                clickedImage = 21
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage3 -> {
                clickedImageCon = 0
                clickedImage = 22
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage4 -> {
                clickedImageCon = 0
                clickedImage = 23
                startActivityForResult(intent, 1)
            }
            R.id.btNext -> {

                // Only slots 1 to 15 are required, while tyres 5 to 8 and the four damage slots
                // may stay empty. A slot marked "NA" by jsonToText passes this test, but
                // getImgJson later leaves it out of the upload.
                if (Mainscreen.strSk4wFront != "" && Mainscreen.strSk4wRHSide != "" && Mainscreen.strSk4wRear != ""
                    && Mainscreen.strSk4wLHSide != "" && Mainscreen.strSk4wEngineComponent != "" && Mainscreen.strSk4wInteriorDashBoard != ""
                    && Mainscreen.strSk4wSpeedometer != "" && Mainscreen.strSk4wChassisImprint != "" && Mainscreen.strSk4wChassisImageWithMore != "" && Mainscreen.strSk4wRC != ""
                    && Mainscreen.strSk4wRCBack != ""
                    && Mainscreen.strSk4wTyre1 != "" && Mainscreen.strSk4wTyre2 != "" && Mainscreen.strSk4wTyre3 != ""
                    && Mainscreen.strSk4wTyre4 != ""
                ) {
                    // The stored user type picks between the two request formats.
                    val usertype = Util.getstringvaluefromkey(activity, "usertype")

                    if(UtilMethods.proceedWithNewFlow(usertype)) {
                        // The new flow sends the lead id, the reference number and the shared
                        // jsonArrayImgFESK array under "step1", and hands EsskayStepTwoFE to
                        // WebServicesCall with it. No picture files are encoded on this path.
                        WebServicesCall.webCallNewFlow(
                            activity,
                            context,
                            jsonMakeNewFlow(),
                            "step1",
                            EsskayStepTwoFE()

                        )
                    } else {
                        // The activity and context are read on the UI thread before the worker
                        // starts, so the worker holds these references instead of reading the
                        // fragment's getters later.
                        val act = activity
                        val ctx = context
                        // jsonMake decodes and compresses every picture, so it runs off the UI
                        // thread. The web call is posted back to the UI thread once the body is
                        // ready, and if the activity was null when captured, nothing is sent.
                        Thread {
                            val js = jsonMake()
                            act?.runOnUiThread { WebServicesCall.webCall(act, ctx, js, "SKStep1") }
                        }.start()
                    }
                } else {
                    // Shown whenever any of the fifteen required slots is still empty.
                    Util.alertMessage(activity, "Please capture all images")
                }
            }
        }
    }

    /**
     * Returns the path unchanged when it is empty. Otherwise it decodes the file, re-encodes it as
     * JPEG at quality 40 in memory and returns a data URI string. Base64 flag 0 is the default
     * mode, which wraps the output every 76 characters with a line break.
     */
    fun imageToString(path: String): String {
        Log.i(TAG, "Converting $path")
        val ImgString: String

        if(path == "")
            return path

        val bmOptions = BitmapFactory.Options()
        bmOptions.inDither = false                         //Disable Dithering mode
        bmOptions.inPurgeable = true                       //Tell to gc that whether it needs free memory, the Bitmap can be cleared
        bmOptions.inInputShareable = true                  //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future

        val bitmap = BitmapFactory.decodeFile(path, bmOptions)

        val baos = ByteArrayOutputStream()
        // Quality 40 keeps the request small, because every picture travels inline as text inside
        // one JSON body.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos)

        val bite = baos.toByteArray()
        // The data URI prefix is added to every picture, labelled jpg, whatever format the source
        // file had.
        ImgString = "data:image/jpg;base64," + Base64.encodeToString(bite, 0)
        return ImgString
    }

    /**
     * Builds the new-flow body: the lead id and reference number plus the companion array, sent as
     * it stands when Next is tapped. Unlike jsonMake, this body adds no access token and encodes
     * no pictures.
     */
    @Throws(JSONException::class)
    fun jsonMakeNewFlow(): JSONObject {
        val params = JSONObject()
            .put("lead_id", Mainscreen.strLeadId)
            .put("lead_refno", Mainscreen.strLeadReq)
            .put("images", jsonArrayImgFESK)

        return params
    }
    /**
     * Builds the old-flow body: the access token, lead id and reference number, plus an "images"
     * object keyed by picture name. onClick calls it on a worker thread, so its UI work goes
     * through runOnUiThread. The return type is nullable, but every path shown returns params.
     */
    @Throws(JSONException::class)
    fun jsonMake(): JSONObject? {
        // hud is set by the first UI-thread block and read by the second. Both blocks are posted
        // in order to the same main-thread queue, so the show runs before the dismiss.
        var hud: ProgressHUD? = null
        val act = activity
        act?.runOnUiThread {
            // MakeJsonAsyncTask shows its own overlay for a fixed two seconds, however long the
            // encoding below takes.
            MakeJsonAsyncTask().execute("")
            hud = ProgressHUD.show(context, "Loading...", true, false)
            hud?.setCancelable(false)
        }
        val params = JSONObject()

        params.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
        params.put("lead_id", Mainscreen.strLeadId)
        params.put("lead_refno", Mainscreen.strLeadReq)

        // Despite its name this is an object: each key holds one picture's object from getImgJson.
        // Empty slots are skipped. A slot marked "NA" gets null from getImgJson, and org.json's
        // put with null removes that key, so pictures already on the server are not sent again.
        val jsonArray = JSONObject()
        if (Mainscreen.strSk4wFront != "") {
            // The second argument is the slot number from onClick, and it chooses which stored
            // position and time go with the picture.
            jsonArray.put("front_img", getImgJson(Mainscreen.strSk4wFront, 1))
        }
        if (Mainscreen.strSk4wRHSide != "") {
            jsonArray.put("right_side", getImgJson(Mainscreen.strSk4wRHSide, 2))
        }
        if (Mainscreen.strSk4wRear != "") {
            jsonArray.put("rear_img", getImgJson(Mainscreen.strSk4wRear, 3))
        }
        if (Mainscreen.strSk4wLHSide != "") {
            jsonArray.put("left_side", getImgJson(Mainscreen.strSk4wLHSide, 4))
        }
        if (Mainscreen.strSk4wEngineComponent != "") {
            jsonArray.put("interior1", getImgJson(Mainscreen.strSk4wEngineComponent, 5))
        }
        if (Mainscreen.strSk4wInteriorDashBoard != "") {
            jsonArray.put("interior2", getImgJson(Mainscreen.strSk4wInteriorDashBoard, 6))
        }
        if (Mainscreen.strSk4wSpeedometer != "") {
            jsonArray.put("interior3", getImgJson(Mainscreen.strSk4wSpeedometer, 7))
        }
        if (Mainscreen.strSk4wChassisImprint != "") {
            jsonArray.put("chassis_imprint", getImgJson(Mainscreen.strSk4wChassisImprint, 8))
        }
        if (Mainscreen.strSk4wChassisImageWithMore != "") {
            jsonArray.put(
                "chassis_num",
                getImgJson(Mainscreen.strSk4wChassisImageWithMore, 9)
            )
        }
        if (Mainscreen.strSk4wRC != "") {
            jsonArray.put("rc_img", getImgJson(Mainscreen.strSk4wRC, 10))
        }
        if (Mainscreen.strSk4wRCBack != "") {
            jsonArray.put("rc_back", getImgJson(Mainscreen.strSk4wRCBack, 11))
        }

        if (Mainscreen.strSk4wTyre1 != "") {
            jsonArray.put("tyre1", getImgJson(Mainscreen.strSk4wTyre1, 12))
        }

        if (Mainscreen.strSk4wTyre2 != "") {
            jsonArray.put("tyre2", getImgJson(Mainscreen.strSk4wTyre2, 13))
        }

        if (Mainscreen.strSk4wTyre3 != "") {
            jsonArray.put("tyre3", getImgJson(Mainscreen.strSk4wTyre3, 14))
        }

        if (Mainscreen.strSk4wTyre4 != "") {
            jsonArray.put("tyre4", getImgJson(Mainscreen.strSk4wTyre4, 15))
        }

        if (Mainscreen.strSkTyre5 != "") {
            jsonArray.put("tyre5", getImgJson(Mainscreen.strSkTyre5, 16))
        }

        if (Mainscreen.strSkTyre6 != "") {
            jsonArray.put("tyre6", getImgJson(Mainscreen.strSkTyre6, 17))
        }

        if (Mainscreen.strSkTyre7 != "") {
            jsonArray.put("tyre7", getImgJson(Mainscreen.strSkTyre7, 18))
        }

        if (Mainscreen.strSkTyre8 != "") {
            jsonArray.put("tyre8", getImgJson(Mainscreen.strSkTyre8, 19))
        }

        if (Mainscreen.strSk4wDamage1 != "") {
            jsonArray.put("damage1", getImgJson(Mainscreen.strSk4wDamage1, 20))
        }

        if (Mainscreen.strSk4wDamage2 != "") {
            jsonArray.put("damage2", getImgJson(Mainscreen.strSk4wDamage2, 21))
        }

        if (Mainscreen.strSk4wDamage3 != "") {
            jsonArray.put("damage3", getImgJson(Mainscreen.strSk4wDamage3, 22))
        }

        if (Mainscreen.strSk4wDamage4 != "") {
            jsonArray.put("damage4", getImgJson(Mainscreen.strSk4wDamage4, 23))
        }

        // The dismiss is posted only after every picture has been encoded. Any failure to dismiss
        // is logged and ignored.
        act?.runOnUiThread {
            try {
                hud?.dismiss()
            } catch (e: Exception) {
                Log.i(TAG, "" + e.message)
            }
        }


        // The picture object is attached only after all slots are processed, so the body lists the
        // pictures in the order shown above.
        params.put("images", jsonArray)


        return params
    }

    /**
     * Returns null for "NA". Otherwise it returns an object with date, lat, lng, type "jpg" and
     * the encoded image. lat and lng default to "0.0" and date to UtilMethods.dateTime, and these
     * defaults stay when intVal has no branch. jsonMake passes only 1 to 23.
     */
    @Throws(JSONException::class)
    fun getImgJson(strIMG: String, intVal: Int): JSONObject? {

        if (strIMG != "NA") {
            val objGPS = JSONObject()

            var strLat = "0.0"
            var strLng = "0.0"
            var strDate = UtilMethods.dateTime

            // If reading a field throws, values assigned before the throw are kept and the rest
            // keep their defaults. The error is only logged, and the picture is still built.
            try {
                when (intVal) {
                    // Each number reads the trio that getLocation wrote for the same clickedImage.
                    // Example: intVal 12 (tyre1) reads the strRc fields, which getLocation set
                    // while clickedImage was 12.
                    1 -> {
                        strLat = ValuationStepOneInsC.strChassisTlat
                        strLng = ValuationStepOneInsC.strChassisTlng
                        strDate = ValuationStepOneInsC.strChassisTDate
                    }
                    2 -> {
                        strLat = ValuationStepOneInsC.strDmglat
                        strLng = ValuationStepOneInsC.strDmglng
                        strDate = ValuationStepOneInsC.strDmgDate
                    }
                    3 -> {
                        strLat = ValuationStepOneInsC.strFrontlat
                        strLng = ValuationStepOneInsC.strFrontlng
                        strDate = ValuationStepOneInsC.strFrontDate
                    }
                    4 -> {
                        strLat = ValuationStepOneInsC.strLhsidelat
                        strLng = ValuationStepOneInsC.strLhsidelng
                        strDate = ValuationStepOneInsC.strLhsideDate
                    }
                    5 -> {
                        strLat = ValuationStepOneInsC.strRightlat
                        strLng = ValuationStepOneInsC.strRightlng
                        strDate = ValuationStepOneInsC.strRightDate
                    }
                    6 -> {
                        strLat = ValuationStepOneInsC.strBacklat
                        strLng = ValuationStepOneInsC.strBacklng
                        strDate = ValuationStepOneInsC.strBackDate
                    }
                    7 -> {
                        strLat = ValuationStepOneInsC.strChassisFrntlat
                        strLng = ValuationStepOneInsC.strChassisFrntlng
                        strDate = ValuationStepOneInsC.strChassisFrntDate
                    }
                    8 -> {
                        strLat = ValuationStepOneInsC.strChassisBcklat
                        strLng = ValuationStepOneInsC.strChassisBcklng
                        strDate = ValuationStepOneInsC.strChassisBckDate
                    }
                    9 -> {
                        strLat = ValuationStepOneInsC.strCameraMorelat
                        strLng = ValuationStepOneInsC.strCameraMorelng
                        strDate = ValuationStepOneInsC.strCameraMoreDate
                    }
                    10 -> {
                        strLat = ValuationStepOneInsC.strJkBdylat
                        strLng = ValuationStepOneInsC.strJkBdylng
                        strDate = ValuationStepOneInsC.strJkBdyDate
                    }
                    11 -> {
                        strLat = ValuationStepOneInsC.strLdBdyHoselat
                        strLng = ValuationStepOneInsC.strLdBdyHoselng
                        strDate = ValuationStepOneInsC.strLdBdyHoseDate
                    }
                    12 -> {
                        strLat = ValuationStepOneInsC.strRclat
                        strLng = ValuationStepOneInsC.strRclng
                        strDate = ValuationStepOneInsC.strRcDate
                    }
                    13 -> {
                        strLat = ValuationStepOneInsC.strUndSlplat
                        strLng = ValuationStepOneInsC.strUndSlplng
                        strDate = ValuationStepOneInsC.strUndSlpDate
                    }
                    14 -> {
                        strLat = ValuationStepOneInsC.strRcCpylat
                        strLng = ValuationStepOneInsC.strRcCpylng
                        strDate = ValuationStepOneInsC.strRcCpyDate
                    }
                    15 -> {
                        strLat = ValuationStepOneInsC.strInsCpylat
                        strLng = ValuationStepOneInsC.strInsCpylng
                        strDate = ValuationStepOneInsC.strInsCpyDate
                    }
                    16 -> {
                        strLat = ValuationStepOneInsC.strInvlat
                        strLng = ValuationStepOneInsC.strInvlng
                        strDate = ValuationStepOneInsC.strInvDate
                    }
                    17 -> {
                        strLat = ValuationStepOneInsC.strPermitCpylat
                        strLng = ValuationStepOneInsC.strPermitCpylng
                        strDate = ValuationStepOneInsC.strPermitCpyDate
                    }
                    18 -> {
                        strLat = ValuationStepOneInsC.strSMlat
                        strLng = ValuationStepOneInsC.strSMlng
                        strDate = ValuationStepOneInsC.strSMDate
                    }

                    19 -> {
                        strLat = ValuationStepOneInsC.strENGlat
                        strLng = ValuationStepOneInsC.strENGlng
                        strDate = ValuationStepOneInsC.strENGDate
                    }
                    20 -> {
                        strLat = ValuationStepOneInsC.strOth1lat
                        strLng = ValuationStepOneInsC.strOth1lng
                        strDate = ValuationStepOneInsC.strOth1Date
                    }
                    21 -> {
                        strLat = ValuationStepOneInsC.strOth2lat
                        strLng = ValuationStepOneInsC.strOth2lng
                        strDate = ValuationStepOneInsC.strOth2Date
                    }
                    22 -> {
                        strLat = ValuationStepOneInsC.strOth3lat
                        strLng = ValuationStepOneInsC.strOth3lng
                        strDate = ValuationStepOneInsC.strOth3Date
                    }
                    23 -> {
                        strLat = ValuationStepOneInsC.strOth4lat
                        strLng = ValuationStepOneInsC.strOth4lng
                        strDate = ValuationStepOneInsC.strOth4Date
                    }
                    24 -> {
                        strLat = ValuationStepOneInsC.strOth5lat
                        strLng = ValuationStepOneInsC.strOth5lng
                        strDate = ValuationStepOneInsC.strOth5Date
                    }
                    25 -> {
                        strLat = ValuationStepOneInsC.strOth6lat
                        strLng = ValuationStepOneInsC.strOth6lng
                        strDate = ValuationStepOneInsC.strOth6Date
                    }
                    26 -> {
                        strLat = ValuationStepOneInsC.strOth7lat
                        strLng = ValuationStepOneInsC.strOth7lng
                        strDate = ValuationStepOneInsC.strOth7Date
                    }
                    27 -> {
                        strLat = ValuationStepOneInsC.strOth8lat
                        strLng = ValuationStepOneInsC.strOth8lng
                        strDate = ValuationStepOneInsC.strOth8Date
                    }
                    28 -> {
                        strLat = ValuationStepOneInsC.strselfylat
                        strLng = ValuationStepOneInsC.strselfylng
                        strDate = ValuationStepOneInsC.strselfyDate
                    }
                }
            } catch (e: Exception) {
                Log.i(TAG, "Lat Long Date Error")
            }

            // Position and time are stored as strings, the form in which getLocation saved them.
            objGPS.put("date", strDate)
            objGPS.put("lat", strLat)
            objGPS.put("lng", strLng)
            objGPS.put("type", "jpg")

            // Encoding comes last, and it is the costly step, run once for each picture sent.
            objGPS.put("img", imageToString(strIMG))


            return objGPS
        } else {
            return null
        }
    }

    /**
     * Shows pd, sleeps two seconds on a background thread, then dismisses pd. It carries no data,
     * and its "" result is ignored. It is an inner class so that it can reach pd and the
     * fragment's context.
     */
    private inner class MakeJsonAsyncTask : AsyncTask<String, String, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
            Log.i(TAG, "onPreExecute: ")

            try {
                // If show throws, the failure is swallowed and pd may stay unset. The dismiss in
                // onPostExecute then fails too, and that is also swallowed.
                pd = ProgressHUD.show(context, "Loading...", true, false)
                pd.setCancelable(false)
            } catch (e: Exception) {

            }

        }

        override fun doInBackground(vararg params: String?): String {

            Log.i(TAG, "doInBackground")

            try {
                // A fixed pause whose only effect is how long the overlay stays up. An
                // interruption is just logged.
                Thread.sleep(2000)
            } catch (e: Exception) {
                Log.i(TAG, "")
            }

            return ""
        }

        override fun onPostExecute(str: String?) {
            super.onPostExecute(str)
            Log.i(TAG, "onPostExecute")

            try {
                // onPostExecute runs on the UI thread, so the dismiss happens there after the
                // pause.
                pd.dismiss()
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Releases the ButterKnife bindings. unbinder is set in onCreateView, which must therefore
     * have run first.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        unbinder.unbind()
    }

    /**
     * Body for the "getImage" request, holding only the access token and the lead id. put returns
     * the same object, so the calls chain.
     */
    @Throws(JSONException::class)
    fun jsonMakeforImage(): JSONObject {
        val params = JSONObject()
        params.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
            .put("lead_id", Mainscreen.strLeadId)

        return params
    }

    /**
     * State shared by every instance and reachable without one: the slot images, the context, the
     * last position, the shared image array and the slot number being captured.
     */
    companion object {
        var TAG: String = EsskayStepOneFE::class.java.simpleName

        /**
         * Assigned in initView and filled by jsonToText. Because they are lateinit, reading one
         * before initView throws, and jsonToText's catch logs that.
         */
        lateinit var ivRhSide: ImageView
        lateinit var ivFront: ImageView
        lateinit var ivRear: ImageView
        lateinit var ivLhSide: ImageView
        lateinit var ivEngineComponent: ImageView
        lateinit var ivDashBoard: ImageView
        lateinit var ivSpeedometer: ImageView
        lateinit var ivChassisImprint: ImageView
        lateinit var ivChassisImageWithMore: ImageView
        lateinit var ivRc: ImageView
        lateinit var ivRcBack: ImageView
        lateinit var ivTyre1: ImageView
        lateinit var ivTyre2: ImageView
        lateinit var ivTyre3: ImageView
        lateinit var ivTyre4: ImageView
        lateinit var ivTyre5: ImageView
        lateinit var ivTyre6: ImageView
        lateinit var ivTyre7: ImageView
        lateinit var ivTyre8: ImageView
        lateinit var ivTyre9: ImageView
        lateinit var ivTyre10: ImageView
        lateinit var ivDamage1: ImageView
        lateinit var ivDamage2: ImageView
        lateinit var ivDamage3: ImageView
        lateinit var ivDamage4: ImageView

        /**
         * Context for LocationService in getLocation, set from initView.
         */
        var cxt: Context? = null

        /**
         * Last known position, kept between calls so that a failed lookup reuses it. The starting
         * value 0.0 is treated by getLocation as having no fix.
         */
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0

        /**
         * A shared array that jsonMakeNewFlow sends as its images. Being in the companion object,
         * it outlives each fragment instance.
         */
        val jsonArrayImgFESK = JSONArray()

        /**
         * Slot number set by onClick. getLocation uses it to choose which ValuationStepOneInsC
         * trio to write.
         */
        var clickedImage: Int = 0
        var clickedImageCon: Int = 0

        /**
         * Asks LocationService for a GPS fix, and for a network fix if GPS gives null. It then
         * stamps the local time and writes lat, lng and time into the ValuationStepOneInsC trio
         * for the current clickedImage. It needs cxt from initView.
         */
        fun getLocation() {

            Log.i(TAG, "getLocation")

            val locationService = LocationService(cxt)
            var locationTrack: Location? = locationService.getLocation(
                LocationManager.GPS_PROVIDER, cxt
            )

            if (locationTrack != null) {

                latitude = locationTrack.getLatitude()
                longitude = locationTrack.getLongitude()

            } else {

                // The network provider is tried only after GPS returned null. If it also returns
                // null, latitude and longitude keep their previous values.
                locationTrack = locationService.getLocation(LocationManager.NETWORK_PROVIDER, cxt)

                if (locationTrack != null) {
                    latitude = locationTrack.getLatitude()
                    longitude = locationTrack.getLongitude()
                }
            }

            // A 12-hour clock with an AM/PM marker, in the default locale. Turning off leniency
            // affects only parsing, and this code only formats.
            val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
            format.isLenient = false
            val timestamp = format.format(Date())

            // A nonzero latitude is published to PIMainscreen, while zero counts as no fix and the
            // position stored there is reused. Example: if both providers return null on the first
            // call, latitude is still 0.0, so PIMainscreen's values are copied in. A later fix
            // with latitude 19.1 overwrites both.
            if (latitude != null && latitude != 0.0) {
                PIMainscreen.latitude = latitude
                PIMainscreen.longitude = longitude
            } else {
                latitude = PIMainscreen.latitude
                longitude = PIMainscreen.longitude
            }

            Log.i(TAG, "getLocation $clickedImage")
            // Each number writes the trio that getImgJson reads for the same intVal. Any other
            // value, such as the initial 0, stores nothing.
            when (clickedImage) {
                1 -> {
                    ValuationStepOneInsC.strChassisTlat = latitude.toString()
                    ValuationStepOneInsC.strChassisTlng = longitude.toString()
                    ValuationStepOneInsC.strChassisTDate = timestamp
                }
                2 -> {
                    ValuationStepOneInsC.strDmglat = latitude.toString()
                    ValuationStepOneInsC.strDmglng = longitude.toString()
                    ValuationStepOneInsC.strDmgDate = timestamp
                }
                3 -> {
                    ValuationStepOneInsC.strFrontlat = latitude.toString()
                    ValuationStepOneInsC.strFrontlng = longitude.toString()
                    ValuationStepOneInsC.strFrontDate = timestamp
                }
                4 -> {
                    ValuationStepOneInsC.strLhsidelat = latitude.toString()
                    ValuationStepOneInsC.strLhsidelng = longitude.toString()
                    ValuationStepOneInsC.strLhsideDate = timestamp
                }
                5 -> {
                    ValuationStepOneInsC.strRightlat = latitude.toString()
                    ValuationStepOneInsC.strRightlng = longitude.toString()
                    ValuationStepOneInsC.strRightDate = timestamp
                }
                6 -> {
                    ValuationStepOneInsC.strBacklat = latitude.toString()
                    ValuationStepOneInsC.strBacklng = longitude.toString()
                    ValuationStepOneInsC.strBackDate = timestamp
                }
                7 -> {
                    ValuationStepOneInsC.strChassisFrntlat = latitude.toString()
                    ValuationStepOneInsC.strChassisFrntlng = longitude.toString()
                    ValuationStepOneInsC.strChassisFrntDate = timestamp
                }
                8 -> {
                    ValuationStepOneInsC.strChassisBcklat = latitude.toString()
                    ValuationStepOneInsC.strChassisBcklng = longitude.toString()
                    ValuationStepOneInsC.strChassisBckDate = timestamp
                }
                9 -> {
                    ValuationStepOneInsC.strCameraMorelat = latitude.toString()
                    ValuationStepOneInsC.strCameraMorelng = longitude.toString()
                    ValuationStepOneInsC.strCameraMoreDate = timestamp
                }
                10 -> {
                    ValuationStepOneInsC.strJkBdylat = latitude.toString()
                    ValuationStepOneInsC.strJkBdylng = longitude.toString()
                    ValuationStepOneInsC.strJkBdyDate = timestamp
                }
                11 -> {
                    ValuationStepOneInsC.strLdBdyHoselat = latitude.toString()
                    ValuationStepOneInsC.strLdBdyHoselng = longitude.toString()
                    ValuationStepOneInsC.strLdBdyHoseDate = timestamp
                }
                12 -> {
                    ValuationStepOneInsC.strRclat = latitude.toString()
                    ValuationStepOneInsC.strRclng = longitude.toString()
                    ValuationStepOneInsC.strRcDate = timestamp
                }
                13 -> {
                    ValuationStepOneInsC.strUndSlplat = latitude.toString()
                    ValuationStepOneInsC.strUndSlplng = longitude.toString()
                    ValuationStepOneInsC.strUndSlpDate = timestamp
                }
                14 -> {
                    ValuationStepOneInsC.strRcCpylat = latitude.toString()
                    ValuationStepOneInsC.strRcCpylng = longitude.toString()
                    ValuationStepOneInsC.strRcCpyDate = timestamp
                }
                15 -> {
                    ValuationStepOneInsC.strInsCpylat = latitude.toString()
                    ValuationStepOneInsC.strInsCpylng = longitude.toString()
                    ValuationStepOneInsC.strInsCpyDate = timestamp
                }
                16 -> {
                    ValuationStepOneInsC.strInvlat = latitude.toString()
                    ValuationStepOneInsC.strInvlng = longitude.toString()
                    ValuationStepOneInsC.strInvDate = timestamp
                }
                17 -> {
                    ValuationStepOneInsC.strPermitCpylat = latitude.toString()
                    ValuationStepOneInsC.strPermitCpylng = longitude.toString()
                    ValuationStepOneInsC.strPermitCpyDate = timestamp
                }
                18 -> {
                    ValuationStepOneInsC.strSMlat = latitude.toString()
                    ValuationStepOneInsC.strSMlng = longitude.toString()
                    ValuationStepOneInsC.strSMDate = timestamp
                }
                19 -> {
                    ValuationStepOneInsC.strENGlat = latitude.toString()
                    ValuationStepOneInsC.strENGlng = longitude.toString()
                    ValuationStepOneInsC.strENGDate = timestamp
                }
                20 -> {
                    ValuationStepOneInsC.strOth1lat = latitude.toString()
                    ValuationStepOneInsC.strOth1lng = longitude.toString()
                    ValuationStepOneInsC.strOth1Date = timestamp
                }
                21 -> {
                    ValuationStepOneInsC.strOth2lat = latitude.toString()
                    ValuationStepOneInsC.strOth2lng = longitude.toString()
                    ValuationStepOneInsC.strOth2Date = timestamp
                }
                22 -> {
                    ValuationStepOneInsC.strOth3lat = latitude.toString()
                    ValuationStepOneInsC.strOth3lng = longitude.toString()
                    ValuationStepOneInsC.strOth3Date = timestamp
                }
                23 -> {
                    ValuationStepOneInsC.strOth4lat = latitude.toString()
                    ValuationStepOneInsC.strOth4lng = longitude.toString()
                    ValuationStepOneInsC.strOth4Date = timestamp
                }
                24 -> {
                    ValuationStepOneInsC.strOth5lat = latitude.toString()
                    ValuationStepOneInsC.strOth5lng = longitude.toString()
                    ValuationStepOneInsC.strOth5Date = timestamp
                }
                25 -> {
                    ValuationStepOneInsC.strOth6lat = latitude.toString()
                    ValuationStepOneInsC.strOth6lng = longitude.toString()
                    ValuationStepOneInsC.strOth6Date = timestamp
                }
                26 -> {
                    ValuationStepOneInsC.strOth7lat = latitude.toString()
                    ValuationStepOneInsC.strOth7lng = longitude.toString()
                    ValuationStepOneInsC.strOth7Date = timestamp
                }
                27 -> {
                    ValuationStepOneInsC.strOth8lat = latitude.toString()
                    ValuationStepOneInsC.strOth8lng = longitude.toString()
                    ValuationStepOneInsC.strOth8Date = timestamp
                }
                28 -> {
                    ValuationStepOneInsC.strselfylat = latitude.toString()
                    ValuationStepOneInsC.strselfylng = longitude.toString()
                    ValuationStepOneInsC.strselfyDate = timestamp
                }


            }
        }

        /**
         * Takes the server's picture object and keeps it in Mainscreen.staticImgURL along with the
         * lead id and reference number. For each picture key with a non-empty value, it starts
         * ImageLoad into the matching slot image and marks that slot's path "NA". optString
         * returns "" for a missing key, so an absent picture leaves its slot untouched.
         */
        fun jsonToText(jObjImg: JSONObject) {
            try {

                Mainscreen.staticImgURL = jObjImg
                // optString returns "" when a key is missing, so a reply without lead_id or
                // lead_refno blanks these shared values.
                Mainscreen.strLeadId = jObjImg.optString("lead_id")
                Mainscreen.strLeadReq = jObjImg.optString("lead_refno")
                if (jObjImg.optString("front_img") != "") {
                    ImageLoad(jObjImg.optString("front_img"), ivFront).execute()
                    // "NA" passes Next's non-empty check and makes getImgJson return null. The
                    // picture therefore counts as done but is not uploaded again.
                    Mainscreen.strSk4wFront = "NA"
                }

                if (jObjImg.optString("right_side") != "") {
                    ImageLoad(jObjImg.optString("right_side"), ivRhSide).execute()
                    Mainscreen.strSk4wRHSide = "NA"
                }

                if (jObjImg.optString("rear_img") != "") {
                    ImageLoad(jObjImg.optString("rear_img"), ivRear).execute()
                    Mainscreen.strSk4wRear = "NA"
                }

                if (jObjImg.optString("left_side") != "") {
                    ImageLoad(jObjImg.optString("left_side"), ivLhSide).execute()
                    Mainscreen.strSk4wLHSide = "NA"
                }

                if (jObjImg.optString("interior1") != "") {
                    ImageLoad(jObjImg.optString("interior1"), ivDashBoard).execute()
                    Mainscreen.strSk4wInteriorDashBoard = "NA"
                }

                if (jObjImg.optString("interior3") != "") {
                    ImageLoad(jObjImg.optString("interior3"), ivSpeedometer).execute()
                    Mainscreen.strSk4wSpeedometer = "NA"
                }

                if (jObjImg.optString("engine_img") != "") {
                    ImageLoad(jObjImg.optString("engine_img"), ivEngineComponent).execute()
                    Mainscreen.strSk4wEngineComponent = "NA"
                }
                if (jObjImg.optString("chassis_imprint") != "") {
                    ImageLoad(jObjImg.optString("chassis_imprint"), ivChassisImprint).execute()
                    Mainscreen.strSk4wChassisImprint = "NA"
                }

                // A chassis picture from the server fills slot 9 even while its extra rows are
                // still hidden.
                if (jObjImg.optString("chassis_num") != "") {
                    ImageLoad(
                        jObjImg.optString("chassis_num"),
                        ivChassisImageWithMore
                    ).execute()
                    Mainscreen.strSk4wChassisImageWithMore = "NA"
                }


                if (jObjImg.optString("rc_img") != "") {
                    ImageLoad(jObjImg.optString("rc_img"), ivRc).execute()
                    Mainscreen.strSk4wRC = "NA"
                }

                if (jObjImg.optString("rc_back") != "") {
                    ImageLoad(jObjImg.optString("rc_back"), ivRcBack).execute()
                    Mainscreen.strSk4wRCBack = "NA"
                }

                // Tyres 5 to 8 and the damage slots are optional for Next, but marking them "NA"
                // still keeps them out of jsonMake's body.
                if (jObjImg.optString("tyre1") != "") {
                    ImageLoad(jObjImg.optString("tyre1"), ivTyre1).execute()
                    Mainscreen.strSk4wTyre1 = "NA"
                }

                if (jObjImg.optString("tyre2") != "") {
                    ImageLoad(jObjImg.optString("tyre2"), ivTyre2).execute()
                    Mainscreen.strSk4wTyre2 = "NA"
                }

                if (jObjImg.optString("tyre3") != "") {
                    ImageLoad(jObjImg.optString("tyre3"), ivTyre3).execute()
                    Mainscreen.strSk4wTyre3 = "NA"
                }

                if (jObjImg.optString("tyre4") != "") {
                    ImageLoad(jObjImg.optString("tyre4"), ivTyre4).execute()
                    Mainscreen.strSk4wTyre4 = "NA"
                }

                if (jObjImg.optString("tyre5") != "") {
                    ImageLoad(jObjImg.optString("tyre5"), ivTyre5).execute()
                    Mainscreen.strSkTyre5 = "NA"
                }

                if (jObjImg.optString("tyre6") != "") {
                    ImageLoad(jObjImg.optString("tyre6"), ivTyre6).execute()
                    Mainscreen.strSkTyre6 = "NA"
                }

                if (jObjImg.optString("tyre7") != "") {
                    ImageLoad(jObjImg.optString("tyre7"), ivTyre7).execute()
                    Mainscreen.strSkTyre7 = "NA"
                }

                if (jObjImg.optString("tyre8") != "") {
                    ImageLoad(jObjImg.optString("tyre8"), ivTyre8).execute()
                    Mainscreen.strSkTyre8 = "NA"
                }

                if (jObjImg.optString("damage1") != "") {
                    ImageLoad(jObjImg.optString("damage1"), ivDamage1).execute()
                    Mainscreen.strSk4wDamage1 = "NA"
                }

                if (jObjImg.optString("damage2") != "") {
                    ImageLoad(jObjImg.optString("damage2"), ivDamage2).execute()
                    Mainscreen.strSk4wDamage2 = "NA"
                }

                if (jObjImg.optString("damage3") != "") {
                    ImageLoad(jObjImg.optString("damage3"), ivDamage3).execute()
                    Mainscreen.strSk4wDamage3 = "NA"
                }

                if (jObjImg.optString("damage4") != "") {
                    ImageLoad(jObjImg.optString("damage4"), ivDamage4).execute()
                    Mainscreen.strSk4wDamage4 = "NA"
                }
            } catch (e: Exception) {
                // Any failure stops the walk through the keys, so later slots stay unloaded and
                // unmarked, for example when initView has not yet set the slot images.
                Log.e(TAG, e.toString())
            }

        }
    }

}

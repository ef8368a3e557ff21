/*
 * Runs the first step of an XMart vehicle inspection: the user captures up to twenty vehicle and
 * document photos, then submits them. Each tile click stores a slot number in the shared companion
 * field clickedImage and opens CameraXmart. The captured file paths are read back from the static
 * strings on Mainscreen, which this class clears each time its view is built. On Next, the class
 * checks that those paths are filled and that the device is online. It then either posts the
 * shared jsonArrayImgXmart (new flow) or Base64-encodes each file into a nested JSON body on a
 * worker thread (old flow). getLocation is static and relies on cxt, which onCreate sets, to fill
 * the shared coordinates that getImgJson stamps on each image.
 */
package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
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
import co.`in`.telvotia.valuation.autoinspekt.oldcamera.CompressImage
import co.`in`.telvotia.valuation.autoinspekt.fragment.ValuationStepOneInsC
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep2
import co.`in`.telvotia.valuation.autoinspekt.bl.android.services.LocationService
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.launch.ProgressHUD
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment for the photo-capture step; it is its own click listener for every tile and for the
 * Next button.
 */
open class XMartStep1 : Fragment(), View.OnClickListener {

    /**
     * ButterKnife fills these tile containers in onCreateView, so none of them may be touched
     * before bind has run.
     */
    @BindView(R.id.rlTopCamera)
    lateinit var rlTopCamera: RelativeLayout
    //top camera

    @BindView(R.id.rlFrontImage)
    lateinit var rlFrontImage: RelativeLayout

    @BindView(R.id.rl45degreeLeftView)
    lateinit var rl45degreeLeftView: RelativeLayout

    @BindView(R.id.rlRearImage)
    lateinit var rlRearImage: RelativeLayout

    @BindView(R.id.rl45degreeRightView)
    lateinit var rl45degreeRightView: RelativeLayout

    @BindView(R.id.rlChassisNoImage)
    lateinit var rlChassisNoImage: RelativeLayout

    @BindView(R.id.rlEnginNoImage)
    lateinit var rlEnginNoImage: RelativeLayout

    @BindView(R.id.rlDashBoardView)
    lateinit var rlDashBoardView: RelativeLayout

    @BindView(R.id.rlOdometer)
    lateinit var rlOdometer: RelativeLayout

    @BindView(R.id.rlInteriorViewWithMore)
    lateinit var rlInteriorViewWithMore: RelativeLayout

    @BindView(R.id.rlRcCopy)
    lateinit var rlRcCopy: RelativeLayout

    @BindView(R.id.rlInsurance)
    lateinit var rlInsurance: RelativeLayout

    @BindView(R.id.rlRearLeftTyre)
    lateinit var rlRearLeftTyre: RelativeLayout

    @BindView(R.id.rlRearRightTyre)
    lateinit var rlRearRightTyre: RelativeLayout

    @BindView(R.id.rlFrontLeftTyre)
    lateinit var rlFrontLeftTyre: RelativeLayout

    @BindView(R.id.rlFrontRightTyre)
    lateinit var rlFrontRightTyre: RelativeLayout

    @BindView(R.id.rlDamage1)
    lateinit var rlDamage1: RelativeLayout

    @BindView(R.id.rlDamage2)
    lateinit var rlDamage2: RelativeLayout

    @BindView(R.id.rlDamage3)
    lateinit var rlDamage3: RelativeLayout

    @BindView(R.id.rlDamage4)
    lateinit var rlDamage4: RelativeLayout

    @BindView(R.id.rlDamage5)
    lateinit var rlDamage5: RelativeLayout

    /**
     * Extra rows that the first tap on the interior tile makes visible, together with the
     * thumbnail, label and tick below.
     */
    @BindView(R.id.llImg1i2w)
    lateinit var llImg1i2w: LinearLayout
    @BindView(R.id.llImg2i2w)
    lateinit var llImg2i2w: LinearLayout
    @BindView(R.id.llImg3i2w)
    lateinit var llImg3i2w: LinearLayout
    @BindView(R.id.llImg4i2w)
    lateinit var llImg4i2w: LinearLayout
    @BindView(R.id.iv_more_dots_icon)
    lateinit var more_dots_icon: ImageView
    @BindView(R.id.ivInteriorViewWithMoreTick)
    lateinit var ivInteriorViewWithMoreTick: ImageView
    @BindView(R.id.tvInteriorViewWithMore)
    lateinit var tvInteriorViewWithMore: TextView
    /**
     * Stays true until the first tap on the interior tile; that tap only reveals the extra rows,
     * and only later taps open the camera.
     */
    var isMoreAvailable=true

    @BindView(R.id.btNext)
    lateinit var btNext: Button

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    var TAG = javaClass.simpleName
    /**
     * Handle from ButterKnife.bind; released in onDestroy.
     */
    lateinit var unbinder: Unbinder
    /**
     * One camera intent, built in onCreateView and reused by every tile; onClick needs
     * onCreateView to have run first.
     */
    lateinit var intent: Intent

    var strFrontimg=""
    var strLeftside=""
    var strRearimg=""
    var strRightside=""
    var strChassis_num=""
    var strEngine_img=""
    var strInterior1=""
    var strInterior3=""
    var strInterior2=""
    var strRc_img=""
    var strInsurance_certificate=""
    var strTyre1=""
    var strTyre2=""
    var strTyre3=""
    var strTyre4=""
    var strDamage1=""
    var strDamage2=""
    var strDamage3=""
    var strDamage4=""
    var strDamage5=""
    open var sample=1

    /**
     * Publishes the host context to the static cxt so that the static getLocation can build a
     * LocationService without holding an instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i(TAG, "onCreate")
        cxt = context
    }

    /**
     * The order matters: bind first, because initView registers listeners on bound fields; the
     * camera intent is built last, before any click can arrive.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.xmart_step_1, container, false)
        unbinder = ButterKnife.bind(this, view)
        initView(view)
        intent= Intent(activity, CameraXmart::class.java)
        return view
    }

    /**
     * Empties all twenty shared image paths on Mainscreen; the Next check and jsonMake both treat
     * an empty string as "not captured".
     */
    private fun clearImageData() {

        Mainscreen.strfront = ""
        Mainscreen.strVeh45DegLeftView = ""
        Mainscreen.strRear = ""
        Mainscreen.strVeh45DegRightView = ""
        Mainscreen.strChassis = ""
        Mainscreen.strEngineNo = ""
        Mainscreen.strDashBoard = ""
        Mainscreen.strOdometer = ""
        Mainscreen.strVehInterior = ""
        Mainscreen.strRcCopy = ""
        Mainscreen.strInsurance = ""
        Mainscreen.strRearLeftTyre = ""
        Mainscreen.strRearRightTyre = ""
        Mainscreen.strFrontLeftTyre = ""
        Mainscreen.strFrontRightTyre = ""
        Mainscreen.strDamagePart1 = ""
        Mainscreen.strDamagePart2 = ""
        Mainscreen.strDamagePart3 = ""
        Mainscreen.strDamagePart4 = ""
        Mainscreen.strDamagePart5 = ""


    }

    /**
     * Builds the view state each time the view is created: it clears the shared paths, fills the
     * static ImageViews, wires the listeners and may preview a lead document.
     */
    private fun initView(view: View) {
        // Because this runs on every view creation, returning to this screen after its view was
        // destroyed discards earlier captures, and they must be taken again.
        clearImageData()

        // The !! makes a missing id fail here, at setup, instead of failing later where the static
        // ImageView is used.
        ivFrontImage = view.findViewById(R.id.ivFront)!!
        iv45degreeLeftView = view.findViewById(R.id.iv45degreeLeftView)!!
        ivRearImage = view.findViewById(R.id.ivRearImage)!!
        iv45degreeRightView = view.findViewById(R.id.iv45degreeRightView)!!
        ivChassisNoImage = view.findViewById(R.id.ivChassisNoImage)!!
        ivEnginNoImage = view.findViewById(R.id.ivEnginNoImage)!!
        ivDashBoardView = view.findViewById(R.id.ivDashBoardView)!!
        ivOdometer = view.findViewById(R.id.ivOdometer)!!
        ivInteriorViewWithMore = view.findViewById(R.id.ivInteriorViewWithMore)!!
        ivRcCopy = view.findViewById(R.id.ivRcCopy)!!
        ivInsurance = view.findViewById(R.id.ivInsurance)!!
        ivRearLeftTyre = view.findViewById(R.id.ivRearLeftTyre)!!
        ivRearRightTyre = view.findViewById(R.id.ivRearRightTyre)!!
        ivFrontLeftTyre = view.findViewById(R.id.ivFrontLeftTyre)!!
        ivFrontRightTyre = view.findViewById(R.id.ivFrontRightTyre)!!
        ivDamage1 = view.findViewById(R.id.ivDamage1)!!
        ivDamage2 = view.findViewById(R.id.ivDamage2)!!
        ivDamage3 = view.findViewById(R.id.ivDamage3)!!
        ivDamage4 = view.findViewById(R.id.ivDamage4)!!
        ivDamage5 = view.findViewById(R.id.ivDamage5)!!

        rlTopCamera.setOnClickListener(this)

        rlFrontImage.setOnClickListener(this)

        rl45degreeLeftView.setOnClickListener(this)

        rlRearImage.setOnClickListener(this)

        rl45degreeRightView.setOnClickListener(this)

        rlChassisNoImage.setOnClickListener(this)

        rlEnginNoImage.setOnClickListener(this)

        rlDashBoardView.setOnClickListener(this)

        rlOdometer.setOnClickListener(this)

        rlInteriorViewWithMore.setOnClickListener(this)

        rlRcCopy.setOnClickListener(this)

        rlInsurance.setOnClickListener(this)

        rlRearLeftTyre.setOnClickListener(this)

        rlRearRightTyre.setOnClickListener(this)

        rlFrontLeftTyre.setOnClickListener(this)

        rlFrontRightTyre.setOnClickListener(this)

        rlDamage1.setOnClickListener(this)

        rlDamage2.setOnClickListener(this)

        rlDamage3.setOnClickListener(this)

        rlDamage4.setOnClickListener(this)

        rlDamage5.setOnClickListener(this)

        btNext.setOnClickListener(this)

        // Only shows a preview of the lead's document in the RC tile; Mainscreen.strRcCopy stays
        // empty, so Next still requires the RC copy to be captured.
        if (Mainscreen.strLeadDocument != "") {
            val str: String?= Mainscreen.strLeadDocument
            CompressImage.loadImageWithPicasso(str, ivRcCopy)
        }

    }

    /**
     * Dispatches on the clicked view id: Next validates and submits, and each photo tile records
     * its slot in the companion fields before it opens the camera.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btNext -> {

                // The empty then-branch acts as a guard: if any listed path is still empty, the
                // else-branch alerts the user and returns before the network checks.
                if (Mainscreen.strVeh45DegLeftView!="" && Mainscreen.strRear!="" && Mainscreen.strVeh45DegRightView!="" &&
                    Mainscreen.strChassis!="" && Mainscreen.strEngineNo!="" && Mainscreen.strDashBoard!="" &&
                    Mainscreen.strOdometer!="" && Mainscreen.strVehInterior!="" && Mainscreen.strRcCopy!="" &&
                    Mainscreen.strInsurance!="" && Mainscreen.strRearLeftTyre!="" && Mainscreen.strRearRightTyre!="" &&
                    Mainscreen.strFrontLeftTyre!="" && Mainscreen.strFrontRightTyre!="" && Mainscreen.strDamagePart1!="" &&
                    Mainscreen.strDamagePart2!="" && Mainscreen.strDamagePart3!="" && Mainscreen.strDamagePart4!="" &&
                    Mainscreen.strDamagePart5!=""){
                }else{
                    Util.alertMessage(activity!!, "Please capture all images")
                    return
                }

                // Checked only after all images are present, so with missing photos and no network
                // the user sees the photo message first.
                if (!Util.isConnectingToInternet(activity)) {
                    Util.alertMessage(activity, "Please check your internet connection")
                    return
                }

                // The stored user type alone decides which submission flow is used.
                val userType = Util.getstringvaluefromkey(activity, "usertype")
                val reportFlagAddNew =UtilMethods.proceedWithNewFlow(userType);
                if (reportFlagAddNew){//new flow
                    // The new flow sends lead ids and the shared image array, and passes a fresh
                    // XMartStep2 to WebServicesCall together with the tag "step1".
                    WebServicesCall.webCallNewFlow(activity,context,jsonMakeNewFlow(),"step1",XMartStep2())

                }else{//old flow
                    // The old flow encodes every captured file into the request body, tagged
                    // "XStep1", on a thread of its own.
                    val act = activity
                    // Both act and ctx are read on the UI thread before the worker starts; the
                    // request itself is posted back to the UI thread once the body is built.
                    val ctx = context
                    Thread {
                        val js = jsonMake()
                        act?.runOnUiThread { WebServicesCall.webCall(act, ctx, js,"XStep1") }
                    }.start()
                }

            }
            // Every photo tile follows the same pattern: clickedImageCon 0, a slot number in
            // clickedImage, and request code 1. The slot numbers match the second argument of
            // getImgJson in jsonMake; for example, the 45-degree left view is slot 2 and goes
            // under "left_side".
            R.id.rl45degreeLeftView -> {
                clickedImageCon = 0
                clickedImage = 2
                startActivityForResult(intent, 1)
            }
            R.id.rl45degreeRightView -> {
                clickedImageCon = 0
                clickedImage = 4
                startActivityForResult(intent, 1)
            }
            R.id.rlChassisNoImage -> {
                clickedImageCon = 0
                clickedImage = 5
                startActivityForResult(intent, 1)
            }
            // Damage slots 1 to 5 use slot numbers 16 to 20, in order.
            R.id.rlDamage1 -> {
                clickedImageCon = 0
                clickedImage = 16
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage2 -> {
                clickedImageCon = 0
                clickedImage = 17
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage3 -> {
                clickedImageCon = 0
                clickedImage = 18
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage4 -> {
                clickedImageCon = 0
                clickedImage = 19
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage5 -> {
                clickedImageCon = 0
                clickedImage = 20
                startActivityForResult(intent, 1)
            }
            // Dashboard is slot 7, which jsonMake sends under "interior1".
            R.id.rlDashBoardView -> {
                clickedImageCon = 0
                clickedImage = 7
                startActivityForResult(intent, 1)
            }
            R.id.rlEnginNoImage -> {
                clickedImageCon = 0
                clickedImage = 6
                startActivityForResult(intent, 1)
            }
            // Front tile and top camera both use slot 1; they differ in clickedImageCon and in the
            // request code.
            R.id.rlFrontImage -> {
                clickedImageCon = 0
                clickedImage = 1
                startActivityForResult(intent, 1)
            }
            R.id.rlFrontLeftTyre -> {
                clickedImageCon = 0
                clickedImage = 14
                startActivityForResult(intent, 1)
            }
            R.id.rlFrontRightTyre -> {
                clickedImageCon = 0
                clickedImage = 15
                startActivityForResult(intent, 1)
            }
            R.id.rlInsurance -> {
                clickedImageCon = 0
                clickedImage = 11
                startActivityForResult(intent, 1)
            }
            // The run block only scopes the branch; it has no effect of its own on the result.
            R.id.rlInteriorViewWithMore -> {
                run {
                    // Two-stage tile: the first tap reveals the four extra rows and the tick; every
                    // later tap opens the camera.
                    if(isMoreAvailable){
                        more_dots_icon.visibility = View.GONE
                        llImg1i2w.visibility = View.VISIBLE
                        llImg2i2w.visibility = View.VISIBLE
                        llImg3i2w.visibility = View.VISIBLE
                        llImg4i2w.visibility = View.VISIBLE
                        ivInteriorViewWithMore.visibility=View.VISIBLE
                        tvInteriorViewWithMore.visibility=View.VISIBLE
                        ivInteriorViewWithMoreTick.visibility=View.VISIBLE
                        // Nothing in this class sets the flag back to true, so the reveal happens
                        // once per fragment instance.
                        isMoreAvailable=false

                    }else{
                        clickedImageCon = 0
                        clickedImage = 9
                        startActivityForResult(intent, 1)

                    }
                }


            }
            // Odometer is slot 8, sent as "interior3"; the vehicle interior is slot 9, sent as
            // "interior2".
            R.id.rlOdometer -> {
                clickedImageCon = 0
                clickedImage = 8
                startActivityForResult(intent, 1)
            }
            R.id.rlRcCopy -> {
                clickedImageCon = 0
                clickedImage = 10
                startActivityForResult(intent, 1)
            }
            R.id.rlRearImage -> {
                clickedImageCon = 0
                clickedImage = 3
                startActivityForResult(intent, 1)
            }
            R.id.rlRearLeftTyre -> {
                clickedImageCon = 0
                clickedImage = 12
                startActivityForResult(intent, 1)
            }
            R.id.rlRearRightTyre -> {
                clickedImageCon = 0
                clickedImage = 13
                startActivityForResult(intent, 1)
            }
            // The only tile with clickedImageCon 1 and request code 0; it shares slot 1 with the
            // front tile.
            R.id.rlTopCamera -> {
                clickedImageCon = 1
                clickedImage = 1
                startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * Releases the ButterKnife bindings; the bound views must not be used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        unbinder.unbind()
    }

    //new flow
    @Throws(JSONException::class)
    fun jsonMakeNewFlow(): JSONObject {

        // Unlike the old flow, the body carries no access token and no per-image fields; the
        // images are whatever the shared jsonArrayImgXmart holds at the time Next is tapped.
        val json = JSONObject()
            .put("lead_id", Mainscreen.strLeadId)
            .put("lead_refno", Mainscreen.strLeadReq)
            .put("images", jsonArrayImgXmart)

        return json
    }

    @Throws(JSONException::class)
    fun jsonMake(): JSONObject {

        // Runs in parallel with the JSON building below, which runs on the calling thread. It
        // shows its own progress HUD for about two seconds, independent of how long encoding
        // takes. Both HUDs are shown and dismissed on the UI thread.
        var progressHUD: ProgressHUD? = null
        // The same act is used to start the HUD and later to dismiss it, so both steps target one
        // activity even while this runs off the UI thread.
        val act = activity
        act?.runOnUiThread {
            val makeJsonAsyncTask = MakeJsonAsyncTask()
            makeJsonAsyncTask.execute("")

            progressHUD = ProgressHUD.show(context, "Loading...", true, false)
            progressHUD?.setCancelable(false)
        }

        val json = JSONObject()
        // Top-level fields come first; the nested "images" object is attached only at the end,
        // after every file has been encoded.
        json.put("access_token", Util.getstringvaluefromkey(activity,"accessToken"))
        json.put("lead_id", Mainscreen.strLeadId)
        json.put("lead_refno", Mainscreen.strLeadReq)

        val images = JSONObject()
        // Each block adds its key only when the path is non-empty, so a missing capture simply
        // drops that key from "images" rather than sending an empty value.
        if (Mainscreen.strfront!="") {
            val strIMG: String = Mainscreen.strfront
            images.put("front_img", getImgJson(strIMG, 1))
        }

        if (Mainscreen.strVeh45DegLeftView!="") {
            val strIMG: String = Mainscreen.strVeh45DegLeftView
            images.put("left_side", getImgJson(strIMG, 2))
        }

        if (Mainscreen.strRear!="") {
            val strIMG: String = Mainscreen.strRear
            images.put("rear_img", getImgJson(strIMG, 3))
        }

        if (Mainscreen.strVeh45DegRightView!="") {
            val strIMG: String = Mainscreen.strVeh45DegRightView
            images.put("right_side", getImgJson(strIMG, 4))
        }

        if (Mainscreen.strChassis!="") {
            val strIMG: String = Mainscreen.strChassis
            images.put("chassis_num", getImgJson(strIMG, 5))
        }

        if (Mainscreen.strEngineNo!="") {
            val strIMG: String = Mainscreen.strEngineNo
            images.put("engine_img", getImgJson(strIMG, 6))
        }

        if (Mainscreen.strDashBoard!="") {
            val strIMG: String = Mainscreen.strDashBoard
            // Dashboard, odometer and vehicle interior map to "interior1", "interior3" and
            // "interior2" in that order, so the key suffixes do not follow the slot order.
            images.put("interior1", getImgJson(strIMG, 7))
        }

        if (Mainscreen.strOdometer!="") {
            val strIMG: String = Mainscreen.strOdometer
            images.put("interior3", getImgJson(strIMG, 8))
        }

        if (Mainscreen.strVehInterior!="") {
            val strIMG: String = Mainscreen.strVehInterior
            images.put("interior2", getImgJson(strIMG, 9))
        }

        if (Mainscreen.strRcCopy!="") {
            val strIMG: String = Mainscreen.strRcCopy
            images.put("rc_img", getImgJson(strIMG, 10))
        }

        if (Mainscreen.strInsurance!="") {
            val strIMG: String = Mainscreen.strInsurance
            // The insurance image is sent under "il_insurance_certificate", unlike the other keys,
            // which carry no prefix.
            images.put("il_insurance_certificate", getImgJson(strIMG, 11))
        }

        if (Mainscreen.strRearLeftTyre!="") {
            val strIMG: String = Mainscreen.strRearLeftTyre
            // Tyres go rear-left, rear-right, front-left, front-right as tyre1 to tyre4, which are
            // slots 12 to 15.
            images.put("tyre1", getImgJson(strIMG, 12))
        }

        if (Mainscreen.strRearRightTyre!="") {
            val strIMG: String = Mainscreen.strRearRightTyre
            images.put("tyre2", getImgJson(strIMG, 13))
        }

        if (Mainscreen.strFrontLeftTyre!="") {
            val strIMG: String = Mainscreen.strFrontLeftTyre
            images.put("tyre3", getImgJson(strIMG, 14))
        }

        if (Mainscreen.strFrontRightTyre!="") {
            val strIMG: String = Mainscreen.strFrontRightTyre
            images.put("tyre4", getImgJson(strIMG, 15))
        }

        if (Mainscreen.strDamagePart1!="") {
            val strIMG: String = Mainscreen.strDamagePart1
            images.put("damage1", getImgJson(strIMG, 16))
        }

        if (Mainscreen.strDamagePart2!="") {
            val strIMG: String = Mainscreen.strDamagePart2
            images.put("damage2", getImgJson(strIMG, 17))
        }

        if (Mainscreen.strDamagePart3!="") {
            val strIMG: String = Mainscreen.strDamagePart3
            images.put("damage3", getImgJson(strIMG, 18))
        }

        if (Mainscreen.strDamagePart4!="") {
            val strIMG: String = Mainscreen.strDamagePart4
            images.put("damage4", getImgJson(strIMG, 19))
        }

        if (Mainscreen.strDamagePart5!="") {
            val strIMG: String = Mainscreen.strDamagePart5
            images.put("damage5", getImgJson(strIMG, 20))
        }

        // Dismissed only after all encoding has finished. A failure to dismiss is logged and does
        // not stop the return.
        act?.runOnUiThread {
            try {
                progressHUD?.dismiss()
            } catch (e: Exception) {
                Log.i(TAG, ""+e.message)
            }
        }

        json.put("images", images)

        return json
    }

    /**
     * Builds one image entry that carries a timestamp, the shared coordinates, a fixed "jpg" type
     * and the file encoded as a string by Util.imageToString.
     */
    @Throws(JSONException::class)
    fun getImgJson(strIMG: String, intVal: Int): JSONObject? {
        // The literal "NA" yields null instead of an entry; org.json drops a key that is put with
        // a null value, so that slot leaves no key in "images".
        if (strIMG != "NA") {
            val json = JSONObject()

            // Read from the companion, which getLocation sets; if getLocation has never run, both
            // values are 0.0.
            val lat = latitude
            val lng = longitude
            // The pattern uses a 12-hour clock with an AM/PM marker and the default locale, so
            // 13:05:09 prints as 01:05:09 followed by the PM marker.
            val currentDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
                .format(Date())

            json.put("date", currentDate)
            json.put("lat", lat)
            json.put("lng", lng)
            json.put("type", "jpg")
            // Encoding the full file is the slow step, which is why jsonMake runs off the UI
            // thread in the old flow.
            json.put("img", Util.imageToString(strIMG))

            return json
        }

        return null
    }

    companion object {
        /**
         * Kept in the companion so they can be reached without a fragment instance; initView
         * reassigns each of them every time the view is created.
         */
        lateinit var ivFrontImage: ImageView
        lateinit var iv45degreeLeftView: ImageView
        lateinit var ivRearImage: ImageView
        lateinit var iv45degreeRightView: ImageView
        lateinit var ivChassisNoImage: ImageView
        lateinit var ivEnginNoImage: ImageView
        lateinit var ivDashBoardView: ImageView
        lateinit var ivOdometer: ImageView
        lateinit var ivInteriorViewWithMore: ImageView
        lateinit var ivRcCopy: ImageView
        lateinit var ivInsurance: ImageView
        lateinit var ivRearLeftTyre: ImageView
        lateinit var ivRearRightTyre: ImageView
        lateinit var ivFrontLeftTyre: ImageView
        lateinit var ivFrontRightTyre: ImageView
        lateinit var ivDamage1: ImageView
        lateinit var ivDamage2: ImageView
        lateinit var ivDamage3: ImageView
        lateinit var ivDamage4: ImageView
        lateinit var ivDamage5: ImageView

        /**
         * Posted as "images" by the new flow; this class only reads it and never adds to it or
         * clears it.
         */
        var jsonArrayImgXmart=JSONArray()

        /**
         * Shared coordinates written by getLocation and read by getImgJson; they start at 0.0,
         * which getLocation treats as "no fix".
         */
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        /**
         * Set in onCreate; getLocation needs it to have been set before it is called.
         */
        var cxt: Context?= null
        /**
         * Resolves a position and stamps the time for the current clickedImage. It asks for a GPS
         * fix first, then a network fix, and then, if neither gave a usable value, it falls back
         * to PIMainscreen's stored position.
         */
        fun getLocation() {
            Log.i(ValuationStepOneInsC.TAG, "getLocation")
            var location: Location?= null
            val locationNetwork: Location?
            val currentDateandTime: String
            val locationService = LocationService(cxt)
            // A non-null GPS result wins; the network provider is queried only when GPS returns
            // null.
            location = locationService.getLocation("gps",cxt)
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
            } else {
                locationNetwork = locationService.getLocation("network",cxt)
                if (locationNetwork != null) {
                    latitude = locationNetwork.latitude
                    longitude = locationNetwork.longitude
                }
            }
            // Lenient mode affects only parsing, so this formatted string has the same pattern as
            // the one used by getImgJson.
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
            sdf.isLenient = false
            currentDateandTime = sdf.format(Date())
            // keep the last known position shared with PIMainscreen, or fall back to it
            if (latitude != null && latitude != 0.0) {
                PIMainscreen.latitude = latitude
                PIMainscreen.longitude = longitude
            } else {
                latitude = PIMainscreen.latitude
                longitude = PIMainscreen.longitude
            }
            Log.i(ValuationStepOneInsC.TAG, "getLocation $clickedImage")
            // The slot number picks one trio of ValuationStepOneInsC fields for latitude,
            // longitude and time. A value outside 1 to 28, such as the initial 0, writes nothing.
            when (clickedImage) {
                1 -> {
                    // toString of a nullable Double gives "null" when the value is null, so such a
                    // string can be stored here.
                    ValuationStepOneInsC.strChassisTlat = latitude.toString()
                    ValuationStepOneInsC.strChassisTlng = longitude.toString()
                    ValuationStepOneInsC.strChassisTDate = currentDateandTime
                }
                2 -> {
                    ValuationStepOneInsC.strDmglat = latitude.toString()
                    ValuationStepOneInsC.strDmglng = longitude.toString()
                    ValuationStepOneInsC.strDmgDate = currentDateandTime
                }
                3 -> {
                    ValuationStepOneInsC.strFrontlat = latitude.toString()
                    ValuationStepOneInsC.strFrontlng = longitude.toString()
                    ValuationStepOneInsC.strFrontDate = currentDateandTime
                }
                4 -> {
                    ValuationStepOneInsC.strLhsidelat = latitude.toString()
                    ValuationStepOneInsC.strLhsidelng = longitude.toString()
                    ValuationStepOneInsC.strLhsideDate = currentDateandTime
                }
                5 -> {
                    ValuationStepOneInsC.strRightlat = latitude.toString()
                    ValuationStepOneInsC.strRightlng = longitude.toString()
                    ValuationStepOneInsC.strRightDate = currentDateandTime
                }
                6 -> {
                    ValuationStepOneInsC.strBacklat = latitude.toString()
                    ValuationStepOneInsC.strBacklng = longitude.toString()
                    ValuationStepOneInsC.strBackDate = currentDateandTime
                }
                7 -> {
                    ValuationStepOneInsC.strChassisFrntlat = latitude.toString()
                    ValuationStepOneInsC.strChassisFrntlng = longitude.toString()
                    ValuationStepOneInsC.strChassisFrntDate = currentDateandTime
                }
                8 -> {
                    ValuationStepOneInsC.strChassisBcklat = latitude.toString()
                    ValuationStepOneInsC.strChassisBcklng = longitude.toString()
                    ValuationStepOneInsC.strChassisBckDate = currentDateandTime
                }
                9 -> {
                    ValuationStepOneInsC.strCameraMorelat = latitude.toString()
                    ValuationStepOneInsC.strCameraMorelng = longitude.toString()
                    ValuationStepOneInsC.strCameraMoreDate = currentDateandTime
                }
                10 -> {
                    ValuationStepOneInsC.strJkBdylat = latitude.toString()
                    ValuationStepOneInsC.strJkBdylng = longitude.toString()
                    ValuationStepOneInsC.strJkBdyDate = currentDateandTime
                }
                11 -> {
                    ValuationStepOneInsC.strLdBdyHoselat = latitude.toString()
                    ValuationStepOneInsC.strLdBdyHoselng = longitude.toString()
                    ValuationStepOneInsC.strLdBdyHoseDate = currentDateandTime
                }
                12 -> {
                    ValuationStepOneInsC.strRclat = latitude.toString()
                    ValuationStepOneInsC.strRclng = longitude.toString()
                    ValuationStepOneInsC.strRcDate = currentDateandTime
                }
                13 -> {
                    ValuationStepOneInsC.strUndSlplat = latitude.toString()
                    ValuationStepOneInsC.strUndSlplng = longitude.toString()
                    ValuationStepOneInsC.strUndSlpDate = currentDateandTime
                }
                14 -> {
                    ValuationStepOneInsC.strRcCpylat = latitude.toString()
                    ValuationStepOneInsC.strRcCpylng = longitude.toString()
                    ValuationStepOneInsC.strRcCpyDate = currentDateandTime
                }
                15 -> {
                    ValuationStepOneInsC.strInsCpylat = latitude.toString()
                    ValuationStepOneInsC.strInsCpylng = longitude.toString()
                    ValuationStepOneInsC.strInsCpyDate = currentDateandTime
                }
                16 -> {
                    ValuationStepOneInsC.strInvlat = latitude.toString()
                    ValuationStepOneInsC.strInvlng = longitude.toString()
                    ValuationStepOneInsC.strInvDate = currentDateandTime
                }
                17 -> {
                    ValuationStepOneInsC.strPermitCpylat = latitude.toString()
                    ValuationStepOneInsC.strPermitCpylng = longitude.toString()
                    ValuationStepOneInsC.strPermitCpyDate = currentDateandTime
                }
                18 -> {
                    ValuationStepOneInsC.strSMlat = latitude.toString()
                    ValuationStepOneInsC.strSMlng = longitude.toString()
                    ValuationStepOneInsC.strSMDate = currentDateandTime
                }
                19 -> {
                    ValuationStepOneInsC.strENGlat = latitude.toString()
                    ValuationStepOneInsC.strENGlng = longitude.toString()
                    ValuationStepOneInsC.strENGDate = currentDateandTime
                }
                20 -> {
                    ValuationStepOneInsC.strOth1lat = latitude.toString()
                    ValuationStepOneInsC.strOth1lng = longitude.toString()
                    ValuationStepOneInsC.strOth1Date = currentDateandTime
                }
                21 -> {
                    ValuationStepOneInsC.strOth2lat = latitude.toString()
                    ValuationStepOneInsC.strOth2lng = longitude.toString()
                    ValuationStepOneInsC.strOth2Date = currentDateandTime
                }
                22 -> {
                    ValuationStepOneInsC.strOth3lat = latitude.toString()
                    ValuationStepOneInsC.strOth3lng = longitude.toString()
                    ValuationStepOneInsC.strOth3Date = currentDateandTime
                }
                23 -> {
                    ValuationStepOneInsC.strOth4lat = latitude.toString()
                    ValuationStepOneInsC.strOth4lng = longitude.toString()
                    ValuationStepOneInsC.strOth4Date = currentDateandTime
                }
                24 -> {
                    ValuationStepOneInsC.strOth5lat = latitude.toString()
                    ValuationStepOneInsC.strOth5lng = longitude.toString()
                    ValuationStepOneInsC.strOth5Date = currentDateandTime
                }
                25 -> {
                    ValuationStepOneInsC.strOth6lat = latitude.toString()
                    ValuationStepOneInsC.strOth6lng = longitude.toString()
                    ValuationStepOneInsC.strOth6Date = currentDateandTime
                }
                26 -> {
                    ValuationStepOneInsC.strOth7lat = latitude.toString()
                    ValuationStepOneInsC.strOth7lng = longitude.toString()
                    ValuationStepOneInsC.strOth7Date = currentDateandTime
                }
                27 -> {
                    ValuationStepOneInsC.strOth8lat = latitude.toString()
                    ValuationStepOneInsC.strOth8lng = longitude.toString()
                    ValuationStepOneInsC.strOth8Date = currentDateandTime
                }
                28 -> {
                    ValuationStepOneInsC.strselfylat = latitude.toString()
                    ValuationStepOneInsC.strselfylng = longitude.toString()
                    ValuationStepOneInsC.strselfyDate = currentDateandTime
                }
            }
        }

        /**
         * Shared click state: onClick writes both fields before it launches the camera, and
         * getLocation reads clickedImage to choose its target fields.
         */
        var clickedImage = 0
        var clickedImageCon = 0
    }


    /**
     * Inner class so it can reach the fragment's TAG and context. It only runs a progress HUD for
     * a fixed time and does no JSON work.
     */
    private inner class MakeJsonAsyncTask : AsyncTask<String, String, String>() {
        var pd: ProgressHUD? = null

        override fun onPreExecute() {
            super.onPreExecute()
            Log.i(TAG, "onPreExecute: ")
            try {
                // Any failure to show the HUD is swallowed and leaves pd null, so onPostExecute
                // then has nothing to dismiss.
                pd = ProgressHUD.show(context, "Loading...", true, false)
            } catch (ignored: Exception) {
            }
        }

        override fun doInBackground(vararg params: String): String {
            Log.i(TAG, "doInBackground")

            try {
                // The two-second sleep is the entire background work; it alone decides how long
                // this HUD stays up.
                Thread.sleep(2000)
            } catch (e: Exception) {
                Log.i(TAG, "")
            }
            return ""
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Log.i(TAG, "onPostExecute")

            try {
                if (pd != null) {
                    // Dismiss errors are ignored, so a HUD whose window has already gone does not
                    // crash the callback.
                    pd!!.dismiss()
                }
            } catch (ignored: Exception) {
            }
        }
    }

}

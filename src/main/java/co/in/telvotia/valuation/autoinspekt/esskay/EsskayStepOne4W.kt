/*
 * Drives the first step of a four-wheeler inspection: a fragment with 21 photo slots, each opening
 * the EssKayCamera4W activity, plus a top camera button. Captured file paths live in the
 * Mainscreen.strSk4w* statics, and per-slot GPS and time stamps live in ValuationStepOneInsC
 * statics. Both are keyed by the slot number that onClick stores in clickedImage before the camera
 * starts. On open, initView may ask the server for images already uploaded; jsonToText then shows
 * those images and marks their paths "NA". The Next button checks the required paths, then either
 * sends the shared image array or builds a per-slot JSON of base64 images on a worker thread and
 * posts it as SKStep1.
 */
package co.`in`.telvotia.valuation.autoinspekt.esskay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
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
 * The fragment is its own click listener for every slot row and the Next button. Most shared state
 * sits in the companion so that static callers such as jsonToText and getLocation can reach the
 * views and the slot number without an instance.
 */
class EsskayStepOne4W : Fragment(), View.OnClickListener {
    /**
     * ButterKnife fills these from the inflated layout in onCreateView. The rl* rows are the tap
     * targets, one per photo slot, and initView wires their listeners.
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
    @BindView(R.id.rlDashBoard)
    lateinit var rlDashBoard: RelativeLayout
    @BindView(R.id.rlInteriorGS)
    lateinit var rlInteriorGS: RelativeLayout
    @BindView(R.id.rlInteriorOdometer)
    lateinit var rlInteriorOdometer: RelativeLayout
    @BindView(R.id.rlEnginComptment)
    lateinit var rlEnginComptment: RelativeLayout
    @BindView(R.id.rlChassisImprint)
    lateinit var rlChassisImprint: RelativeLayout
    @BindView(R.id.rlChassis)
    lateinit var rlChassis: RelativeLayout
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
    @BindView(R.id.rlEnginComptment2withMore)
    lateinit var rlEnginComptment2withMore: RelativeLayout
    /**
     * The dots icon on the engine-compartment-with-more row is hidden by the first tap on that
     * row, at the same time as the extra rows are revealed.
     */
    @BindView(R.id.iv_more_dots_icon)
    lateinit var more_dots_icon: ImageView

    @BindView(R.id.ivEnginComptmentWithMoreTick)
    lateinit var ivEnginComptmentWithMoreTick: ImageView
    /**
     * These four rows keep the visibility the layout gives them until the first tap on
     * rlEnginComptment2withMore sets all of them to visible.
     */
    @BindView(R.id.llImg1i2w)
    lateinit var llImg1i2w: LinearLayout
    @BindView(R.id.llImg2i2w)
    lateinit var llImg2i2w: LinearLayout
    @BindView(R.id.llImg3i2w)
    lateinit var llImg3i2w: LinearLayout
    @BindView(R.id.llImg4i2w)
    lateinit var llImg4i2w: LinearLayout

    /**
     * Stays true until the first tap on rlEnginComptment2withMore. That tap only reveals the extra
     * rows; only later taps open the camera for slot 9. Each new fragment instance starts at true
     * again.
     */
    private var isMoreAvailable = true

    /**
     * This is the same view as the companion ivEnginComptment2withMore, which initView looks up by
     * this id. This binding is used for the visibility change; the companion reference is used for
     * server image loads.
     */
    @BindView(R.id.ivEngineComptment2withMore)
    lateinit var ivEngineComptment2withMore: ImageView
    @BindView(R.id.tvEngineComptment2WithMore)
    lateinit var tvEngineComptment2WithMore: TextView
    /**
     * Rebuilt on every click to target EssKayCamera4W, so no extras from an earlier click carry
     * over.
     */
    lateinit var intent: Intent
    lateinit var unbinder: Unbinder
    /**
     * Set in MakeJsonAsyncTask.onPreExecute. If that show call fails, pd stays uninitialised and
     * the dismiss in onPostExecute throws into its empty catch.
     */
    lateinit var pd: ProgressHUD


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG,"onCreate")
    }
    /**
     * Inflates the layout, binds the fields with ButterKnife, then runs initView. Binding must
     * come first because initView uses the bound rows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i(TAG,"onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        var v =inflater.inflate(R.layout.esskay_step_one_4w, container, false);
        unbinder = ButterKnife.bind(this, v);
        initView(v)
        return v
    }

    /**
     * Stores the 21 slot image views in the companion, wires all click listeners, may request
     * images already uploaded, and resets every captured path to empty. Because the views are
     * stored statically, each new view replaces the references left by any earlier instance.
     */
    private fun initView(vi: View) {
        ivFront = vi.findViewById(R.id.ivFront)!!
        ivRhSide = vi.findViewById(R.id.ivRhSide)!!
        ivRear = vi.findViewById(R.id.ivRear)!!
        ivLhSide = vi.findViewById(R.id.ivLhSide)!!
        ivDashBoard = vi.findViewById(R.id.ivDashBoard)!!
        ivInteriorGS = vi.findViewById(R.id.ivInteriorGS)!!
        ivInteriorOdometer = vi.findViewById(R.id.ivInteriorOdometer)!!
        ivEnginComptment = vi.findViewById(R.id.ivEnginComptment)!!
        ivEnginComptment2withMore = vi.findViewById(R.id.ivEngineComptment2withMore)!!
        ivChassisImprint = vi.findViewById(R.id.ivChassisImprint)!!
        ivChassis = vi.findViewById(R.id.ivChassis)!!
        ivRc = vi.findViewById(R.id.ivRc)!!
        ivRcBack = vi.findViewById(R.id.ivRcBack)!!
        ivTyre1 = vi.findViewById(R.id.ivTyre1)!!
        ivTyre2 = vi.findViewById(R.id.ivTyre2)!!
        ivTyre3 = vi.findViewById(R.id.ivTyre3)!!
        ivTyre4 = vi.findViewById(R.id.ivTyre4)!!
        ivDamage1 = vi.findViewById(R.id.ivDamage1)!!
        ivDamage2 = vi.findViewById(R.id.ivDamage2)!!
        ivDamage3 = vi.findViewById(R.id.ivDamage3)!!
        ivDamage4 = vi.findViewById(R.id.ivDamage4)!!

        // Kept statically for getLocation, which builds LocationService from it without a fragment
        // instance.
        cxt = context
        rlTopCamera.setOnClickListener(this)
        // All 21 slot rows, the top camera button and Next route to this fragment's onClick.
        UtilMethods.setClickListeners(
            this, rlTopCamera,
            rlFront,
            rlRhSide,
            rlRear,
            rlLhSide,
            rlDashBoard,
            rlInteriorGS,
            rlInteriorOdometer,
            rlEnginComptment,
            rlEnginComptment2withMore,
            rlChassisImprint,
            rlChassis,
            rlRc,
            rlRcBack,
            rlTyre1,
            rlTyre2,
            rlTyre3,
            rlTyre4,
            rlDamage1,
            rlDamage2,
            rlDamage3,
            rlDamage4,
            btNext
        )
        val stepDetail = Util.getstringvaluefromkey(activity, "stepDetail")
        Util.getstringvaluefromkey(activity, "stepDetailPI")
        val stepPlace = Util.getstringvaluefromkey(activity, "stepPlace")
        // When stepDetail is "1", the uploaded images are requested unconditionally. Otherwise
        // they are requested only when stepPlace is above zero.
        if (stepDetail == "1") {

            try {
                // A JSONException while building the request body is only printed, and the screen
                // continues with empty slots.
                WebServicesCall.webCall(activity, context, jsonMakeforImage(), "getImage")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            // stepPlace must parse as an integer here. If it does not, parseInt throws
            // NumberFormatException outside the try, and nothing in this method catches it.
            if (Integer.parseInt(stepPlace) > 0) {
                try {
                    WebServicesCall.webCall(activity, context, jsonMakeforImage(), "getImage")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
        // Resetting stepDetail to "0" means a later initView requests images only through the
        // stepPlace check.
        Util.setvalueAgainstKey(activity, "stepDetail", "0")
        PIMainscreen.boolMore = false
        // If the lead carries a document URL, Picasso shows it in the RC slot's view. This does
        // not set strSk4wRC, so the RC slot still counts as empty for Next.
        if (Mainscreen.strLeadDocument != "") {
            val urlDoc = Mainscreen.strLeadDocument
            CompressImage.loadImageWithPicasso(urlDoc, ivRc)
        }
        // Every path starts empty on each view creation, so Next stays blocked until each required
        // slot holds either a camera path or the "NA" that jsonToText writes. Those "NA" marks
        // survive only if jsonToText runs after this reset.
        Mainscreen.strSk4wFront = ""
        Mainscreen.strSk4wRHSide = ""
        Mainscreen.strSk4wRear = ""
        Mainscreen.strSk4wLHSide = ""
        Mainscreen.strSk4wInteriorDashBoard = ""
        Mainscreen.strSk4wInterior1GearSeats = ""
        Mainscreen.strSk4wInterior2Odometer = ""
        Mainscreen.strSk4wEngineComponent = ""
        Mainscreen.strSk4wEngineComponent2RegNo = ""
        Mainscreen.strSk4wChassisImprint = ""
        Mainscreen.strSk4wChassis = ""
        Mainscreen.strSk4wRC = ""
        Mainscreen.strSk4wRCBack = ""
        Mainscreen.strSk4wTyre1 = ""
        Mainscreen.strSk4wTyre2 = ""
        Mainscreen.strSk4wTyre3 = ""
        Mainscreen.strSk4wTyre4 = ""
        Mainscreen.strSk4wDamage1 = ""
        Mainscreen.strSk4wDamage2 = ""
        Mainscreen.strSk4wDamage3 = ""
        Mainscreen.strSk4wDamage4 = ""
    }

    /**
     * Each slot tap stores its slot number in clickedImage and then opens EssKayCamera4W.
     * getLocation reads that number to choose which ValuationStepOneInsC fields to stamp.
     */
    override fun onClick(v: View) {
        intent = Intent(activity, EssKayCamera4W::class.java)
        when (v.id) {
            // The top camera button sets clickedImageCon to 1, starts at slot 1 and uses request
            // code 0. Every single-slot tap sets clickedImageCon to 0 and uses request code 1, so
            // a result can be told apart by its request code.
            R.id.rlTopCamera -> {
                clickedImageCon = 1
                clickedImage = 1
                startActivityForResult(intent, 0)
            }
            // Slot numbers here match the indices jsonMake passes to getImgJson and the branches
            // in getLocation. Front is 1, right side 2, rear 3, left side 4, the three interior
            // shots 5 to 7, engine 8, engine with more 9, chassis imprint 10, chassis 11, RC 12,
            // RC back 13, tyres 14 to 17 and damages 18 to 21.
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
            R.id.rlDashBoard -> {
                clickedImageCon = 0
                clickedImage = 5
                startActivityForResult(intent, 1)
            }
            R.id.rlInteriorGS -> {
                clickedImageCon = 0
                clickedImage = 6
                startActivityForResult(intent, 1)

            }
            R.id.rlInteriorOdometer -> {
                clickedImageCon = 0
                clickedImage = 7
                startActivityForResult(intent, 1)

            }
            R.id.rlEnginComptment -> {
                clickedImageCon = 0
                clickedImage = 8
                startActivityForResult(intent, 1)

            }
            R.id.rlEnginComptment2withMore -> {
                // The first tap only reveals the extra image rows and hides the dots icon. Every
                // later tap opens the camera for slot 9.
                if (isMoreAvailable) {
                    more_dots_icon.visibility = View.GONE
                    llImg1i2w.visibility = View.VISIBLE
                    llImg2i2w.visibility = View.VISIBLE
                    llImg3i2w.visibility = View.VISIBLE
                    llImg4i2w.visibility = View.VISIBLE
                    ivEngineComptment2withMore.visibility = View.VISIBLE
                    tvEngineComptment2WithMore.visibility = View.VISIBLE
                    ivEnginComptmentWithMoreTick.visibility = View.VISIBLE
                    isMoreAvailable = false
                } else {
                    clickedImageCon = 0
                    clickedImage = 9
                    startActivityForResult(intent, 1)
                }
            }

            R.id.rlChassisImprint -> {
                clickedImageCon = 0
                clickedImage = 10
                startActivityForResult(intent, 1)
            }
            R.id.rlChassis -> {
                clickedImageCon = 0
                clickedImage = 11
                startActivityForResult(intent, 1)
            }
            R.id.rlRc -> {
                clickedImageCon = 0
                clickedImage = 12
                startActivityForResult(intent, 1)
            }
            R.id.rlRcBack -> {
                clickedImageCon = 0
                clickedImage = 13
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre1 -> {
                clickedImageCon = 0
                clickedImage = 14
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre2 -> {
                clickedImageCon = 0
                clickedImage = 15
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre3 -> {
                clickedImageCon = 0
                clickedImage = 16
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre4 -> {
                clickedImageCon = 0
                clickedImage = 17
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage1 -> {
                clickedImageCon = 0
                clickedImage = 18
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage2 -> {
                clickedImageCon = 0
                clickedImage = 19
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage3 -> {
                clickedImageCon = 0
                clickedImage = 20
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage4 -> {
                clickedImageCon = 0
                clickedImage = 21
                startActivityForResult(intent, 1)
            }
            // Required slots are the right, rear and left sides, the three interior shots, both
            // engine shots, the chassis imprint, the chassis, the RC and the four tyres. Front, RC
            // back and the four damage slots may stay empty. "NA" counts as filled, because only
            // empty strings are rejected.
            R.id.btNext -> if (Mainscreen.strSk4wRHSide != "" && Mainscreen.strSk4wRear != ""
                && Mainscreen.strSk4wLHSide != ""
                && Mainscreen.strSk4wInteriorDashBoard != ""
                && Mainscreen.strSk4wInterior1GearSeats != ""
                && Mainscreen.strSk4wInterior2Odometer != ""
                && Mainscreen.strSk4wEngineComponent != ""
                && Mainscreen.strSk4wEngineComponent2RegNo != ""
                && Mainscreen.strSk4wChassisImprint != ""
                && Mainscreen.strSk4wChassis != ""
                && Mainscreen.strSk4wRC != ""
                && Mainscreen.strSk4wTyre1 != ""
                && Mainscreen.strSk4wTyre2 != ""
                && Mainscreen.strSk4wTyre3 != ""
                && Mainscreen.strSk4wTyre4 != ""
            ) {
                val userType = Util.getstringvaluefromkey(activity, "usertype")

                // The user type from preferences decides, through UtilMethods.proceedWithNewFlow,
                // whether the new step1 flow or the SKStep1 upload is used.
                if (UtilMethods.proceedWithNewFlow(userType)){
                    // The new flow uploads whatever jsonArrayImg4WSK holds, not the per-slot
                    // object from jsonMake. It passes an EsskayStepTwo4W instance along with the
                    // step1 request.
                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeNewFlow(), "step1",
                        EsskayStepTwo4W()
                    )
                }else{
                    // Activity and context are read on the main thread before the worker starts.
                    // jsonMake then decodes and encodes the bitmaps off the main thread, and only
                    // the SKStep1 call is posted back. If the fragment has no activity, act is
                    // null and the call is skipped without notice.
                    val act = activity
                    val ctx = context
                    Thread {
                        val js = jsonMake()
                        act?.runOnUiThread { WebServicesCall.webCall(act, ctx, js, "SKStep1") }
                    }.start()
                }

            } else {
                Util.alertMessage(activity, "Please capture all images")
            }
        }
    }

    /**
     * Turns an image file into a data URI. It decodes the file, recompresses it as JPEG at quality
     * 40, and base64-encodes the bytes after the data:image/jpg;base64, prefix. An empty path
     * returns an empty string. A path BitmapFactory cannot decode gives a null bitmap, and the
     * compress call then throws. Base64.DEFAULT wraps the output with line breaks.
     */
    fun imageToString(path: String): String {
        Log.i(TAG, "Converting $path")
        if (path == "") {
            return ""
        } else {
            val options = BitmapFactory.Options()
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            val bm = BitmapFactory.decodeFile(path, options)
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 40, baos)
            val b = baos.toByteArray()
            return "data:image/jpg;base64," + Base64.encodeToString(b, Base64.DEFAULT)

        }
    }


    /**
     * Builds the step1 body for the new flow: the access token from preferences, the lead
     * reference number and id from Mainscreen, and the shared jsonArrayImg4WSK as images.
     */
    @Throws(JSONException::class)
    fun jsonMakeNewFlow(): JSONObject? {
        val js = JSONObject()
        js.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
        js.put("lead_refno", Mainscreen.strLeadReq)
        js.put("lead_id", Mainscreen.strLeadId)
        js.put("images", jsonArrayImg4WSK)
        return js
    }

    /**
     * Builds the SKStep1 body and is called on a worker thread from onClick. It first posts the
     * start of MakeJsonAsyncTask and a second progress HUD to the main thread. It then adds one
     * entry per non-empty slot path, keyed by server field name, and finally posts the dismissal
     * of that HUD. Posts from one worker thread run in order, so the dismissal runs after hud is
     * assigned.
     */
    @Throws(JSONException::class)
    fun jsonMake(): JSONObject? {
        var hud: ProgressHUD? = null
        val act = activity
        act?.runOnUiThread {
            val makeJsonAsyncTask = MakeJsonAsyncTask()
            makeJsonAsyncTask.execute("")

            // hud is a local captured by both lambdas. It stays null if show fails, and the later
            // dismiss then does nothing.
            hud = ProgressHUD.show(context,"Loading...",true,false);
            hud?.setCancelable(false)
        }
        val jsn = JSONObject()
        jsn.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
        jsn.put("lead_id", Mainscreen.strLeadId)
        jsn.put("lead_refno", Mainscreen.strLeadReq)
        // A slot holding "NA" still reaches getImgJson, which returns null for it. Android's
        // JSONObject.put with a null value removes the key, so images already on the server are
        // left out. Example: with front "NA", rear "/p/r.jpg" and all other slots empty, the
        // images object holds only rear_img.
        val Images = JSONObject()
        // Each slot maps to one server key and one slot number. These pairs must stay aligned with
        // onClick, getLocation and the keys jsonToText reads.
        if (Mainscreen.strSk4wFront != "") {
            val strFront = Mainscreen.strSk4wFront
            Images.put("front_img", getImgJson(strFront, 1))
        }

        if (Mainscreen.strSk4wRHSide != "") {
            val strRHSide = Mainscreen.strSk4wRHSide
            Images.put("right_side", getImgJson(strRHSide, 2))
        }

        if (Mainscreen.strSk4wRear != "") {
            val RearImg = Mainscreen.strSk4wRear
            Images.put("rear_img", getImgJson(RearImg, 3))
        }


        if (Mainscreen.strSk4wLHSide != "") {
            val strLHSide = Mainscreen.strSk4wLHSide
            Images.put("left_side", getImgJson(strLHSide, 4))
        }


        if (Mainscreen.strSk4wInteriorDashBoard != "") {
            val strInteriorDashBoard = Mainscreen.strSk4wInteriorDashBoard
            Images.put("interior1", getImgJson(strInteriorDashBoard, 5))
        }


        if (Mainscreen.strSk4wInterior1GearSeats != "") {
            val strInterior1GearSeats = Mainscreen.strSk4wInterior1GearSeats
            Images.put("interior2", getImgJson(strInterior1GearSeats, 6))
        }

        if (Mainscreen.strSk4wInterior2Odometer != "") {
            val strInterior2Odometer = Mainscreen.strSk4wInterior2Odometer
            Images.put("interior3", getImgJson(strInterior2Odometer, 7))
        }


        if (Mainscreen.strSk4wEngineComponent != "") {
            val strEngineComponent = Mainscreen.strSk4wEngineComponent
            Images.put("engine_img", getImgJson(strEngineComponent, 8))
        }


        if (Mainscreen.strSk4wEngineComponent2RegNo != "") {
            val strEngineComponent2RegNo = Mainscreen.strSk4wEngineComponent2RegNo
            Images.put("eng_regis_plate", getImgJson(strEngineComponent2RegNo, 9))
        }


        if (Mainscreen.strSk4wChassisImprint != "") {
            val strChassisImprint = Mainscreen.strSk4wChassisImprint
            Images.put("chassis_imprint", getImgJson(strChassisImprint, 10))
        }
        if (Mainscreen.strSk4wChassis != "") {
            val ImgChassis = Mainscreen.strSk4wChassis
            Images.put("chassis_num", getImgJson(ImgChassis, 11))
        }

        if (Mainscreen.strSk4wRC != "") {
            val ImgRC = Mainscreen.strSk4wRC
            Images.put("rc_img", getImgJson(ImgRC, 12))
        }

        if (Mainscreen.strSk4wRCBack != "") {
            val strRCBack = Mainscreen.strSk4wRCBack
            Images.put("rc_back", getImgJson(strRCBack, 13))
        }

        if (Mainscreen.strSk4wTyre1 != "") {
            val strTyre1 = Mainscreen.strSk4wTyre1
            Images.put("tyre1", getImgJson(strTyre1, 14))
        }
        if (Mainscreen.strSk4wTyre2 != "") {
            val strTyre2 = Mainscreen.strSk4wTyre2
            Images.put("tyre2", getImgJson(strTyre2, 15))
        }

        if (Mainscreen.strSk4wTyre3 != "") {
            val strTyre3 = Mainscreen.strSk4wTyre3
            Images.put("tyre3", getImgJson(strTyre3, 16))
        }
        if (Mainscreen.strSk4wTyre4 != "") {
            val strTyre4 = Mainscreen.strSk4wTyre4
            Images.put("tyre4", getImgJson(strTyre4, 17))
        }
        if (Mainscreen.strSk4wDamage1 != "") {
            val strDamage1 = Mainscreen.strSk4wDamage1
            Images.put("damage1", getImgJson(strDamage1, 18))
        }
        if (Mainscreen.strSk4wDamage2 != "") {
            val strDamage2 = Mainscreen.strSk4wDamage2
            Images.put("damage2", getImgJson(strDamage2, 19))
        }
        if (Mainscreen.strSk4wDamage3 != "") {
            val strDamage3 = Mainscreen.strSk4wDamage3
            Images.put("damage3", getImgJson(strDamage3, 20))
        }
        if (Mainscreen.strSk4wDamage4 != "") {
            val strDamage4 = Mainscreen.strSk4wDamage4
            Images.put("damage4", getImgJson(strDamage4, 21))
        }
        // Dismissal errors, such as a window that is already gone, are logged and ignored, so the
        // JSON is still returned.
        act?.runOnUiThread {
            try {
                hud?.dismiss()
            } catch (e: Exception) {
                Log.i(TAG,""+e.message)
            }
        }

        // images is added only after every entry is in. Each entry holds a full base64 image, so
        // the object can be large.
        jsn.put("images", Images)
        return jsn
    }

    /**
     * Wraps one slot's image for upload with its date, lat, lng, type jpg and the base64 image
     * from Util.imageToString. intVal picks which ValuationStepOneInsC lat, lng and date trio to
     * read. It uses the same numbering getLocation writes under clickedImage, so each slot gets
     * the stamp recorded at its capture. The marker "NA" returns null, so the caller drops that
     * key.
     */
    @Throws(JSONException::class)
    fun getImgJson(strIMG: String, intVal: Int): JSONObject? {
        if (strIMG == "NA"){
            return  null
        }else{
            val js = JSONObject()
            // stDate comes from UtilMethods.dateTime at build time. It is the fallback date
            // whenever a slot's stamp is missing.
            var stDate = UtilMethods.dateTime
            var stLat :String ?= ""
            var stLng :String ?= ""
            var stImgDate :String ?= ""

            when (intVal) {
                1 -> {
                    stLat =ValuationStepOneInsC.strChassisTlat
                    stLng =ValuationStepOneInsC.strChassisTlng
                    stImgDate =ValuationStepOneInsC.strChassisTDate

                }
                2 -> {
                    stLat =ValuationStepOneInsC.strDmglat
                    stLng =ValuationStepOneInsC.strDmglng
                    stImgDate =ValuationStepOneInsC.strDmgDate

                }
                3 -> {
                    stLat =ValuationStepOneInsC.strFrontlat
                    stLng =ValuationStepOneInsC.strFrontlng
                    stImgDate =ValuationStepOneInsC.strFrontDate

                }
                4 -> {
                    stLat =ValuationStepOneInsC.strLhsidelat
                    stLng =ValuationStepOneInsC.strLhsidelng
                    stImgDate =ValuationStepOneInsC.strLhsideDate

                }
                5 -> {
                    stLat =ValuationStepOneInsC.strRightlat
                    stLng =ValuationStepOneInsC.strRightlng
                    stImgDate =ValuationStepOneInsC.strRightDate

                }
                6 -> {
                    stLat =ValuationStepOneInsC.strBacklat
                    stLng =ValuationStepOneInsC.strBacklng
                    stImgDate =ValuationStepOneInsC.strBackDate

                }
                7 -> {
                    stLat =ValuationStepOneInsC.strChassisFrntlat
                    stLng =ValuationStepOneInsC.strChassisFrntlng
                    stImgDate =ValuationStepOneInsC.strChassisFrntDate

                }
                8 -> {
                    stLat =ValuationStepOneInsC.strChassisBcklat
                    stLng =ValuationStepOneInsC.strChassisBcklng
                    stImgDate =ValuationStepOneInsC.strChassisBckDate

                }
                9 -> {
                    stLat =ValuationStepOneInsC.strCameraMorelat
                    stLng =ValuationStepOneInsC.strCameraMorelng
                    stImgDate =ValuationStepOneInsC.strCameraMoreDate

                }
                10 -> {
                    stLat =ValuationStepOneInsC.strJkBdylat
                    stLng =ValuationStepOneInsC.strJkBdylng
                    stImgDate =ValuationStepOneInsC.strJkBdyDate

                }
                11 -> {
                    stLat =ValuationStepOneInsC.strLdBdyHoselat
                    stLng =ValuationStepOneInsC.strLdBdyHoselng
                    stImgDate =ValuationStepOneInsC.strLdBdyHoseDate

                }
                12 -> {
                    stLat =ValuationStepOneInsC.strRclat
                    stLng =ValuationStepOneInsC.strRclng
                    stImgDate =ValuationStepOneInsC.strRcDate
                }
                13 -> {
                    stLat =ValuationStepOneInsC.strUndSlplat
                    stLng =ValuationStepOneInsC.strUndSlplng
                    stImgDate =ValuationStepOneInsC.strUndSlpDate

                }
                14 -> {
                    stLat =ValuationStepOneInsC.strRcCpylat
                    stLng =ValuationStepOneInsC.strRcCpylng
                    stImgDate =ValuationStepOneInsC.strRcCpyDate

                }
                15 -> {
                    stLat =ValuationStepOneInsC.strInsCpylat
                    stLng =ValuationStepOneInsC.strInsCpylng
                    stImgDate =ValuationStepOneInsC.strInsCpyDate

                }
                16 -> {
                    stLat =ValuationStepOneInsC.strInvlat
                    stLng =ValuationStepOneInsC.strInvlng
                    stImgDate =ValuationStepOneInsC.strInvDate

                }
                17 -> {
                    stLat =ValuationStepOneInsC.strPermitCpylat
                    stLng =ValuationStepOneInsC.strPermitCpylng
                    stImgDate =ValuationStepOneInsC.strPermitCpyDate

                }
                18 -> {
                    stLat =ValuationStepOneInsC.strSMlat
                    stLng =ValuationStepOneInsC.strSMlng
                    stImgDate =ValuationStepOneInsC.strSMDate

                }
                19 -> {
                    stLat =ValuationStepOneInsC.strENGlat
                    stLng =ValuationStepOneInsC.strENGlng
                    stImgDate =ValuationStepOneInsC.strENGDate

                }
                20 -> {
                    stLat =ValuationStepOneInsC.strOth1lat
                    stLng =ValuationStepOneInsC.strOth1lng
                    stImgDate =ValuationStepOneInsC.strOth1Date

                }
                21 -> {
                    stLat =ValuationStepOneInsC.strOth2lat
                    stLng =ValuationStepOneInsC.strOth2lng
                    stImgDate =ValuationStepOneInsC.strOth2Date

                }
                22 -> {
                    stLat =ValuationStepOneInsC.strOth3lat
                    stLng =ValuationStepOneInsC.strOth3lng
                    stImgDate =ValuationStepOneInsC.strOth3Date

                }
                23 -> {
                    stLat =ValuationStepOneInsC.strOth4lat
                    stLng =ValuationStepOneInsC.strOth4lng
                    stImgDate =ValuationStepOneInsC.strOth4Date

                }
                24 -> {
                    stLat =ValuationStepOneInsC.strOth5lat
                    stLng =ValuationStepOneInsC.strOth5lng
                    stImgDate =ValuationStepOneInsC.strOth5Date

                }
                25 -> {
                    stLat =ValuationStepOneInsC.strOth6lat
                    stLng =ValuationStepOneInsC.strOth6lng
                    stImgDate =ValuationStepOneInsC.strOth6Date

                }
                26 -> {
                    stLat =ValuationStepOneInsC.strOth7lat
                    stLng =ValuationStepOneInsC.strOth7lng
                    stImgDate =ValuationStepOneInsC.strOth7Date

                }
                27 -> {
                    stLat =ValuationStepOneInsC.strOth8lat
                    stLng =ValuationStepOneInsC.strOth8lng
                    stImgDate =ValuationStepOneInsC.strOth8Date

                }
                28 -> {
                    stLat =ValuationStepOneInsC.strselfylat
                    stLng =ValuationStepOneInsC.strselfylng
                    stImgDate =ValuationStepOneInsC.strselfyDate

                }
                else -> {
                    stLat = "0.0"
                    stLng = "0.0"
                    stImgDate = stDate
                }
            }

            // The checks cascade. A missing latitude replaces all three values. A missing
            // longitude replaces the longitude and date but keeps the latitude. A missing date
            // alone replaces only the date. Example: lat "19.1", lng null and date "d" give
            // "19.1", "0.0" and stDate.
            if (stLat == null){
                stLat = "0.0"
                stLng = "0.0"
                stImgDate = stDate
                Log.i(TAG,"Lat Long Date Error")
            }else{
                if (stLng == null){
                    stLng = "0.0"
                    stImgDate = stDate
                    Log.i(TAG,"Lat Long Date Error")
                }else{
                    if (stImgDate == null){
                        stImgDate = stDate
                        Log.i(TAG,"Lat Long Date Error")
                    }
                }
            }
            // Values go out as the stored strings. Coordinates are not parsed or range-checked
            // here.
            js.put("date", stImgDate)
            js.put("lat", stLat)
            js.put("lng", stLng)
            js.put("type", "jpg")
            js.put("img", Util.imageToString(strIMG))
            return js
        }

    }

    /**
     * Builds the body for the getImage request made from initView, holding only the access token
     * and lead id. put returns the same object, which is why the calls chain.
     */
    @Throws(JSONException::class)
    fun jsonMakeforImage(): JSONObject {

        val jsnData = JSONObject()
        jsnData.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
            .put("lead_id", Mainscreen.strLeadId)
        return jsnData
    }


    /**
     * Shows pd, waits two seconds on a background thread, then dismisses pd; no JSON is built
     * here. onPreExecute and onPostExecute run on the main thread, which is why jsonMake starts
     * the task through runOnUiThread. Errors from show, sleep or dismiss are swallowed or only
     * logged.
     */
    private inner class MakeJsonAsyncTask : AsyncTask<String, String, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
            Log.i(TAG, "onPreExecute: ")
            try {
                pd =  ProgressHUD.show(context, "Loading...", true, false)
                pd.setCancelable(false)
            } catch (e: Exception) {
            }

        }

        /**
         * The String argument is ignored, and onPostExecute does not use the empty result.
         */
        override fun doInBackground(vararg arg0: String): String {
            Log.i(TAG, "doInBackground")
            try {
                // The sleep only sets how long pd stays visible. It does not wait for jsonMake,
                // which keeps building at the same time.
                Thread.sleep(2000)
            } catch (e: Exception) {
                Log.i(TAG, "")
            }

            return ""
        }

        override fun onPostExecute(strFromDoInBg: String?) {
            super.onPostExecute(strFromDoInBg)
            Log.i(TAG,"onPostExecute")
            try {
                pd.dismiss()
            } catch (e: Exception) {
            }

        }
    }


    /**
     * unbind clears ButterKnife's bound view fields. The companion image views are not cleared and
     * keep pointing at the last layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        unbinder.unbind();
    }
    /**
     * Process-wide state shared by all instances: the last tapped slot, the last fix, the context
     * and the slot image views. Each new instance of this fragment overwrites it.
     */
    companion object {

        var TAG = "EsskayStepOne4W"
        /**
         * Set to 1 when the top camera button starts a capture and to 0 for a single-slot tap.
         */
        var clickedImageCon = 0
        /**
         * The slot number from 1 to 21 set by onClick. getLocation picks its branch by this
         * number, so it must be set before getLocation runs for that capture.
         */
        var clickedImage = 0
        /**
         * Hold the last fix from getLocation. They keep their previous values when neither
         * provider returns a location.
         */
        var longitude: Double? = 0.0
        var latitude: Double? = 0.0
        /**
         * Set by initView. getLocation passes it to LocationService, so initView must run first.
         */
        var cxt: Context? = null
        /**
         * The shared image array that jsonMakeNewFlow sends. It is created once with the companion
         * and lives as long as the process.
         */
        var jsonArrayImg4WSK = JSONArray()
        /**
         * Records a location and time stamp for the slot in clickedImage. It asks LocationService
         * for a GPS fix, then a network fix, and keeps the old coordinates if both are null. A
         * zero or null latitude is replaced by PIMainscreen's last value; any other fix is copied
         * there, so both screens share the latest position. The chosen slot's ValuationStepOneInsC
         * lat, lng and date are then overwritten, and a clickedImage outside 1 to 28 writes
         * nothing.
         */
        fun getLocation() {
            Log.i(TAG, "getLocation")
            val currentLocation: Location?
            val gps = LocationService(cxt)
            currentLocation = gps.getLocation("gps", cxt)
            if (currentLocation != null) {
                latitude = currentLocation.latitude
                longitude = currentLocation.longitude
            } else {
                val currentLocationnetwork = gps.getLocation("network", cxt)
                if (currentLocationnetwork != null) {
                    latitude = currentLocationnetwork.latitude
                    longitude = currentLocationnetwork.longitude
                }
            }
            //To Get Date and Time
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
            sdf.isLenient = false
            // The pattern uses a 12-hour hour field with an AM/PM marker, in the device's default
            // locale and time zone.
            val stCurrentDate = sdf.format(Date())


            // Only latitude is tested, and longitude follows whichever source latitude came from.
            // Example: with no fix on the first call, latitude is still its initial 0.0, so both
            // values come from PIMainscreen. A fix of 19.07 and 72.87 is instead written into
            // PIMainscreen.
            if (latitude == null || latitude == 0.0) {
                latitude = PIMainscreen.latitude
                longitude = PIMainscreen.longitude
            } else {
                PIMainscreen.latitude = latitude
                PIMainscreen.longitude = longitude
            }
            Log.i(TAG, "getLocation " + clickedImage)
            // Slot n writes the same trio that getImgJson reads for index n. For example, slot 1,
            // the front, fills the strChassisT fields.
            when (clickedImage) {
                1 -> {
                    ValuationStepOneInsC.strChassisTlat = latitude.toString()
                    ValuationStepOneInsC.strChassisTlng = longitude.toString()
                    ValuationStepOneInsC.strChassisTDate = stCurrentDate
                }
                2 -> {
                    ValuationStepOneInsC.strDmglat = latitude.toString()
                    ValuationStepOneInsC.strDmglng = longitude.toString()
                    ValuationStepOneInsC.strDmgDate = stCurrentDate
                }
                3 -> {
                    ValuationStepOneInsC.strFrontlat = latitude.toString()
                    ValuationStepOneInsC.strFrontlng = longitude.toString()
                    ValuationStepOneInsC.strFrontDate = stCurrentDate
                }
                4 -> {
                    ValuationStepOneInsC.strLhsidelat = latitude.toString()
                    ValuationStepOneInsC.strLhsidelng = longitude.toString()
                    ValuationStepOneInsC.strLhsideDate = stCurrentDate
                }
                5 -> {
                    ValuationStepOneInsC.strRightlat = latitude.toString()
                    ValuationStepOneInsC.strRightlng = longitude.toString()
                    ValuationStepOneInsC.strRightDate = stCurrentDate
                }
                6 -> {
                    ValuationStepOneInsC.strBacklat = latitude.toString()
                    ValuationStepOneInsC.strBacklng = longitude.toString()
                    ValuationStepOneInsC.strBackDate = stCurrentDate
                }
                7 -> {
                    ValuationStepOneInsC.strChassisFrntlat = latitude.toString()
                    ValuationStepOneInsC.strChassisFrntlng = longitude.toString()
                    ValuationStepOneInsC.strChassisFrntDate = stCurrentDate
                }
                8 -> {
                    ValuationStepOneInsC.strChassisBcklat = latitude.toString()
                    ValuationStepOneInsC.strChassisBcklng = longitude.toString()
                    ValuationStepOneInsC.strChassisBckDate = stCurrentDate
                }
                9 -> {
                    ValuationStepOneInsC.strCameraMorelat = latitude.toString()
                    ValuationStepOneInsC.strCameraMorelng = longitude.toString()
                    ValuationStepOneInsC.strCameraMoreDate = stCurrentDate
                }
                10 -> {
                    ValuationStepOneInsC.strJkBdylat = latitude.toString()
                    ValuationStepOneInsC.strJkBdylng = longitude.toString()
                    ValuationStepOneInsC.strJkBdyDate = stCurrentDate
                }
                11 -> {
                    ValuationStepOneInsC.strLdBdyHoselat = latitude.toString()
                    ValuationStepOneInsC.strLdBdyHoselng = longitude.toString()
                    ValuationStepOneInsC.strLdBdyHoseDate = stCurrentDate
                }
                12 -> {
                    ValuationStepOneInsC.strRclat = latitude.toString()
                    ValuationStepOneInsC.strRclng = longitude.toString()
                    ValuationStepOneInsC.strRcDate = stCurrentDate
                }
                13 -> {
                    ValuationStepOneInsC.strUndSlplat = latitude.toString()
                    ValuationStepOneInsC.strUndSlplng = longitude.toString()
                    ValuationStepOneInsC.strUndSlpDate = stCurrentDate
                }
                14 -> {
                    ValuationStepOneInsC.strRcCpylat = latitude.toString()
                    ValuationStepOneInsC.strRcCpylng = longitude.toString()
                    ValuationStepOneInsC.strRcCpyDate = stCurrentDate
                }
                15 -> {
                    ValuationStepOneInsC.strInsCpylat = latitude.toString()
                    ValuationStepOneInsC.strInsCpylng = longitude.toString()
                    ValuationStepOneInsC.strInsCpyDate = stCurrentDate
                }
                16 -> {
                    ValuationStepOneInsC.strInvlat = latitude.toString()
                    ValuationStepOneInsC.strInvlng = longitude.toString()
                    ValuationStepOneInsC.strInvDate = stCurrentDate
                }
                17 -> {
                    ValuationStepOneInsC.strPermitCpylat = latitude.toString()
                    ValuationStepOneInsC.strPermitCpylng = longitude.toString()
                    ValuationStepOneInsC.strPermitCpyDate = stCurrentDate
                }
                18 -> {
                    ValuationStepOneInsC.strSMlat = latitude.toString()
                    ValuationStepOneInsC.strSMlng = longitude.toString()
                    ValuationStepOneInsC.strSMDate = stCurrentDate
                }
                19 -> {
                    ValuationStepOneInsC.strENGlat = latitude.toString()
                    ValuationStepOneInsC.strENGlng = longitude.toString()
                    ValuationStepOneInsC.strENGDate = stCurrentDate
                }
                20 -> {
                    ValuationStepOneInsC.strOth1lat = latitude.toString()
                    ValuationStepOneInsC.strOth1lng = longitude.toString()
                    ValuationStepOneInsC.strOth1Date = stCurrentDate
                }
                21 -> {
                    ValuationStepOneInsC.strOth2lat = latitude.toString()
                    ValuationStepOneInsC.strOth2lng = longitude.toString()
                    ValuationStepOneInsC.strOth2Date = stCurrentDate
                }
                22 -> {
                    ValuationStepOneInsC.strOth3lat = latitude.toString()
                    ValuationStepOneInsC.strOth3lng = longitude.toString()
                    ValuationStepOneInsC.strOth3Date = stCurrentDate
                }
                23 -> {
                    ValuationStepOneInsC.strOth4lat = latitude.toString()
                    ValuationStepOneInsC.strOth4lng = longitude.toString()
                    ValuationStepOneInsC.strOth4Date = stCurrentDate
                }
                24 -> {
                    ValuationStepOneInsC.strOth5lat = latitude.toString()
                    ValuationStepOneInsC.strOth5lng = longitude.toString()
                    ValuationStepOneInsC.strOth5Date = stCurrentDate
                }
                25 -> {
                    ValuationStepOneInsC.strOth6lat = latitude.toString()
                    ValuationStepOneInsC.strOth6lng = longitude.toString()
                    ValuationStepOneInsC.strOth6Date = stCurrentDate
                }
                26 -> {
                    ValuationStepOneInsC.strOth7lat = latitude.toString()
                    ValuationStepOneInsC.strOth7lng = longitude.toString()
                    ValuationStepOneInsC.strOth7Date = stCurrentDate
                }
                27 -> {
                    ValuationStepOneInsC.strOth8lat = latitude.toString()
                    ValuationStepOneInsC.strOth8lng = longitude.toString()
                    ValuationStepOneInsC.strOth8Date = stCurrentDate
                }
                28 -> {
                    ValuationStepOneInsC.strselfylat = latitude.toString()
                    ValuationStepOneInsC.strselfylng = longitude.toString()
                    ValuationStepOneInsC.strselfyDate = stCurrentDate
                }
            }
        }

        /**
         * Applies a getImage response. It stores the object, lead id and reference number in
         * Mainscreen. Then, for each image key with a non-empty value, it starts an ImageLoad into
         * that slot's view and sets the slot's path to "NA". That lets the Next check pass and
         * makes getImgJson skip the slot, so server-held images are not resent. Any exception,
         * including image views not yet set by initView, is logged and stops the remaining keys.
         */
        fun jsonToText(jObjImg: JSONObject) {
            try {
                Mainscreen.staticImgURL = jObjImg
                Mainscreen.strLeadId = jObjImg.optString("lead_id")
                Mainscreen.strLeadReq = jObjImg.optString("lead_refno")

                // optString returns an empty string for an absent key, so slots missing from the
                // response keep their current path. Keys match the upload keys in jsonMake.
                if (jObjImg.optString("front_img") != "") {
                     var imageLoad = ImageLoad(jObjImg.optString("front_img"), ivFront)
                    imageLoad.execute()
                    Mainscreen.strSk4wFront = "NA"
                }
                if (jObjImg.optString("right_side") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("right_side"), ivRhSide)
                    imageLoad.execute()
                    Mainscreen.strSk4wRHSide = "NA"
                }
                if (jObjImg.optString("rear_img") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("rear_img"), ivRear)
                    imageLoad.execute()
                    Mainscreen.strSk4wRear = "NA"
                }
                if (jObjImg.optString("left_side") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("left_side"), ivLhSide)
                    imageLoad.execute()
                    Mainscreen.strSk4wLHSide = "NA"
                }
                if (jObjImg.optString("interior1") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("interior1"), ivDashBoard)
                    imageLoad.execute()
                    Mainscreen.strSk4wInteriorDashBoard = "NA"
                }
                if (jObjImg.optString("interior2") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("interior2"), ivInteriorGS)
                    imageLoad.execute()
                    Mainscreen.strSk4wInterior1GearSeats = "NA"
                }
                if (jObjImg.optString("interior3") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("interior3"), ivInteriorOdometer)
                    imageLoad.execute()
                    Mainscreen.strSk4wInterior2Odometer = "NA"
                }
                if (jObjImg.optString("engine_img") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("engine_img"), ivEnginComptment)
                    imageLoad.execute()
                    Mainscreen.strSk4wEngineComponent = "NA"
                }
                if (jObjImg.optString("eng_regis_plate") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("eng_regis_plate"), ivEnginComptment2withMore)
                    imageLoad.execute()
                    Mainscreen.strSk4wEngineComponent2RegNo = "NA"
                }
                if (jObjImg.optString("chassis_imprint") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("chassis_imprint"), ivChassisImprint)
                    imageLoad.execute()
                    Mainscreen.strSk4wChassisImprint = "NA"
                }
                if (jObjImg.optString("chassis_num") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("chassis_num"), ivChassis)
                    imageLoad.execute()
                    Mainscreen.strSk4wChassis = "NA"
                }
                if (jObjImg.optString("rc_img") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("rc_img"), ivRc)
                    imageLoad.execute()
                    Mainscreen.strSk4wRC = "NA"
                }
                if (jObjImg.optString("rc_back") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("rc_back"), ivRcBack)
                    imageLoad.execute()
                    Mainscreen.strSk4wRCBack = "NA"
                }
                if (jObjImg.optString("tyre1") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("tyre1"), ivTyre1)
                    imageLoad.execute()
                    Mainscreen.strSk4wTyre1 = "NA"
                }
                if (jObjImg.optString("tyre2") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("tyre2"), ivTyre2)
                    imageLoad.execute()
                    Mainscreen.strSk4wTyre2 = "NA"
                }
                if (jObjImg.optString("tyre3") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("tyre3"), ivTyre3)
                    imageLoad.execute()
                    Mainscreen.strSk4wTyre3 = "NA"
                }
                if (jObjImg.optString("tyre4") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("tyre4"), ivTyre4)
                    imageLoad.execute()
                    Mainscreen.strSk4wTyre4 = "NA"
                }
                if (jObjImg.optString("damage1") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("damage1"), ivDamage1)
                    imageLoad.execute()
                    Mainscreen.strSk4wDamage1 = "NA"
                }
                if (jObjImg.optString("damage2") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("damage2"), ivDamage2)
                    imageLoad.execute()
                    Mainscreen.strSk4wDamage2 = "NA"
                }
                if (jObjImg.optString("damage3") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("damage3"), ivDamage3)
                    imageLoad.execute()
                    Mainscreen.strSk4wDamage3 = "NA"
                }
                if (jObjImg.optString("damage4") != "") {
                    var imageLoad = ImageLoad(jObjImg.optString("damage4"), ivDamage4)
                    imageLoad.execute()
                    Mainscreen.strSk4wDamage4 = "NA"
                }

            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }

        }
        /**
         * Slot image views are held statically so jsonToText can load server images into them.
         * initView reassigns all 21 on every view creation, and they stay tied to the last
         * inflated layout.
         */
        lateinit var  ivFront: ImageView
        lateinit var  ivRhSide: ImageView
        lateinit var ivRear: ImageView
        lateinit var  ivLhSide: ImageView
        lateinit var   ivDashBoard: ImageView
        lateinit var ivInteriorGS: ImageView
        lateinit var ivInteriorOdometer: ImageView
        lateinit var ivEnginComptment: ImageView
        lateinit var ivEnginComptment2withMore: ImageView
        lateinit var ivChassisImprint: ImageView
        lateinit var ivChassis: ImageView
        lateinit var ivRc: ImageView
        lateinit var ivRcBack: ImageView
        lateinit var ivTyre1: ImageView
        lateinit var  ivTyre2: ImageView
        lateinit var ivTyre3: ImageView
        lateinit var ivTyre4: ImageView
        lateinit var ivDamage1: ImageView
        lateinit var  ivDamage2: ImageView
        lateinit var ivDamage3: ImageView
        lateinit var ivDamage4: ImageView
    }

}

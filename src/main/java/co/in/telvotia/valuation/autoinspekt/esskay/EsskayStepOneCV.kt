/*
 * Runs one photo-capture screen for a vehicle inspection, with 27 image slots: front, sides,
 * interior, chassis, imprint, engine, axle, RC front and back, ten tyres and four damage shots.
 * Each slot's file path is held in a static field on Mainscreen, and each slot's latitude,
 * longitude and time in static fields on ValuationStepOneInsC. onCreateView binds the tiles, may
 * ask the server for images it already holds through the getImage call, then empties every slot;
 * jsonToText shows server images and marks their slots "NA". A tile tap stores a slot number in
 * clickedImage and opens EssKayCameraCV, and getLocation files the current position under that
 * number. btNext checks the required slots, then sends either a short new-flow payload or, from a
 * worker thread, a full Base64 payload as "SKStep1"; onClick, getLocation and getImgJson must
 * agree on every slot number.
 */
package co.`in`.telvotia.valuation.autoinspekt.esskay

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
 * Acts as its own click listener: every tile and btNext call onClick, which dispatches by view id.
 * Per-instance state is only the bound views, the imprint toggle, the intent and the HUD. Slot
 * paths, slot numbers and coordinates live in static fields on the companion, Mainscreen and
 * ValuationStepOneInsC, so they outlive any one instance of this fragment.
 */
class EsskayStepOneCV : Fragment(), View.OnClickListener {

    /**
     * Tile containers are filled in by ButterKnife.bind in onCreateView and stay uninitialised
     * until then, so nothing may touch them before the view exists. Each one sends its click to
     * onClick.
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


    /**
     * Interior, engine, axle, chassis and RC tiles; onClick maps them to slots 5 to 13, and the
     * imprint tile takes slot 9.
     */
    @BindView(R.id.rlCabinIteriors)
    lateinit var rlCabinIteriors: RelativeLayout
    @BindView(R.id.rlInteriorGS)
    lateinit var rlInteriorGS: RelativeLayout
    @BindView(R.id.rlInteriorOdometer)
    lateinit var rlInteriorOdometer: RelativeLayout
    @BindView(R.id.rlEngineComponent)
    lateinit var rlEngineComponent: RelativeLayout
    @BindView(R.id.rlLastAxle)
    lateinit var rlLastAxle: RelativeLayout
    @BindView(R.id.rlChassis)
    lateinit var rlChassis: RelativeLayout
    @BindView(R.id.rlChassisImprintwithMore)
    lateinit var rlChassisImprintwithMore: RelativeLayout
    @BindView(R.id.rlRc)
    lateinit var rlRc: RelativeLayout
    @BindView(R.id.rlRcBack)
    lateinit var rlRcBack: RelativeLayout
    /**
     * Tyre tiles 1 to 10 map to slots 14 to 23 in onClick, jsonMake and getLocation alike; btNext
     * only requires tyres 1 to 4.
     */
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
    @BindView(R.id.rlTyre9)
    lateinit var rlTyre9: RelativeLayout
    @BindView(R.id.rlTyre10)
    lateinit var rlTyre10: RelativeLayout


    /**
     * Damage tiles map to slots 24 to 27; btNext checks none of them, so they are optional.
     */
    @BindView(R.id.rlDamage1)
    lateinit var rlDamage1: RelativeLayout
    @BindView(R.id.rlDamage2)
    lateinit var rlDamage2: RelativeLayout
    @BindView(R.id.rlDamage3)
    lateinit var rlDamage3: RelativeLayout
    @BindView(R.id.rlDamage4)
    lateinit var rlDamage4: RelativeLayout


    /**
     * Submits the step; its onClick branch checks sixteen slots before anything is sent.
     */
    @BindView(R.id.btNext)
    lateinit var btNext: Button

    /**
     * Hidden on the first tap of the chassis-imprint tile, when the extra rows below are revealed.
     */
    @BindView(R.id.iv_more_dots_icon)
    lateinit var more_dots_icon: ImageView

    /**
     * Rows that onClick makes visible together on the first chassis-imprint tap; nothing in this
     * class hides them again.
     */
    @BindView(R.id.llImg1)
    lateinit var llImg1: LinearLayout
    @BindView(R.id.llImg2)
    lateinit var   llImg2: LinearLayout
    @BindView(R.id.llImg3)
    lateinit var  llImg3: LinearLayout
    @BindView(R.id.llImg4)
    lateinit var   llImg4: LinearLayout
    @BindView(R.id.llImg5)
    lateinit var   llImg5: LinearLayout
    @BindView(R.id.llImg6)
    lateinit var   llImg6: LinearLayout

    /**
     * Tick and label shown together with the extra rows on the first chassis-imprint tap.
     */
    @BindView(R.id.ivChassisImprintWithMoreTick)
    lateinit var ivChassisImprintWithMoreTick: ImageView
    @BindView(R.id.tvChassisImprintWithMore)
    lateinit var  tvChassisImprintWithMore: TextView

     /**
      * While true, a tap on the chassis-imprint tile reveals the extra rows instead of opening the
      * camera. As an instance field it starts as true again in every new fragment instance.
      */
     private var isMoreAvailable: Boolean = true


    /**
     * onClick replaces it with a fresh EssKayCameraCV intent on every click, before the view id is
     * checked.
     */
    lateinit var  intent: Intent
    /**
     * MakeJsonAsyncTask.onPreExecute writes it and the task's onPostExecute dismisses it; jsonMake
     * shows a separate local HUD.
     */
    lateinit var pd: ProgressHUD
     /**
      * Set by ButterKnife.bind in onCreateView and released in onDestroy.
      */
     lateinit var unbinder: Unbinder


       /**
        * Only logs; all view setup happens in onCreateView.
        */
       override fun onCreate(savedInstanceState: Bundle?) {
           super.onCreate(savedInstanceState)
           Log.i(TAG, "onCreate")
       }


       /**
        * Inflates the layout, binds the annotated fields and then runs initView, whose click
        * registration needs those bound fields.
        */
       override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

           Log.i(TAG, "onCreateView")
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.esskay_step_one_cv, container, false)
        // Must run before initView, which hands the bound tiles to setClickListeners; reading
        // those lateinit fields earlier would throw.
        unbinder =ButterKnife.bind(this, v)
        initView(v)
        return v
    }

    /**
     * Prepares the screen in order: publishes the image views to the companion, registers clicks,
     * fetches already uploaded images when the saved step flags ask for it, shows the lead
     * document in the RC view, and finally clears every slot path.
     */
    private fun initView(vi: View) {
        // The image views are stored in the companion so that the static jsonToText can load
        // server images into them. Each view creation overwrites them with the views of the
        // current layout.
        ivFront = vi.findViewById<View>(R.id.ivFront) as ImageView
        ivRhSide = vi.findViewById<View>(R.id.ivRhSide) as ImageView
        ivRear = vi.findViewById<View>(R.id.ivRear) as ImageView
        ivLhSide = vi.findViewById<View>(R.id.ivLhSide) as ImageView
        ivCabin = vi.findViewById<View>(R.id.ivCabin) as ImageView
        ivInteriorGS= vi.findViewById<View>(R.id.ivInteriorGS) as ImageView
        ivInteriorOdometer= vi.findViewById<View>(R.id.ivInteriorOdometer) as ImageView
        ivEngineComponent= vi.findViewById<View>(R.id.ivEngineComponent) as ImageView
        ivLastAxle= vi.findViewById<View>(R.id.ivLastAxle) as ImageView
        ivChassisImprintwithMore= vi.findViewById<View>(R.id.ivChassisImprintwithMore) as ImageView
        ivChassis= vi.findViewById<View>(R.id.ivChassis) as ImageView
        ivRc= vi.findViewById<View>(R.id.ivRc) as ImageView
        ivRcBack= vi.findViewById<View>(R.id.ivRcBack) as ImageView
        ivTyre1 = vi.findViewById<View>(R.id.ivTyre1) as ImageView
        ivTyre2 = vi.findViewById<View>(R.id.ivTyre2) as ImageView
        ivTyre3 = vi.findViewById<View>(R.id.ivTyre3) as ImageView
        ivTyre4 = vi.findViewById<View>(R.id.ivTyre4) as ImageView
        ivTyre5 = vi.findViewById<View>(R.id.ivTyre5) as ImageView
        ivTyre6 = vi.findViewById<View>(R.id.ivTyre6) as ImageView
        ivTyre7 = vi.findViewById<View>(R.id.ivTyre7) as ImageView
        ivTyre8 = vi.findViewById<View>(R.id.ivTyre8) as ImageView
        ivTyre9 = vi.findViewById<View>(R.id.ivTyre9) as ImageView
        ivTyre10 = vi.findViewById<View>(R.id.ivTyre10) as ImageView


        ivDamage1 = vi.findViewById<View>(R.id.ivDamage1) as ImageView
        ivDamage2 = vi.findViewById<View>(R.id.ivDamage2) as ImageView
        ivDamage3 = vi.findViewById<View>(R.id.ivDamage3) as ImageView
        ivDamage4 = vi.findViewById<View>(R.id.ivDamage4) as ImageView

           // Stored statically so the companion's getLocation can build a LocationService without
           // a fragment instance; it stays null until this line runs.
           cxt = this.context




        // Registers this fragment as the click listener for every tile and for btNext; onClick
        // dispatches by view id.
        UtilMethods.setClickListeners(
            this,
            rlTopCamera,
            rlFront,
            rlRhSide,
            rlRear,
            rlLhSide,
            rlCabinIteriors,
            rlInteriorGS,
            rlInteriorOdometer,
            rlEngineComponent,
            rlLastAxle,
            rlChassisImprintwithMore,
            rlChassis,
            rlRc,
            rlRcBack,
            rlTyre1,
            rlTyre2,
            rlTyre3,
            rlTyre4,
            rlTyre5,
            rlTyre6,
            rlTyre7,
            rlTyre8,
            rlTyre9,
            rlTyre10,
            rlDamage1,
            rlDamage2,
            rlDamage3,
            rlDamage4,
            btNext
        )



        // Saved preference flags decide whether to ask the server for existing images. stepDetail
        // "1" forces the request; otherwise a stepPlace above zero triggers it.
        var Stepper = Util.getstringvaluefromkey(activity, "stepDetail")
        Util.getstringvaluefromkey(activity, "stepDetailPI")
        var stepPlace = Util.getstringvaluefromkey(this.activity, "stepPlace")

        // Example: stepDetail "1" sends getImage whatever stepPlace holds, stepDetail "0" with
        // stepPlace "2" also sends it, and stepDetail "0" with stepPlace "0" sends nothing.
        if(Stepper == "1")
        {



           // The request carries only the access token and lead id from jsonMakeforImage. A
           // JSONException while building it is printed, and the screen continues without existing
           // images.
           try {
                WebServicesCall.webCall(
                    this.activity, this.context,
                    jsonMakeforImage(),
                    "getImage"
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        else
        {

            // toInt throws NumberFormatException when stepPlace is not a whole number, and the
            // JSONException catch inside this block does not cover that exception.
            if(stepPlace.toInt() > 0) {

                    try {
                        WebServicesCall.webCall(
                            this.activity, this.context,
                            jsonMakeforImage(),
                            "getImage"
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }



            }



        }


        // Reset after use, so a later view creation refetches only when stepPlace is above zero.
        Util.setvalueAgainstKey(this.activity,"stepDetail","0")

        PIMainscreen.boolMore=false

        // When a lead document is set, Picasso shows it in the RC image view. This does not fill
        // the RC slot, so btNext still asks for an RC capture.
        if (Mainscreen.strLeadDocument != "") {
            val strRCTEMP = Mainscreen.strLeadDocument
            CompressImage.loadImageWithPicasso(strRCTEMP, ivRc)
        }
        // Every slot path starts empty on each view creation, so btNext needs fresh captures for
        // every slot unless jsonToText marks that slot "NA" afterwards.
        Mainscreen.strSk4wFront=""
        Mainscreen.strSk4wRHSide=""
        Mainscreen.strSk4wRear=""
        Mainscreen.strSk4wLHSide=""
        Mainscreen.strSk4wInteriorCabin=""
        Mainscreen.strSk4wInterior1GearSeats=""
        Mainscreen.strSk4wInterior2Odometer=""
        Mainscreen.strSk4wChassis=""
        Mainscreen.strSk4wChassisImprintWithMore=""
        Mainscreen.strSk4wEngineComponent=""
        Mainscreen.strSk4wLastAxle=""
        Mainscreen.strSk4wRC=""
        Mainscreen.strSk4wRCBack=""
        Mainscreen.strSk4wTyre1=""
        Mainscreen.strSk4wTyre2=""
        Mainscreen.strSk4wTyre3=""
        Mainscreen.strSk4wTyre4=""
        Mainscreen.strSkTyre5=""
        Mainscreen.strSkTyre6=""
        Mainscreen.strSkTyre7=""
        Mainscreen.strSkTyre8=""
        Mainscreen.strSkTyre9=""
        Mainscreen.strSkTyre10=""
        Mainscreen.strSk4wDamage1=""
        Mainscreen.strSk4wDamage2=""
        Mainscreen.strSk4wDamage3=""
        Mainscreen.strSk4wDamage4=""


    }

    /**
     * Reads an image file, re-encodes it as JPEG and returns it as a data URI string; an empty
     * path gives an empty string without touching the file system.
     */
    fun imageToString(path: String): String {
           Log.i(TAG, "Converting $path")

        if(path.equals(""))
            return ""

        // Dithering is off; the purgeable and input-shareable flags are deprecated and ignored by
        // current Android.
        val options = BitmapFactory.Options()
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        // decodeFile returns null for a missing or unreadable file; the compress call below would
        // then throw a NullPointerException instead of returning a string.
        val bitmap = BitmapFactory.decodeFile(path, options)
        val baos = ByteArrayOutputStream()
        // Quality 40 out of 100 trades detail for a much smaller payload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos)
        val imageBytes = baos.toByteArray()
        // Base64.DEFAULT inserts line breaks into its output, so the result after the
        // data:image/jpg prefix spans several lines.
        return "data:image/jpg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Builds the new-flow payload: lead id, lead reference and the shared jsonArrayImagesCVSK
     * array. It has no access token and encodes no images; the array is sent as it stands and is
     * empty unless something has added to it.
     */
    fun jsonMakeNewFlow():JSONObject{

        var jsonObject = JSONObject()

        jsonObject.put("lead_id",Mainscreen.strLeadId)
        jsonObject.put("lead_refno", Mainscreen.strLeadReq)
        // The companion array is put by reference, so anything added to it before the request is
        // serialised is included.
        jsonObject.put("images",jsonArrayImagesCVSK)

        return jsonObject
    }


    /**
     * Builds the payload for the "SKStep1" call: access_token, lead_id, lead_refno, and an
     * "images" object keyed by name. Only slots with a non-empty path are considered, and "NA"
     * slots give null and are left out. This runs on the caller's thread, a worker thread when
     * called from onClick. Every image is decoded, compressed and Base64-encoded before the
     * method returns.
     */
    fun jsonMake(): JSONObject? {

        // The task shows its own HUD and dismisses it after about two seconds, however long this
        // method takes. It writes the class property pd. The local pd below shadows that property,
        // so the two HUDs are shown and dismissed separately.
        // Local HUD, dismissed near the end of this method once all images are encoded.
        var pd: ProgressHUD? = null
        // act is read once on the calling thread. If the fragment is detached and activity is
        // null, neither the HUD nor the delay task starts, but the encoding below still runs.
        val act = this.activity
        // From onClick this runs on a worker thread, and AsyncTask.execute and showing a HUD must
        // happen on the main thread. The block is queued rather than run at once, so the local pd
        // is assigned a little later.
        act?.runOnUiThread {
            MakeJsonAsyncTask().execute("")
            pd = ProgressHUD.show(this.context, "Loading...", true, false)
            pd?.setCancelable(false)
        }
        var jsonObject = JSONObject()
        // The access token comes from saved preferences; the lead id and reference come from
        // static fields that jsonToText also writes from the server response.
        jsonObject.put("access_token", Util.getstringvaluefromkey(this.activity, "accessToken"))
        jsonObject.put("lead_id", Mainscreen.strLeadId)
        jsonObject.put("lead_refno", Mainscreen.strLeadReq)

        // in this json "images" will be Json Object
        var obj_for_Images = JSONObject()

        // add object front image
        if (Mainscreen.strSk4wFront != "") {
            // The second argument is the slot number. getImgJson uses it to pick the location
            // fields that getLocation wrote under the same number, e.g. front is 1 both here and
            // in onClick.
            var jObjimg = getImgJson(Mainscreen.strSk4wFront, 1)
            obj_for_Images.put("front_img", jObjimg)

        }

        // Right side is slot 2 and rear is slot 3, matching rlRhSide and rlRear in onClick.
        if (Mainscreen.strSk4wRHSide != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wRHSide, 2)
            obj_for_Images.put("right_side", jObjimg)
        }

        if (Mainscreen.strSk4wRear != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wRear, 3)
            obj_for_Images.put("rear_img", jObjimg)

        }

        // Left side is slot 4, matching rlLhSide.
        if (Mainscreen.strSk4wLHSide != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wLHSide, 4)
            obj_for_Images.put("left_side", jObjimg)
        }

        // The cabin tile goes out under interior1 as slot 5; the gear-and-seats and odometer shots
        // follow as interior2 and interior3, slots 6 and 7.
        if (Mainscreen.strSk4wInteriorCabin != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wInteriorCabin, 5)
            obj_for_Images.put("interior1", jObjimg)
        }


        if (Mainscreen.strSk4wInterior1GearSeats != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wInterior1GearSeats, 6)
            obj_for_Images.put("interior2", jObjimg)
        }

        if (Mainscreen.strSk4wInterior2Odometer != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wInterior2Odometer, 7)
            obj_for_Images.put("interior3", jObjimg)
        }

        // Chassis is slot 8 under the chassis_num key.
        if (Mainscreen.strSk4wChassis != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wChassis, 8)
            obj_for_Images.put("chassis_num", jObjimg)
        }

        // The imprint is slot 9, matching the second and later taps on rlChassisImprintwithMore in
        // onClick.
        if (Mainscreen.strSk4wChassisImprintWithMore != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wChassisImprintWithMore, 9)
            obj_for_Images.put("chassis_imprint", jObjimg)
        }

        // Engine is slot 10 and the last axle is slot 11.
        if (Mainscreen.strSk4wEngineComponent != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wEngineComponent, 10)
            obj_for_Images.put("engine_img", jObjimg)
        }

        if (Mainscreen.strSk4wLastAxle != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wLastAxle, 11)
            obj_for_Images.put("axle", jObjimg)
        }

        // RC front and back are slots 12 and 13; only the front is required by btNext.
        if (Mainscreen.strSk4wRC != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wRC, 12)
            obj_for_Images.put("rc_img", jObjimg)
        }

        if (Mainscreen.strSk4wRCBack != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wRCBack, 13)
            obj_for_Images.put("rc_back", jObjimg)
        }


        // Tyres 1 to 10 take slots 14 to 23 in order, e.g. tyre3 is 16, so getImgJson reads the
        // strInv fields for it.
        if (Mainscreen.strSk4wTyre1 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wTyre1, 14)
            obj_for_Images.put("tyre1", jObjimg)
        }
        if (Mainscreen.strSk4wTyre2 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wTyre2, 15)
            obj_for_Images.put("tyre2", jObjimg)
        }
        if (Mainscreen.strSk4wTyre3 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wTyre3, 16)
            obj_for_Images.put("tyre3", jObjimg)
        }
        if (Mainscreen.strSk4wTyre4 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wTyre4, 17)
            obj_for_Images.put("tyre4", jObjimg)
        }
        // From tyre 5 on, the path fields use the strSkTyre prefix instead of strSk4wTyre;
        // initView and jsonToText use the same field names.
        if (Mainscreen.strSkTyre5 != "") {
            var jObjimg = getImgJson(Mainscreen.strSkTyre5, 18)
            obj_for_Images.put("tyre5", jObjimg)
        }
        if (Mainscreen.strSkTyre6 != "") {
            var jObjimg = getImgJson(Mainscreen.strSkTyre6, 19)
            obj_for_Images.put("tyre6", jObjimg)
        }
        if (Mainscreen.strSkTyre7 != "") {
            var jObjimg = getImgJson(Mainscreen.strSkTyre7, 20)
            obj_for_Images.put("tyre7", jObjimg)
        }
        if (Mainscreen.strSkTyre8 != "") {
            var jObjimg = getImgJson(Mainscreen.strSkTyre8, 21)
            obj_for_Images.put("tyre8", jObjimg)
        }
        if (Mainscreen.strSkTyre9 != "") {
            var jObjimg = getImgJson(Mainscreen.strSkTyre9, 22)
            obj_for_Images.put("tyre9", jObjimg)

        }
        if (Mainscreen.strSkTyre10 != "") {
            var jObjimg = getImgJson(Mainscreen.strSkTyre10, 23)
            obj_for_Images.put("tyre10", jObjimg)

        }

        // Damage images take slots 24 to 27.
        if (Mainscreen.strSk4wDamage1 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wDamage1, 24)
            obj_for_Images.put("damage1", jObjimg)

        }
        if (Mainscreen.strSk4wDamage2 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wDamage2, 25)
            obj_for_Images.put("damage2", jObjimg)

        }
        if (Mainscreen.strSk4wDamage3 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wDamage3, 26)
            obj_for_Images.put("damage3", jObjimg)

        }
        if (Mainscreen.strSk4wDamage4 != "") {
            var jObjimg = getImgJson(Mainscreen.strSk4wDamage4, 27)
            obj_for_Images.put("damage4", jObjimg)

        }


        // Queued on the main thread after the show block above, so pd has been assigned by the
        // time this runs. A failing dismiss is logged and ignored.
        act?.runOnUiThread {
            try {
                pd?.dismiss()
            } catch (e: Exception) {
                Log.i(TAG, "" + e.message)
            }
        }
        // add images object
        jsonObject.put("images", obj_for_Images)
        // The images object is attached last; with no filled slots it is an empty object.
        return jsonObject
    }

    /**
     * Builds one image entry with date, lat, lng, type and the encoded image, choosing the
     * location fields by slot number. intVal must be the number onClick gave the tile at capture
     * time, because getLocation stored the position under that number.
     */
    fun getImgJson(strIMG: String, intVal: Int): JSONObject? {
        // A "NA" path marks an image the server already holds, so no file is read for it.
        if (strIMG != "NA") {
            var jObjImg = JSONObject()
            var strLat : String
            var strLng :String
            var strDate : String
            // Current date-time from UtilMethods, used whenever a stored date cannot be read. The
            // !! throws before any slot is handled if this value is null.
            var tempDate =UtilMethods.dateTime!!

                // Each branch reads three fields in nested tries so that every path assigns all
                // three locals, which Kotlin requires before they are used below. Example: lat
                // reads, lng throws, so lat keeps its value, lng becomes "0.0", and date falls
                // back to tempDate without being read.
                when (intVal) {
                    // Slot 1, front_img: reads the strChassisT fields, which getLocation writes
                    // when clickedImage is 1. The number links them, not the field name.
                    1 -> {
                        try {
                            strLat = ValuationStepOneInsC.strChassisTlat
                            try {
                                strLng = ValuationStepOneInsC.strChassisTlng
                                try{
                                    strDate = ValuationStepOneInsC.strChassisTDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            // A failure reading lat gives "0.0" for both coordinates and the
                            // current time.
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 2, right_side: reads the strDmg fields, which getLocation writes for
                    // clickedImage 2.
                    2 -> {
                        try {
                            strLat = ValuationStepOneInsC.strDmglat
                            try {
                                strLng = ValuationStepOneInsC.strDmglng
                                try{
                                    strDate = ValuationStepOneInsC.strDmgDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 3, rear_img: reads the strFront fields.
                    3 -> {
                        try {
                            strLat = ValuationStepOneInsC.strFrontlat
                            try {
                                strLng = ValuationStepOneInsC.strFrontlng
                                try{
                                    strDate = ValuationStepOneInsC.strFrontDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 4, left_side: reads the strLhside fields.
                    4 -> {
                        try {
                            strLat = ValuationStepOneInsC.strLhsidelat
                            try {
                                strLng = ValuationStepOneInsC.strLhsidelng
                                try{
                                    strDate = ValuationStepOneInsC.strLhsideDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 5, interior1 from the cabin tile: reads the strRight fields.
                    5 -> {
                        try {
                            strLat = ValuationStepOneInsC.strRightlat
                            try {
                                strLng = ValuationStepOneInsC.strRightlng
                                try{
                                    strDate = ValuationStepOneInsC.strRightDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 6, interior2: reads the strBack fields.
                    6 -> {
                        try {
                            strLat = ValuationStepOneInsC.strBacklat
                            try {
                                strLng = ValuationStepOneInsC.strBacklng
                                try{
                                    strDate = ValuationStepOneInsC.strBackDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 7, interior3: reads the strChassisFrnt fields.
                    7 -> {
                        try {
                            strLat = ValuationStepOneInsC.strChassisFrntlat
                            try {
                                strLng = ValuationStepOneInsC.strChassisFrntlng
                                try{
                                    strDate = ValuationStepOneInsC.strChassisFrntDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 8, chassis_num: reads the strChassisBck fields.
                    8 -> {
                        try {
                            strLat = ValuationStepOneInsC.strChassisBcklat
                            try {
                                strLng = ValuationStepOneInsC.strChassisBcklng
                                try{
                                    strDate = ValuationStepOneInsC.strChassisBckDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 9, chassis_imprint: reads the strCameraMore fields.
                    9 -> {
                        try {
                            strLat = ValuationStepOneInsC.strCameraMorelat
                            try {
                                strLng = ValuationStepOneInsC.strCameraMorelng
                                try{
                                    strDate = ValuationStepOneInsC.strCameraMoreDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 10, engine_img: reads the strJkBdy fields.
                    10 -> {
                        try {
                            strLat = ValuationStepOneInsC.strJkBdylat
                            try {
                                strLng = ValuationStepOneInsC.strJkBdylng
                                try{
                                    strDate = ValuationStepOneInsC.strJkBdyDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 11, axle: reads the strLdBdyHose fields.
                    11 -> {
                        try {
                            strLat = ValuationStepOneInsC.strLdBdyHoselat
                            try {
                                strLng = ValuationStepOneInsC.strLdBdyHoselng
                                try{
                                    strDate = ValuationStepOneInsC.strLdBdyHoseDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 12, rc_img: reads the strRc fields.
                    12 -> {
                        try {
                            strLat = ValuationStepOneInsC.strRclat
                            try {
                                strLng = ValuationStepOneInsC.strRclng
                                try{
                                    strDate = ValuationStepOneInsC.strRcDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 13, rc_back: reads the strUndSlp fields.
                    13 -> {
                        try {
                            strLat = ValuationStepOneInsC.strUndSlplat
                            try {
                                strLng = ValuationStepOneInsC.strUndSlplng
                                try{
                                    strDate = ValuationStepOneInsC.strUndSlpDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 14, tyre1: reads the strRcCpy fields.
                    14 -> {
                        try {
                            strLat = ValuationStepOneInsC.strRcCpylat
                            try {
                                strLng = ValuationStepOneInsC.strRcCpylng
                                try{
                                    strDate = ValuationStepOneInsC.strRcCpyDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 15, tyre2: reads the strInsCpy fields.
                    15 -> {
                        try {
                            strLat = ValuationStepOneInsC.strInsCpylat
                            try {
                                strLng = ValuationStepOneInsC.strInsCpylng
                                try{
                                    strDate = ValuationStepOneInsC.strInsCpyDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 16, tyre3: reads the strInv fields.
                    16 -> {
                        try {
                            strLat = ValuationStepOneInsC.strInvlat
                            try {
                                strLng = ValuationStepOneInsC.strInvlng
                                try{
                                    strDate = ValuationStepOneInsC.strInvDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 17, tyre4: reads the strPermitCpy fields.
                    17 -> {
                        try {
                            strLat = ValuationStepOneInsC.strPermitCpylat
                            try {
                                strLng = ValuationStepOneInsC.strPermitCpylng
                                try{
                                    strDate = ValuationStepOneInsC.strPermitCpyDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 18, tyre5: reads the strSM fields.
                    18 -> {
                        try {
                            strLat = ValuationStepOneInsC.strSMlat
                            try {
                                strLng = ValuationStepOneInsC.strSMlng
                                try{
                                    strDate = ValuationStepOneInsC.strSMDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 19, tyre6: reads the strENG fields.
                    19 -> {
                        try {
                            strLat = ValuationStepOneInsC.strENGlat
                            try {
                                strLng = ValuationStepOneInsC.strENGlng
                                try{
                                    strDate = ValuationStepOneInsC.strENGDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 20, tyre7: reads the strOth1 fields. Tyres 7 to 10 and the four damage
                    // slots use strOth1 to strOth8 in order.
                    20 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth1lat
                            try {
                                strLng = ValuationStepOneInsC.strOth1lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth1Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 21, tyre8: reads the strOth2 fields.
                    21 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth2lat
                            try {
                                strLng = ValuationStepOneInsC.strOth2lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth2Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 22, tyre9: reads the strOth3 fields.
                    22 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth3lat
                            try {
                                strLng = ValuationStepOneInsC.strOth3lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth3Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 23, tyre10: reads the strOth4 fields.
                    23 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth4lat
                            try {
                                strLng = ValuationStepOneInsC.strOth4lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth4Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 24, damage1: reads the strOth5 fields.
                    24 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth5lat
                            try {
                                strLng = ValuationStepOneInsC.strOth5lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth5Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 25, damage2: reads the strOth6 fields.
                    25 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth6lat
                            try {
                                strLng = ValuationStepOneInsC.strOth6lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth6Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 26, damage3: reads the strOth7 fields.
                    26 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth7lat
                            try {
                                strLng = ValuationStepOneInsC.strOth7lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth7Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    // Slot 27, damage4: reads the strOth8 fields.
                    27 -> {
                        try {
                            strLat = ValuationStepOneInsC.strOth8lat
                            try {
                                strLng = ValuationStepOneInsC.strOth8lng
                                try{
                                    strDate = ValuationStepOneInsC.strOth8Date

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    28 -> {
                        try {
                            strLat = ValuationStepOneInsC.strselfylat
                            try {
                                strLng = ValuationStepOneInsC.strselfylng
                                try{
                                    strDate = ValuationStepOneInsC.strselfyDate

                                } catch (e : Exception){
                                    Log.i(TAG,"Lat Long Date Error")
                                    strDate=tempDate
                                }
                            } catch (e: Exception) {
                                Log.i(TAG, "Lat Long Date Error")
                                strLng = "0.0"
                                strDate = tempDate
                            }


                        } catch (e: Exception) {
                            Log.i(TAG, "Lat Long Date Error")
                            strLng = "0.0"
                            strLat = "0.0"
                            strDate = tempDate
                        }
                    }

                    else -> {
                        // Any other number gets zero coordinates and the current time, so a
                        // mismatched slot number still yields an entry instead of an error.
                        strLng = "0.0"
                        strLat = "0.0"
                        strDate = tempDate
                    }
                }



            // Coordinates go out as the strings getLocation stored, e.g. "12.5", not as JSON
            // numbers.
            jObjImg.put("date",strDate)
            jObjImg.put("lat", strLat)
            jObjImg.put("lng", strLng)
            jObjImg.put("type", "jpg")
            // Encoding goes through Util.imageToString and is the slow step, which is why onClick
            // runs jsonMake off the main thread.
            jObjImg.put("img", Util.imageToString(strIMG))

            return jObjImg
        }
        return null
    }

    /**
     * Each tile writes its slot number to the companion's clickedImage and opens EssKayCameraCV;
     * getLocation later reads that number to file the position. Example: rlTyre3 sets 16,
     * getLocation fills the strInv fields, and jsonMake sends tyre3 as slot 16, so getImgJson
     * reads those same fields back.
     */
    override fun onClick(v: View) {
        intent = Intent(this.activity, EssKayCameraCV::class.java)
        when (v.id) {
            // Only the top camera tile sets clickedImageCon to 1 and uses request code 0; every
            // other tile sets it to 0 and uses request code 1. It shares slot 1 with the front
            // tile.
            R.id.rlTopCamera -> {
                clickedImageCon = 1
                clickedImage = 1
                startActivityForResult(intent, 0)
            }
            // Front tile, slot 1, the same number jsonMake gives front_img.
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
            R.id.rlCabinIteriors -> {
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

            // Chassis is slot 8; slot 9 belongs to the imprint tile handled further down.
            R.id.rlChassis -> {
                clickedImageCon = 0
                clickedImage = 8
                startActivityForResult(intent, 1)
            }


            // Engine is slot 10 and the axle tile below is 11, matching engine_img and axle in
            // jsonMake.
            R.id.rlEngineComponent -> {
                clickedImageCon = 0
                clickedImage = 10
                startActivityForResult(intent, 1)
            }

            R.id.rlLastAxle -> {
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

            // Tyre tiles take slots 14 to 23 in order.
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
            R.id.rlTyre5 -> {
                clickedImageCon = 0
                clickedImage = 18
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre6 -> {
                clickedImageCon = 0
                clickedImage = 19
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre7 -> {
                clickedImageCon = 0
                clickedImage = 20
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre8 -> {
                clickedImageCon = 0
                clickedImage = 21
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre9 -> {
                clickedImageCon = 0
                clickedImage = 22
                startActivityForResult(intent, 1)
            }
            R.id.rlTyre10 -> {
                clickedImageCon = 0
                clickedImage = 23
                startActivityForResult(intent, 1)
            }
            // Damage tiles take slots 24 to 27.
            R.id.rlDamage1 -> {
                clickedImageCon = 0
                clickedImage = 24
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage2 -> {
                clickedImageCon = 0
                clickedImage = 25
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage3 -> {
                clickedImageCon = 0
                clickedImage = 26
                startActivityForResult(intent, 1)
            }
            R.id.rlDamage4 -> {
                clickedImageCon = 0
                clickedImage = 27
                startActivityForResult(intent, 1)
            }
            // This tile has two roles: the first tap expands the section, and every later tap
            // captures slot 9.
            R.id.rlChassisImprintwithMore -> {

                if(isMoreAvailable){

                    more_dots_icon.visibility = View.GONE
                    llImg1.visibility=View.VISIBLE
                    llImg2.visibility=View.VISIBLE
                    llImg3.visibility=View.VISIBLE
                    llImg4.visibility=View.VISIBLE
                    llImg5.visibility=View.VISIBLE
                    llImg6.visibility=View.VISIBLE
                    ivChassisImprintWithMoreTick.visibility=View.VISIBLE
                    tvChassisImprintWithMore.visibility=View.VISIBLE

                    // The imprint image view is made visible together with the extra rows.
                    ivChassisImprintwithMore.visibility=View.VISIBLE

                    // Flipped once per fragment instance; from now on this tile opens the camera.
                    isMoreAvailable=false

                }else{

                    clickedImageCon = 0
                    clickedImage = 9
                    startActivityForResult(intent, 1)

                }


            }
            // Sixteen slots must be non-empty: the four sides, three interior shots, chassis,
            // imprint, engine, axle, RC front and tyres 1 to 4. "NA" counts as filled, so images
            // the server already holds pass the check; RC back, tyres 5 to 10 and the damage shots
            // are optional.
            R.id.btNext -> if (Mainscreen.strSk4wFront != ""
                && Mainscreen.strSk4wRHSide != ""
                && Mainscreen.strSk4wRear != ""
                && Mainscreen.strSk4wLHSide != ""
                && Mainscreen.strSk4wInteriorCabin != ""
                && Mainscreen.strSk4wInterior1GearSeats != ""
                && Mainscreen.strSk4wInterior2Odometer != ""
                && Mainscreen.strSk4wChassis != ""
                && Mainscreen.strSk4wChassisImprintWithMore != ""
                && Mainscreen.strSk4wEngineComponent != ""
                && Mainscreen.strSk4wLastAxle != ""
                && Mainscreen.strSk4wRC != ""
                && Mainscreen.strSk4wTyre1 != ""
                && Mainscreen.strSk4wTyre2 != ""
                && Mainscreen.strSk4wTyre3 != ""
                && Mainscreen.strSk4wTyre4 != ""
            ) {

                // The saved user type decides which of the two submit paths runs.
                var usertype = Util.getstringvaluefromkey(this.activity, "usertype")

                // New flow: nothing is encoded here. The call gets the step name "step1" and a new
                // EsskayStepTwoCV instance along with the small payload.
                if(UtilMethods.proceedWithNewFlow(usertype)){
                    WebServicesCall.webCallNewFlow(
                        activity, context,
                        jsonMakeNewFlow(),
                        "step1",EsskayStepTwoCV())
                }else{
                    // Activity and context are captured on the main thread before the worker
                    // starts, so the worker does not read fragment state that becomes null once
                    // the fragment detaches.
                    val act = this.activity
                    val ctx = this.context
                    // jsonMake decodes and encodes every captured image, so it runs on a plain
                    // thread to keep the main thread responsive.
                    Thread {
                        val js = jsonMake()
                        // The request is posted back to the main thread; if act is null, nothing
                        // is sent and the built payload is dropped.
                        act?.runOnUiThread { WebServicesCall.webCall(act, ctx, js, "SKStep1") }
                    }.start()
                }


            }else{
                // Nothing is sent; the user is told to capture the missing images.
                Util.alertMessage(activity, "Please capture all images")
            }


        }
    }

    /**
     * Minimal payload for the getImage request in initView: access token and lead id, no images.
     */
    fun jsonMakeforImage(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("access_token", Util.getstringvaluefromkey(this.activity, "accessToken"))
        jsonObject.put("lead_id", Mainscreen.strLeadId)
        return jsonObject
    }

    /**
     * State shared across instances and reachable without a fragment: the image views, the current
     * slot, the context for location lookup and the last known coordinates. It outlives any one
     * fragment, so values from an earlier screen remain until they are overwritten.
     */
    companion object {
        /**
         * Log tag shared by the fragment, the companion and the async task.
         */
        var TAG = EsskayStepOneCV::class.java.simpleName
        /**
         * Assigned in initView from the current layout. The companion's jsonToText loads server
         * images into these views, so it must run after initView.
         */
        lateinit var ivFront: ImageView
        lateinit var ivRhSide: ImageView
        lateinit var ivRear: ImageView
        lateinit var ivLhSide: ImageView
        lateinit var ivCabin: ImageView
        lateinit var ivInteriorGS: ImageView
        lateinit var ivInteriorOdometer: ImageView
        lateinit var ivEngineComponent: ImageView
        lateinit var rlChassisImprintwithMoreImage: ImageView
        lateinit var ivLastAxle: ImageView
        lateinit var ivChassisImprintwithMore: ImageView
        lateinit var ivChassis: ImageView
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
         * Slot number of the most recently tapped tile, 1 to 27; getLocation files the position
         * under it.
         */
        var clickedImage = 0
        /**
         * 1 after a tap on the top camera tile, 0 after any other tile.
         */
        var clickedImageCon = 0
        /**
         * Context from the latest initView, handed to LocationService by getLocation.
         */
        var cxt: Context? = null
        /**
         * Shared image array that jsonMakeNewFlow sends as it stands.
         */
        var jsonArrayImagesCVSK:JSONArray= JSONArray()

        /**
         * Finds the current position, preferring GPS over the network provider, and keeps it as
         * the last known fix. It then writes the position and a timestamp into the
         * ValuationStepOneInsC fields for the slot in clickedImage. initView must have set cxt and
         * onClick must have set clickedImage before this runs.
         */
        fun getLocation() {
            Log.i(TAG, "getLocation")
            val locationService = LocationService(cxt)
            val locationGPS = locationService.getLocation("gps", cxt)
            // If neither provider returns a location, latitude and longitude keep their values
            // from the previous call, since they live in the companion.
            if (locationGPS != null) {
                latitude = locationGPS.latitude
                longitude = locationGPS.longitude
            } else {
                // The network provider is tried only when GPS returns null.
                val locationNetwork = locationService.getLocation("network", cxt)
                if (locationNetwork != null) {
                    latitude = locationNetwork.latitude
                    longitude = locationNetwork.longitude
                }
            }
            // 12-hour clock ("hh") with an AM/PM marker, formatted in the device's default locale.
            val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
            // Leniency only affects parsing, so it does not change the format call below.
            formatter.isLenient = false
            // The timestamp is taken once and written as the date for the current slot.
            val nowAsISO = formatter.format(Date())


            // A latitude of exactly 0.0 counts as no fix, and longitude follows latitude in both
            // directions. Example: the initial 0.0 with no provider fix takes PIMainscreen's
            // stored position, while a GPS fix of 12.5 is copied to PIMainscreen as the new
            // fallback.
            if(latitude !=null && latitude !=0.0)
            {
                PIMainscreen.latitude=latitude
                PIMainscreen.longitude=longitude
            }
            else
            {
                latitude=PIMainscreen.latitude
                longitude=PIMainscreen.longitude
            }


            Log.i(TAG, "getLocation $clickedImage")
            // Only slots 1 to 28 are filed; any other value, such as the initial 0, records
            // nothing. getImgJson reads the same fields back for the same number.
            when (clickedImage) {
                1 -> {
                    // toString on the nullable Double gives strings such as "12.5", which
                    // getImgJson sends unchanged.
                    ValuationStepOneInsC.strChassisTlat = latitude.toString()
                    ValuationStepOneInsC.strChassisTlng = longitude.toString()
                    ValuationStepOneInsC.strChassisTDate = nowAsISO
                }
                2 -> {
                    ValuationStepOneInsC.strDmglat = latitude.toString()
                    ValuationStepOneInsC.strDmglng = longitude.toString()
                    ValuationStepOneInsC.strDmgDate = nowAsISO
                }
                3 -> {
                    ValuationStepOneInsC.strFrontlat = latitude.toString()
                    ValuationStepOneInsC.strFrontlng = longitude.toString()
                    ValuationStepOneInsC.strFrontDate = nowAsISO
                }
                4 -> {
                    ValuationStepOneInsC.strLhsidelat = latitude.toString()
                    ValuationStepOneInsC.strLhsidelng = longitude.toString()
                    ValuationStepOneInsC.strLhsideDate = nowAsISO
                }
                5 -> {
                    ValuationStepOneInsC.strRightlat = latitude.toString()
                    ValuationStepOneInsC.strRightlng = longitude.toString()
                    ValuationStepOneInsC.strRightDate = nowAsISO
                }
                6 -> {
                    ValuationStepOneInsC.strBacklat = latitude.toString()
                    ValuationStepOneInsC.strBacklng = longitude.toString()
                    ValuationStepOneInsC.strBackDate = nowAsISO
                }
                7 -> {
                    ValuationStepOneInsC.strChassisFrntlat = latitude.toString()
                    ValuationStepOneInsC.strChassisFrntlng = longitude.toString()
                    ValuationStepOneInsC.strChassisFrntDate = nowAsISO
                }
                8 -> {
                    ValuationStepOneInsC.strChassisBcklat = latitude.toString()
                    ValuationStepOneInsC.strChassisBcklng = longitude.toString()
                    ValuationStepOneInsC.strChassisBckDate = nowAsISO
                }

                // Slot 9 is the chassis imprint tile.
                9 -> {
                    ValuationStepOneInsC.strCameraMorelat = latitude.toString()
                    ValuationStepOneInsC.strCameraMorelng = longitude.toString()
                    ValuationStepOneInsC.strCameraMoreDate = nowAsISO
                }

                10 -> {
                    ValuationStepOneInsC.strJkBdylat = latitude.toString()
                    ValuationStepOneInsC.strJkBdylng = longitude.toString()
                    ValuationStepOneInsC.strJkBdyDate = nowAsISO
                }

                11 -> {
                    ValuationStepOneInsC.strLdBdyHoselat = latitude.toString()
                    ValuationStepOneInsC.strLdBdyHoselng = longitude.toString()
                    ValuationStepOneInsC.strLdBdyHoseDate = nowAsISO
                }
                12 -> {
                    ValuationStepOneInsC.strRclat = latitude.toString()
                    ValuationStepOneInsC.strRclng = longitude.toString()
                    ValuationStepOneInsC.strRcDate = nowAsISO
                }
                13 -> {
                    ValuationStepOneInsC.strUndSlplat = latitude.toString()
                    ValuationStepOneInsC.strUndSlplng = longitude.toString()
                    ValuationStepOneInsC.strUndSlpDate = nowAsISO
                }
                14 -> {
                    ValuationStepOneInsC.strRcCpylat = latitude.toString()
                    ValuationStepOneInsC.strRcCpylng = longitude.toString()
                    ValuationStepOneInsC.strRcCpyDate = nowAsISO
                }
                15 -> {
                    ValuationStepOneInsC.strInsCpylat = latitude.toString()
                    ValuationStepOneInsC.strInsCpylng = longitude.toString()
                    ValuationStepOneInsC.strInsCpyDate = nowAsISO
                }
                16 -> {
                    ValuationStepOneInsC.strInvlat = latitude.toString()
                    ValuationStepOneInsC.strInvlng = longitude.toString()
                    ValuationStepOneInsC.strInvDate = nowAsISO
                }
                17 -> {
                    ValuationStepOneInsC.strPermitCpylat = latitude.toString()
                    ValuationStepOneInsC.strPermitCpylng = longitude.toString()
                    ValuationStepOneInsC.strPermitCpyDate = nowAsISO
                }
                18 -> {
                    ValuationStepOneInsC.strSMlat = latitude.toString()
                    ValuationStepOneInsC.strSMlng = longitude.toString()
                    ValuationStepOneInsC.strSMDate = nowAsISO
                }
                19 -> {
                    ValuationStepOneInsC.strENGlat = latitude.toString()
                    ValuationStepOneInsC.strENGlng = longitude.toString()
                    ValuationStepOneInsC.strENGDate = nowAsISO
                }
                // Slots 20 to 27, tyres 7 to 10 and damage 1 to 4, use strOth1 to strOth8.
                20 -> {
                    ValuationStepOneInsC.strOth1lat = latitude.toString()
                    ValuationStepOneInsC.strOth1lng = longitude.toString()
                    ValuationStepOneInsC.strOth1Date = nowAsISO
                }
                21 -> {
                    ValuationStepOneInsC.strOth2lat = latitude.toString()
                    ValuationStepOneInsC.strOth2lng = longitude.toString()
                    ValuationStepOneInsC.strOth2Date = nowAsISO
                }
                22 -> {
                    ValuationStepOneInsC.strOth3lat = latitude.toString()
                    ValuationStepOneInsC.strOth3lng = longitude.toString()
                    ValuationStepOneInsC.strOth3Date = nowAsISO
                }
                23 -> {
                    ValuationStepOneInsC.strOth4lat = latitude.toString()
                    ValuationStepOneInsC.strOth4lng = longitude.toString()
                    ValuationStepOneInsC.strOth4Date = nowAsISO
                }
                24 -> {
                    ValuationStepOneInsC.strOth5lat = latitude.toString()
                    ValuationStepOneInsC.strOth5lng = longitude.toString()
                    ValuationStepOneInsC.strOth5Date = nowAsISO
                }
                25 -> {
                    ValuationStepOneInsC.strOth6lat = latitude.toString()
                    ValuationStepOneInsC.strOth6lng = longitude.toString()
                    ValuationStepOneInsC.strOth6Date = nowAsISO
                }
                26 -> {
                    ValuationStepOneInsC.strOth7lat = latitude.toString()
                    ValuationStepOneInsC.strOth7lng = longitude.toString()
                    ValuationStepOneInsC.strOth7Date = nowAsISO
                }
                27 -> {
                    ValuationStepOneInsC.strOth8lat = latitude.toString()
                    ValuationStepOneInsC.strOth8lng = longitude.toString()
                    ValuationStepOneInsC.strOth8Date = nowAsISO
                }
                28 -> {
                    ValuationStepOneInsC.strselfylat = latitude.toString()
                    ValuationStepOneInsC.strselfylng = longitude.toString()
                    ValuationStepOneInsC.strselfyDate = nowAsISO
                }
            }


        }

        /**
         * Last known coordinates, shared across calls and instances. They start at 0.0, which
         * getLocation treats as no fix.
         */
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        /**
         * Applies the server's getImage response. It stores the response and the lead id and
         * reference, then, for each image key with a non-empty value, loads that URL into its view
         * and marks the slot "NA". A "NA" slot passes btNext's check and is left out of jsonMake.
         */
        fun jsonToText(jObjImg: JSONObject) {
            try {
                // The whole response is kept on Mainscreen.
                Mainscreen.staticImgURL = jObjImg
                // optString gives an empty string for a missing key, so a response without lead
                // fields overwrites the stored id and reference with empty strings.
                Mainscreen.strLeadId = jObjImg.optString("lead_id")
                Mainscreen.strLeadReq = jObjImg.optString("lead_refno")

                // The response uses the same key names as the upload payload built in jsonMake,
                // e.g. front_img for slot 1.
                if (jObjImg.optString("front_img") != "") {
                    // ImageLoad is started for each image, and the slot is marked at once, not
                    // when the load finishes.
                    ImageLoad(jObjImg.optString("front_img"), ivFront).execute()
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
                    ImageLoad(jObjImg.optString("interior1"), ivCabin).execute()
                    Mainscreen.strSk4wInteriorCabin = "NA"
                }
                if (jObjImg.optString("interior2") != "") {
                    ImageLoad(jObjImg.optString("interior2"), ivInteriorGS).execute()
                    Mainscreen.strSk4wInterior1GearSeats = "NA"
                }
                if (jObjImg.optString("interior3") != "") {
                    ImageLoad(jObjImg.optString("interior3"), ivInteriorOdometer).execute()
                    Mainscreen.strSk4wInterior2Odometer = "NA"
                }
                if (jObjImg.optString("engine_img") != "") {
                    ImageLoad(jObjImg.optString("engine_img"), ivEngineComponent).execute()
                    Mainscreen.strSk4wEngineComponent = "NA"
                }
                if (jObjImg.optString("axle") != "") {
                    ImageLoad(jObjImg.optString("axle"), ivLastAxle).execute()
                    Mainscreen.strSk4wLastAxle = "NA"
                }


                if (jObjImg.optString("chassis_imprint") != "") {
                    ImageLoad(jObjImg.optString("chassis_imprint"), ivChassisImprintwithMore).execute()
                    Mainscreen.strSk4wChassisImprintWithMore = "NA"
                }

                // chassis_num fills the chassis view; the imprint key above fills
                // ivChassisImprintwithMore.
                if (jObjImg.optString("chassis_num") != "") {
                    ImageLoad(jObjImg.optString("chassis_num"), ivChassis).execute()
                    Mainscreen.strSk4wChassis = "NA"
                }
                if (jObjImg.optString("rc_img") != "") {
                    ImageLoad(jObjImg.optString("rc_img"), ivRc).execute()
                    Mainscreen.strSk4wRC = "NA"
                }
                if (jObjImg.optString("rc_back") != "") {
                    ImageLoad(jObjImg.optString("rc_back"), ivRcBack).execute()
                    Mainscreen.strSk4wRCBack = "NA"
                }
                // Tyre and damage keys follow the same pattern; tyres 5 to 10 mark the strSkTyre
                // fields.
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
                if (jObjImg.optString("tyre9") != "") {
                    ImageLoad(jObjImg.optString("tyre9"), ivTyre9).execute()
                    Mainscreen.strSkTyre9 = "NA"
                }
                if (jObjImg.optString("tyre10") != "") {
                    ImageLoad(jObjImg.optString("tyre10"), ivTyre10).execute()
                    Mainscreen.strSkTyre10 = "NA"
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
                // Any exception, such as reaching an image view before initView has assigned it,
                // stops the remaining keys; slots marked before that point stay "NA".
                Log.e(TAG,e.toString())
            }
        }


    }

    /**
     * Shows a HUD in the class property pd for a fixed two seconds; it carries no data and does no
     * work. jsonMake starts it on the main thread, as execute requires.
     */
    private inner class MakeJsonAsyncTask : AsyncTask<String, String, String>() {
        override fun onPreExecute() {
            super.onPreExecute()
            Log.i(TAG, "onPreExecute: ")
            try {
                // Shown on the main thread before doInBackground. If showing fails, the error is
                // swallowed and pd may stay unassigned.
                pd = ProgressHUD.show(this@EsskayStepOneCV.context, "Loading...", true, false)
                pd.setCancelable(false)
            } catch (ignore: Exception) {
            }
        }

        override fun doInBackground(vararg params: String?): String {


            Log.i(TAG, "doInBackground")
            try {
                // A fixed delay, so the HUD stays up about this long regardless of what the caller
                // is doing.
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
                // If pd was never assigned, reading it throws
                // UninitializedPropertyAccessException, which the catch swallows.
                pd.dismiss()
            } catch (ignore: Exception) {
            }
        }


    }


    /**
     * Releases the ButterKnife bindings when the fragment is destroyed. unbinder is only set in
     * onCreateView, so this throws if the view was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        unbinder!!.unbind()
    }
}

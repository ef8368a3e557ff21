/*
 * A Fragment for one step of an inspection form, where each rating row is a group of buttons and a
 * click stores that choice's code in a string field. onCreateView inflates the layout, binds the
 * widgets with ButterKnife and then registers this fragment as the click listener for every
 * control. onClick either records a choice, opens a picker dialog for seats or HPA bank, or, for
 * btnNext, reads the free-text widgets and checks that every field is filled. It then sends the
 * JSON from makeJson through WebServicesCall. The str fields are the only state shared between
 * clicks and submission, and an empty string marks a question not yet answered.
 */
package co.`in`.telvotia.valuation.autoinspekt.esskay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.fragment.MyJobFragment
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

/**
 * One onClick handles every bound control by matching the view id, so a new control needs both a
 * BindView field and an entry in initView's setListeners call.
 */
class EsskayStepThree4W : Fragment(), View.OnClickListener {

    /**
     * ButterKnife fills these lateinit fields in onCreateView, and reading any of them before bind
     * runs throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.butFBOEC1)
    lateinit var butFBOEC1:Button

    @BindView(R.id.butFBOEC2)
    lateinit var butFBOEC2:Button

    @BindView(R.id.butFBOEC3)
    lateinit var butFBOEC3:Button

    @BindView(R.id.butFBOEC4)
    lateinit var butFBOEC4:Button

    @BindView(R.id.butFBOEC5)
    lateinit var butFBOEC5:Button


    @BindView(R.id.butSteeringOIC1)
    lateinit var butSteeringOIC1:Button

    @BindView(R.id.butSteeringOIC2)
    lateinit var butSteeringOIC2:Button

    @BindView(R.id.butSteeringOIC3)
    lateinit var butSteeringOIC3:Button

    @BindView(R.id.butSteeringOIC4)
    lateinit var butSteeringOIC4:Button

    @BindView(R.id.butSteeringOIC5)
    lateinit var butSteeringOIC5:Button

    /**
     * Free text that is read only when Next is pressed, so edits made before that are never
     * validated on their own.
     */
    @BindView(R.id.etNOTyre)
    lateinit var etNOTyre:EditText

    /**
     * Tapping this row opens a searchable dialog, and the TextView below holds the chosen seat
     * count that Next reads back.
     */
    @BindView(R.id.llNoOfSeats)
    lateinit var llNoOfSeats:LinearLayout

    @BindView(R.id.tvNoOfSeats)
    lateinit var tvNoOfSeats:TextView

    /**
     * Both images are passed to Util.setAlertDialogSearch together with the TextView, and this
     * class never touches them directly.
     */
    @BindView(R.id.ivSelectNoOfSeats)
    lateinit var ivSelectNoOfSeats:ImageView

    @BindView(R.id.ivTickNoOfSeats)
    lateinit var ivTickNoOfSeats:ImageView

    @BindView(R.id.butTC1)
    lateinit var butTC1:Button

    @BindView(R.id.butTC2)
    lateinit var butTC2:Button

    @BindView(R.id.butTC3)
    lateinit var butTC3:Button

    @BindView(R.id.butTC4)
    lateinit var butTC4:Button

    @BindView(R.id.butTC5)
    lateinit var butTC5:Button

    @BindView(R.id.butABS1)
    lateinit var butABS1:Button

    @BindView(R.id.butABS2)
    lateinit var butABS2:Button

    @BindView(R.id.butAB1)
    lateinit var butAB1:Button

    @BindView(R.id.butAB2)
    lateinit var butAB2:Button

    @BindView(R.id.butAW1)
    lateinit var butAW1:Button

    @BindView(R.id.butAW2)
    lateinit var butAW2:Button

    @BindView(R.id.butTR1)
    lateinit var butTR1:Button

    @BindView(R.id.butTR2)
    lateinit var butTR2:Button

    @BindView(R.id.butEC1)
    lateinit var butEC1:Button

    @BindView(R.id.butEC2)
    lateinit var butEC2:Button

    @BindView(R.id.butEC3)
    lateinit var butEC3:Button

    @BindView(R.id.butEC4)
    lateinit var butEC4:Button

    @BindView(R.id.butEC5)
    lateinit var butEC5:Button

    @BindView(R.id.butI1)
    lateinit var butI1:Button

    @BindView(R.id.butI2)
    lateinit var butI2:Button

    @BindView(R.id.butI3)
    lateinit var butI3:Button

    @BindView(R.id.butCVC1)
    lateinit var butCVC1:Button

    @BindView(R.id.butCVC2)
    lateinit var butCVC2:Button

    @BindView(R.id.butCVC3)
    lateinit var butCVC3:Button

    @BindView(R.id.butRC1)
    lateinit var butRC1:Button

    @BindView(R.id.butRC2)
    lateinit var butRC2:Button

    @BindView(R.id.butRC3)
    lateinit var butRC3:Button

    @BindView(R.id.butRC4)
    lateinit var butRC4:Button

    @BindView(R.id.butHypo1)
    lateinit var butHypo1:Button

    @BindView(R.id.butHypo2)
    lateinit var butHypo2:Button

    /**
     * Shown only after butHypo1 is chosen and hidden by butHypo2, so the bank picker inside is
     * reachable only while hypothecation is "1".
     */
    @BindView(R.id.llHPABANK)
    lateinit var llHPABANK:LinearLayout

    @BindView(R.id.butHPABANK)
    lateinit var butHPABANK:Button

    @BindView(R.id.btnNext)
    lateinit var btnNext:Button

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private lateinit var binder: Unbinder
    var TAG: String? = javaClass.simpleName
    /**
     * Each choice field starts as "" and gets a code string from onClick, and the Next check
     * treats "" as unanswered.
     */
    private var strBodyFront: String = ""
    /**
     * These three are not set by any button click. They are copied from etNOTyre, tvNoOfSeats and
     * butHPABANK only when Next is pressed.
     */
    private var strNoOfTyres: String = ""
    private var strNoOfSeats: String = ""
    private var strSteeringOIC: String = ""
    private var strTyreCondition: String = ""
    private var strAirbags: String = ""
    private var strAbs: String = ""
    private var strAlloyWheels: String = ""
    private var strTestRide: String = ""
    private var strEngineCondition: String = ""
    private var strInsurance: String = ""
    private var strCurrentVehicleCondition: String = ""
    private var strRcStatus: String = ""
    private var strHypothecation: String = ""
    private var strHpaBank: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.esskay_step_three_4w, container, false)
        // Binding must come before initView, since setListeners reads the lateinit button fields.
        binder = ButterKnife.bind(this, view)
        initView()
        return view
    }

    private fun initView() {
        // llNoOfSeats is a LinearLayout, which setListeners accepts because it takes any View.
        setListeners(
            butFBOEC1, butFBOEC2, butFBOEC3, butFBOEC4, butFBOEC5,
            butSteeringOIC1, butSteeringOIC2, butSteeringOIC3, butSteeringOIC4, butSteeringOIC5,
            llNoOfSeats,
            butTC1, butTC2, butTC3, butTC4, butTC5,
            butABS1, butABS2, butAB1, butAB2, butAW1, butAW2, butTR1, butTR2,
            butEC1, butEC2, butEC3, butEC4, butEC5,
            butI1, butI2, butI3,
            butCVC1, butCVC2, butCVC3,
            butRC1, butRC2, butRC3, butRC4,
            butHypo1, butHypo2,
            butHPABANK,
            btnNext
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife bindings, but the str fields keep their values for this
        // fragment instance.
        binder.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }

    /**
     * Each button of a group passes itself, its 1-based position and the rest of its group to
     * UtilMethods, then stores the group's code. Picking again overwrites the earlier code, so the
     * last click in a group wins.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.butFBOEC1) {
            // Five-button groups use setBackDrawable, and the two-, three- and four-button groups
            // below use setBackDrawableNew.
            UtilMethods.setBackDrawable(butFBOEC1, 1, butFBOEC2, butFBOEC3, butFBOEC4, butFBOEC5)
            strBodyFront = "1"
        } else if (view?.id == R.id.butFBOEC2) {
            UtilMethods.setBackDrawable(butFBOEC2, 2, butFBOEC1, butFBOEC3, butFBOEC4, butFBOEC5)
            strBodyFront = "2"
        } else if (view?.id == R.id.butFBOEC3) {
            UtilMethods.setBackDrawable(butFBOEC3, 3, butFBOEC2, butFBOEC1, butFBOEC4, butFBOEC5)
            strBodyFront = "3"
        } else if (view?.id == R.id.butFBOEC4) {
            UtilMethods.setBackDrawable(butFBOEC4, 4, butFBOEC2, butFBOEC3, butFBOEC1, butFBOEC5)
            strBodyFront = "4"
        } else if (view?.id == R.id.butFBOEC5) {
            UtilMethods.setBackDrawable(butFBOEC5, 5, butFBOEC2, butFBOEC3, butFBOEC4, butFBOEC1)
            strBodyFront = "5"
        } else if (view?.id == R.id.butSteeringOIC1) {
            UtilMethods.setBackDrawable(butSteeringOIC1, 1, butSteeringOIC2, butSteeringOIC3, butSteeringOIC4, butSteeringOIC5)
            strSteeringOIC = "1"
        } else if (view?.id == R.id.butSteeringOIC2) {
            UtilMethods.setBackDrawable(butSteeringOIC2, 2, butSteeringOIC1, butSteeringOIC3, butSteeringOIC4, butSteeringOIC5)
            strSteeringOIC = "2"
        } else if (view?.id == R.id.butSteeringOIC3) {
            UtilMethods.setBackDrawable(butSteeringOIC3, 3, butSteeringOIC2, butSteeringOIC1, butSteeringOIC4, butSteeringOIC5)
            strSteeringOIC = "3"
        } else if (view?.id == R.id.butSteeringOIC4) {
            UtilMethods.setBackDrawable(butSteeringOIC4, 4, butSteeringOIC2, butSteeringOIC3, butSteeringOIC1, butSteeringOIC5)
            strSteeringOIC = "4"
        } else if (view?.id == R.id.butSteeringOIC5) {
            UtilMethods.setBackDrawable(butSteeringOIC5, 5, butSteeringOIC2, butSteeringOIC3, butSteeringOIC4, butSteeringOIC1)
            strSteeringOIC = "5"
        } else if (view?.id == R.id.llNoOfSeats) {
            // context!! throws NullPointerException if the click arrives while the fragment is
            // detached.
            Util.setAlertDialogSearch(view, tvNoOfSeats, ivSelectNoOfSeats, ivTickNoOfSeats, this.context!!, this.activity, "No Of Seats", Util.getSeatCapacityEsskay)
        } else if (view?.id == R.id.butTC1) {
            UtilMethods.setBackDrawable(butTC1, 1, butTC2, butTC3, butTC4, butTC5)
            strTyreCondition = "1"
        } else if (view?.id == R.id.butTC2) {
            UtilMethods.setBackDrawable(butTC2, 2, butTC1, butTC3, butTC4, butTC5)
            strTyreCondition = "2"
        } else if (view?.id == R.id.butTC3) {
            UtilMethods.setBackDrawable(butTC3, 3, butTC2, butTC1, butTC4, butTC5)
            strTyreCondition = "3"
        } else if (view?.id == R.id.butTC4) {
            UtilMethods.setBackDrawable(butTC4, 4, butTC2, butTC3, butTC1, butTC5)
            strTyreCondition = "4"
        } else if (view?.id == R.id.butTC5) {
            UtilMethods.setBackDrawable(butTC5, 5, butTC2, butTC3, butTC4, butTC1)
            strTyreCondition = "5"
        } else if (view?.id == R.id.butABS1) {
            UtilMethods.setBackDrawableNew(butABS1, 1, butABS2)
            strAbs = "1"
        } else if (view?.id == R.id.butABS2) {
            UtilMethods.setBackDrawableNew(butABS2, 2, butABS1)
            strAbs = "2"
        } else if (view?.id == R.id.butAB1) {
            UtilMethods.setBackDrawableNew(butAB1, 1, butAB2)
            strAirbags = "1"
        } else if (view?.id == R.id.butAB2) {
            UtilMethods.setBackDrawableNew(butAB2, 2, butAB1)
            strAirbags = "2"
        } else if (view?.id == R.id.butAW1) {
            UtilMethods.setBackDrawableNew(butAW1, 1, butAW2)
            strAlloyWheels = "1"
        } else if (view?.id == R.id.butAW2) {
            UtilMethods.setBackDrawableNew(butAW2, 2, butAW1)
            strAlloyWheels = "2"
        } else if (view?.id == R.id.butTR1) {
            UtilMethods.setBackDrawableNew(butTR1, 1, butTR2)
            strTestRide = "1"
        } else if (view?.id == R.id.butTR2) {
            UtilMethods.setBackDrawableNew(butTR2, 2, butTR1)
            strTestRide = "2"
        } else if (view?.id == R.id.butEC1) {
            UtilMethods.setBackDrawable(butEC1, 1, butEC2, butEC3, butEC4, butEC5)
            // Engine codes do not follow button position: butEC1 stores "3", butEC2 "2", butEC3
            // "5", butEC4 "1" and butEC5 "4". So picking the fourth button sends engine_condition
            // "1".
            strEngineCondition = "3"
        } else if (view?.id == R.id.butEC2) {
            UtilMethods.setBackDrawable(butEC2, 2, butEC1, butEC3, butEC4, butEC5)
            strEngineCondition = "2"
        } else if (view?.id == R.id.butEC3) {
            UtilMethods.setBackDrawable(butEC3, 3, butEC2, butEC1, butEC4, butEC5)
            strEngineCondition = "5"
        } else if (view?.id == R.id.butEC4) {
            UtilMethods.setBackDrawable(butEC4, 4, butEC2, butEC3, butEC1, butEC5)
            strEngineCondition = "1"
        } else if (view?.id == R.id.butEC5) {
            UtilMethods.setBackDrawable(butEC5, 5, butEC2, butEC3, butEC4, butEC1)
            strEngineCondition = "4"
        } else if (view?.id == R.id.butI1) {
            UtilMethods.setBackDrawableNew(butI1, 1, butI2, butI3)
            strInsurance = "1"
        } else if (view?.id == R.id.butI2) {
            UtilMethods.setBackDrawableNew(butI2, 2, butI1, butI3)
            strInsurance = "2"
        } else if (view?.id == R.id.butI3) {
            UtilMethods.setBackDrawableNew(butI3, 3, butI2, butI1)
            strInsurance = "3"
        } else if (view?.id == R.id.butCVC1) {
            UtilMethods.setBackDrawableNew(butCVC1, 1, butCVC2, butCVC3)
            strCurrentVehicleCondition = "1"
        } else if (view?.id == R.id.butCVC2) {
            UtilMethods.setBackDrawableNew(butCVC2, 2, butCVC1, butCVC3)
            strCurrentVehicleCondition = "2"
        } else if (view?.id == R.id.butCVC3) {
            UtilMethods.setBackDrawableNew(butCVC3, 3, butCVC1, butCVC2)
            strCurrentVehicleCondition = "3"
        } else if (view?.id == R.id.butRC1) {
            UtilMethods.setBackDrawableNew(butRC1, 1, butRC2, butRC3, butRC4)
            strRcStatus = "1"
        } else if (view?.id == R.id.butRC2) {
            UtilMethods.setBackDrawableNew(butRC2, 2, butRC1, butRC3, butRC4)
            strRcStatus = "2"
        } else if (view?.id == R.id.butRC3) {
            UtilMethods.setBackDrawableNew(butRC3, 3, butRC2, butRC1, butRC4)
            strRcStatus = "3"
        } else if (view?.id == R.id.butRC4) {
            UtilMethods.setBackDrawableNew(butRC4, 4, butRC1, butRC3, butRC2)
            strRcStatus = "4"
        } else if (view?.id == R.id.butHypo1) {
            // Choosing 1 reveals the bank row, and choosing 2 below hides it again.
            llHPABANK.visibility = View.VISIBLE
            UtilMethods.setBackDrawableNew(butHypo1, 1, butHypo2)
            strHypothecation = "1"
        } else if (view?.id == R.id.butHypo2) {
            llHPABANK.visibility = View.GONE
            UtilMethods.setBackDrawableNew(butHypo2, 2, butHypo1)
            strHypothecation = "2"
        } else if (view?.id == R.id.butHPABANK) {
            // The picker is given the button itself, and at Next its current text is taken as the
            // bank name.
            Util.setAlertDialog(butHPABANK, this.activity, "HPA Bank", Util.getHpaBank)
        } else if (view?.id == R.id.btnNext) {
            // Text widgets are read here at submit time, after the choice fields have been set by
            // earlier clicks.
            strNoOfTyres = etNOTyre.text.toString()
            strNoOfSeats = tvNoOfSeats.text.toString()
            strHpaBank = butHPABANK.text.toString()
            // The first branch rejects the form if any of the fourteen required fields is "". Only
            // when they are all set does the hypothecation branch run.
            when {
                strBodyFront == "" || strNoOfTyres == "" || strTyreCondition == "" || strSteeringOIC == "" ||
                        strNoOfSeats == "" || strAbs == "" || strAirbags == "" || strAlloyWheels == "" ||
                        strTestRide == "" || strEngineCondition == "" || strInsurance == "" ||
                        strCurrentVehicleCondition == "" || strRcStatus == "" || strHypothecation == "" -> {
                    Util.alertMessage(this.activity, "Please Select all fields")
                    return
                }
                // With hypothecation "1" the bank text must be non-empty too, or the same alert is
                // shown and nothing is sent.
                strHypothecation == "1" -> if (strHpaBank == "") {
                    Util.alertMessage(this.activity, "Please Select all fields")
                    return
                }
                // With hypothecation "2" the bank is cleared even if a bank was picked earlier.
                // For example, choosing Hypo1, picking a bank, then Hypo2 leaves the bank text on
                // the hidden button, but hpa_bank is sent as "".
                strHypothecation == "2" -> strHpaBank = ""
            }
            // The stored "usertype" value decides which web call and step name are used.
            val usertype =  Util.getstringvaluefromkey (activity,"usertype")
            if(UtilMethods.proceedWithNewFlow(usertype)) {
                // put replaces the lead_id key that makeJson already set with the same
                // Mainscreen.strLeadId value, and a new MyJobFragment is handed to the call.
                WebServicesCall.webCallNewFlow(this.activity, context, makeJson().put("lead_id", Mainscreen.strLeadId), "step3", MyJobFragment())
            }else {
                // The other path sends the same JSON under the step name "SKStep3".
                WebServicesCall.webCall(this.activity, context, makeJson(), "SKStep3")
            }
        }
    }

    /**
     * Registers this fragment as the listener on each given view, so the views must already be
     * bound when it is called.
     */
    private fun setListeners(vararg view: View) {
        for (v in view) {
            v.setOnClickListener(this)
        }
    }

    /**
     * Builds the request from the stored "AccessToken" value, the lead id and category held in
     * Mainscreen, and the str fields as they stand. Called only after the checks in onClick pass,
     * it does not check anything itself. Note that strTyreCondition goes out under the key
     * avg_tyre_life.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("access_token", Util.getstringvaluefromkey(this.context, "AccessToken"))
        jsonObject.put("lead_id", Mainscreen.strLeadId)
        jsonObject.put("vehi_category", Mainscreen.strCategory)
        jsonObject.put("body_front", strBodyFront)
        jsonObject.put("no_of_tyres", strNoOfTyres)
        jsonObject.put("avg_tyre_life", strTyreCondition)
        jsonObject.put("steering", strSteeringOIC)
        jsonObject.put("no_of_seats", strNoOfSeats)
        jsonObject.put("abs", strAbs)
        jsonObject.put("airbags", strAirbags)
        jsonObject.put("alloy_wheels", strAlloyWheels)
        jsonObject.put("test_ride", strTestRide)
        jsonObject.put("engine_condition", strEngineCondition)
        jsonObject.put("insurance", strInsurance)
        jsonObject.put("current_vehi_condition", strCurrentVehicleCondition)
        jsonObject.put("rc_status", strRcStatus)
        jsonObject.put("hpa", strHypothecation)
        // Always present in the body, and "" whenever hypothecation is "2".
        jsonObject.put("hpa_bank", strHpaBank)
        return jsonObject
    }
}

/*
 * A form step that collects a set of graded answers through groups of buttons, checks that each is
 * filled, and submits them as one JSON payload. Each button tap stores a short code string in a
 * matching field and passes the tapped button and the rest of its group to a UtilMethods helper.
 * The tyre count and HPA bank come from widget text, and are copied into fields only when Next is
 * pressed. The Next tap then builds the payload with makeJson and hands it to WebServicesCall with
 * the step name "step3". Every field starts as an empty string, which the Next check treats as
 * "not answered".
 */
package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast


import butterknife.BindView

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.fragment.MyJobFragment
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

class StepThree4W : CommonStepFragment(), View.OnClickListener {
    /**
     * Log tag, taken from the class's simple name.
     */
    var TAG = StepThree4W::class.java.simpleName
    /**
     * Container for the HPA bank picker; shown when hypothecation answer 1 is tapped and hidden
     * for answer 2.
     */
    @BindView(R.id.llHPABANK)
    lateinit var llHPABANK: LinearLayout

    @BindView(R.id.btnNext)
    lateinit var btnNext: Button

    @BindView(R.id.butFBOEC1)
    lateinit var butFBOEC1: Button

    @BindView(R.id.butFBOEC2)
    lateinit var butFBOEC2: Button

    @BindView(R.id.butFBOEC3)
    lateinit var butFBOEC3: Button

    @BindView(R.id.butFBOEC4)
    lateinit var butFBOEC4: Button

    @BindView(R.id.butFBOEC5)
    lateinit var butFBOEC5: Button

    @BindView(R.id.butTC1)
    lateinit var butTC1: Button

    @BindView(R.id.butTC2)
    lateinit var butTC2: Button

    @BindView(R.id.butTC3)
    lateinit var butTC3: Button

    @BindView(R.id.butTC4)
    lateinit var butTC4: Button

    @BindView(R.id.butTC5)
    lateinit var butTC5: Button

    @BindView(R.id.butSteeringOIC1)
    lateinit var butSteeringOIC1: Button

    @BindView(R.id.butSteeringOIC2)
    lateinit var butSteeringOIC2: Button

    @BindView(R.id.butSteeringOIC3)
    lateinit var butSteeringOIC3: Button

    @BindView(R.id.butSteeringOIC4)
    lateinit var butSteeringOIC4: Button

    @BindView(R.id.butSteeringOIC5)
    lateinit var butSteeringOIC5: Button

    @BindView(R.id.butABS1)
    lateinit var butABS1: Button

    @BindView(R.id.butABS2)
    lateinit var butABS2: Button

    @BindView(R.id.butAW1)
    lateinit var butAW1: Button

    @BindView(R.id.butAW2)
    lateinit var butAW2: Button

    @BindView(R.id.butTR1)
    lateinit var butTR1: Button

    @BindView(R.id.butTR2)
    lateinit var butTR2: Button

    @BindView(R.id.butEC1)
    lateinit var butEC1: Button

    @BindView(R.id.butEC2)
    lateinit var butEC2: Button

    @BindView(R.id.butEC3)
    lateinit var butEC3: Button

    @BindView(R.id.butEC4)
    lateinit var butEC4: Button

    @BindView(R.id.butEC5)
    lateinit var butEC5: Button

    @BindView(R.id.butI1)
    lateinit var butI1: Button

    @BindView(R.id.butI2)
    lateinit var butI2: Button

    @BindView(R.id.butI3)
    lateinit var butI3: Button

    @BindView(R.id.butCVC1)
    lateinit var butCVC1: Button

    @BindView(R.id.butCVC2)
    lateinit var butCVC2: Button

    @BindView(R.id.butCVC3)
    lateinit var butCVC3: Button

    @BindView(R.id.butRC1)
    lateinit var butRC1: Button

    @BindView(R.id.butRC2)
    lateinit var butRC2: Button

    @BindView(R.id.butRC3)
    lateinit var butRC3: Button

    @BindView(R.id.butRC4)
    lateinit var butRC4: Button

    @BindView(R.id.butHypo1)
    lateinit var butHypo1: Button

    @BindView(R.id.butHypo2)
    lateinit var butHypo2: Button

    /**
     * Its text is read as the HPA bank value on Next, and the bank dialog is given this button.
     */
    @BindView(R.id.butHPABANK)
    lateinit var butHPABANK: Button
    /**
     * Free-text tyre count; a lone "0" is cleared by the watcher installed in initView.
     */
    @BindView(R.id.etNOTyre)
    lateinit var etNOTyre: EditText

    /**
     * Each answer field holds the code of the last tapped button in its group, or "" when none has
     * been tapped. Every field is reset only by recreating the fragment.
     */
    private var strBodyFront = ""
    /**
     * Filled from etNOTyre only when Next is pressed, not while typing.
     */
    private var strNoOfTyres: String = ""
    private var strSteeringOIC: String = ""
    private var strTyreCondition: String = ""
    private var strAbs: String = ""
    private var strAlloyWheels: String = ""
    private var strTestRide: String = ""
    private var strEngineCondition: String = ""
    private var strInsurance: String = ""
    private var strCurrentVehicleCondition: String = ""
    private var strRcStatus: String = ""
    private var strHypothecation: String = ""
    /**
     * Filled from butHPABANK's text on Next, then forced back to "" when hypothecation is "2".
     */
    private var strHpaBank: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    /**
     * Layout resource the base class inflates for this step.
     */
    override fun getViewIdToInflate(): Int {
        return R.layout.esskay_step_three_4w
    }

    /**
     * Uses the lateinit bound views, so it must run after binding, or the first access throws.
     */
    override fun initView(vi: View) {
        // Registers this fragment as click listener on every bound button, all 40 of them,
        // including Next and the HPA bank picker. A button left out here would never reach
        // onClick.
        setListeners(butFBOEC1, butFBOEC2, butFBOEC3, butFBOEC4, butFBOEC5, butSteeringOIC1, butSteeringOIC2, butSteeringOIC3, butSteeringOIC4, butSteeringOIC5, butTC1, butTC2, butTC3, butTC4, butTC5, butABS1, butABS2, butAW1, butAW2, butTR1, butTR2, butEC1, butEC2, butEC3, butEC4, butEC5, butI1, butI2, butI3, butCVC1, butCVC2, butCVC3, butRC1, butRC2, butRC3, butRC4, butHypo1, butHypo2, butHPABANK, btnNext)
        etNOTyre.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Checks each edit as it happens. If the whole text equals "0", the field is emptied
            // and a toast is shown. Values such as "05" or "10" pass. The setText("") call fires
            // this method again with empty text, which fails the check, so it does not loop.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.i(TAG, "onTextChanged: $s")
                if (s.isNotEmpty() && s.toString() == "0") {
                    etNOTyre.setText("")
                    Toast.makeText(context, "no of tyres should not be zero", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Dispatches on the tapped view's id. A null view gives a null id and matches no branch. Taps
     * only record state or change visibility; nothing is sent until btnNext.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.butFBOEC1 -> {
                // Each five-option group calls setBackDrawable with the tapped button, its 1-based
                // position, and the other four buttons of that group. It then stores the position
                // as a string code.
                UtilMethods.setBackDrawable(butFBOEC1, 1, butFBOEC2, butFBOEC3, butFBOEC4, butFBOEC5)
                strBodyFront = "1"
            }

            R.id.butFBOEC2 -> {
                UtilMethods.setBackDrawable(butFBOEC2, 2, butFBOEC1, butFBOEC3, butFBOEC4, butFBOEC5)
                strBodyFront = "2"
            }
            R.id.butFBOEC3 -> {
                // The other buttons are passed in a different order per case; the set is always
                // the group's remaining four.
                UtilMethods.setBackDrawable(butFBOEC3, 3, butFBOEC2, butFBOEC1, butFBOEC4, butFBOEC5)
                strBodyFront = "3"
            }
            R.id.butFBOEC4 -> {
                UtilMethods.setBackDrawable(butFBOEC4, 4, butFBOEC2, butFBOEC3, butFBOEC1, butFBOEC5)
                strBodyFront = "4"
            }
            R.id.butFBOEC5 -> {
                UtilMethods.setBackDrawable(butFBOEC5, 5, butFBOEC2, butFBOEC3, butFBOEC4, butFBOEC1)
                strBodyFront = "5"
            }
            R.id.butSteeringOIC1 -> {
                UtilMethods.setBackDrawable(butSteeringOIC1, 1, butSteeringOIC2, butSteeringOIC3, butSteeringOIC4, butSteeringOIC5)
                strSteeringOIC = "1"
            }
            R.id.butSteeringOIC2 -> {
                UtilMethods.setBackDrawable(butSteeringOIC2, 2, butSteeringOIC1, butSteeringOIC3, butSteeringOIC4, butSteeringOIC5)
                strSteeringOIC = "2"
            }
            R.id.butSteeringOIC3 -> {
                UtilMethods.setBackDrawable(butSteeringOIC3, 3, butSteeringOIC2, butSteeringOIC1, butSteeringOIC4, butSteeringOIC5)
                strSteeringOIC = "3"
            }
            R.id.butSteeringOIC4 -> {
                UtilMethods.setBackDrawable(butSteeringOIC4, 4, butSteeringOIC2, butSteeringOIC3, butSteeringOIC1, butSteeringOIC5)
                strSteeringOIC = "4"
            }
            R.id.butSteeringOIC5 -> {
                UtilMethods.setBackDrawable(butSteeringOIC5, 5, butSteeringOIC2, butSteeringOIC3, butSteeringOIC4, butSteeringOIC1)
                strSteeringOIC = "5"
            }
            R.id.butTC1 -> {
                UtilMethods.setBackDrawable(butTC1, 1, butTC2, butTC3, butTC4, butTC5)
                strTyreCondition = "1"
            }
            R.id.butTC2 -> {
                UtilMethods.setBackDrawable(butTC2, 2, butTC1, butTC3, butTC4, butTC5)
                strTyreCondition = "2"
            }
            R.id.butTC3 -> {
                UtilMethods.setBackDrawable(butTC3, 3, butTC2, butTC1, butTC4, butTC5)
                strTyreCondition = "3"
            }
            R.id.butTC4 -> {
                UtilMethods.setBackDrawable(butTC4, 4, butTC2, butTC3, butTC1, butTC5)
                strTyreCondition = "4"
            }
            R.id.butTC5 -> {
                UtilMethods.setBackDrawable(butTC5, 5, butTC2, butTC3, butTC4, butTC1)
                strTyreCondition = "5"
            }
            R.id.butABS1 -> {
                // Two- to four-option groups use setBackDrawableNew with the tapped button, its
                // position and the rest of the group.
                UtilMethods.setBackDrawableNew(butABS1, 1, butABS2)
                strAbs = "1"
            }
            R.id.butABS2 -> {
                UtilMethods.setBackDrawableNew(butABS2, 2, butABS1)
                strAbs = "2"
            }
            R.id.butAW1 -> {
                UtilMethods.setBackDrawableNew(butAW1, 1, butAW2)
                strAlloyWheels = "1"
            }
            R.id.butAW2 -> {
                UtilMethods.setBackDrawableNew(butAW2, 2, butAW1)
                strAlloyWheels = "2"
            }
            R.id.butTR1 -> {
                UtilMethods.setBackDrawableNew(butTR1, 1, butTR2)
                strTestRide = "1"
            }
            R.id.butTR2 -> {
                UtilMethods.setBackDrawableNew(butTR2, 2, butTR1)
                strTestRide = "2"
            }
            // Engine condition codes sent to the server differ from the button order
            R.id.butEC1 -> {
                // Worked mapping: button 1 stores "3", 2 stores "2", 3 stores "5", 4 stores "1"
                // and 5 stores "4". The position passed to setBackDrawable still follows button
                // order.
                UtilMethods.setBackDrawable(butEC1, 1, butEC2, butEC3, butEC4, butEC5)
                strEngineCondition = "3"
            }
            R.id.butEC2 -> {
                UtilMethods.setBackDrawable(butEC2, 2, butEC1, butEC3, butEC4, butEC5)
                strEngineCondition = "2"
            }
            R.id.butEC3 -> {
                UtilMethods.setBackDrawable(butEC3, 3, butEC2, butEC1, butEC4, butEC5)
                strEngineCondition = "5"
            }
            R.id.butEC4 -> {
                UtilMethods.setBackDrawable(butEC4, 4, butEC2, butEC3, butEC1, butEC5)
                strEngineCondition = "1"
            }
            R.id.butEC5 -> {
                UtilMethods.setBackDrawable(butEC5, 5, butEC2, butEC3, butEC4, butEC1)
                strEngineCondition = "4"
            }
            R.id.butI1 -> {
                UtilMethods.setBackDrawableNew(butI1, 1, butI2, butI3)
                strInsurance = "1"
            }
            R.id.butI2 -> {
                UtilMethods.setBackDrawableNew(butI2, 2, butI1, butI3)
                strInsurance = "2"
            }
            R.id.butI3 -> {
                UtilMethods.setBackDrawableNew(butI3, 3, butI2, butI1)
                strInsurance = "3"
            }
            R.id.butCVC1 -> {
                UtilMethods.setBackDrawableNew(butCVC1, 1, butCVC2, butCVC3)
                strCurrentVehicleCondition = "1"
            }
            R.id.butCVC2 -> {
                UtilMethods.setBackDrawableNew(butCVC2, 2, butCVC1, butCVC3)
                strCurrentVehicleCondition = "2"
            }
            R.id.butCVC3 -> {
                UtilMethods.setBackDrawableNew(butCVC3, 3, butCVC1, butCVC2)
                strCurrentVehicleCondition = "3"
            }
            R.id.butRC1 -> {
                UtilMethods.setBackDrawableNew(butRC1, 1, butRC2, butRC3, butRC4)
                strRcStatus = "1"
            }
            R.id.butRC2 -> {
                UtilMethods.setBackDrawableNew(butRC2, 2, butRC1, butRC3, butRC4)
                strRcStatus = "2"
            }
            R.id.butRC3 -> {
                UtilMethods.setBackDrawableNew(butRC3, 3, butRC2, butRC1, butRC4)
                strRcStatus = "3"
            }
            R.id.butRC4 -> {
                UtilMethods.setBackDrawableNew(butRC4, 4, butRC1, butRC3, butRC2)
                strRcStatus = "4"
            }
            R.id.butHypo1 -> {
                // Answer 1 reveals the bank picker, whose text becomes required on Next.
                llHPABANK.visibility = View.VISIBLE
                UtilMethods.setBackDrawableNew(butHypo1, 1, butHypo2)
                strHypothecation = "1"
            }
            R.id.butHypo2 -> {
                // Hiding the picker leaves its text as it was; the stored bank is cleared later,
                // at the Next step.
                llHPABANK.visibility = View.GONE
                UtilMethods.setBackDrawableNew(butHypo2, 2, butHypo1)
                strHypothecation = "2"
            }
            R.id.butHPABANK -> {
                // Opens a dialog with the Util.getHpaBank list, passing butHPABANK and the
                // activity.
                Util.setAlertDialog(butHPABANK, activity, "HPA Bank", Util.getHpaBank)
            }
            R.id.btnNext -> {
                // Both text-derived values are copied into fields first, because the check below
                // and makeJson read only the fields.
                strNoOfTyres = etNOTyre.text.toString()
                strHpaBank = butHPABANK.text.toString()
                // All twelve answer codes, including the tyre count, must be non-empty. strHpaBank
                // is left out here because it only matters when hypothecation is "1". Example: all
                // answered with hypothecation "2" skips the bank check and sends hpa_bank as "".
                if (strBodyFront != "" && strNoOfTyres != "" && strTyreCondition != "" && strSteeringOIC != "" && strAbs != "" && strAlloyWheels != "" && strTestRide != "" && strEngineCondition != "" && strInsurance != "" && strCurrentVehicleCondition != "" && strRcStatus != "" && strHypothecation != "") {
                    if (strHypothecation == "1") {
                        // With hypothecation "1", an empty bank text stops submission with the
                        // same alert, and nothing is sent.
                        if (strHpaBank == "") {
                            Util.alertMessage(activity, "Please Select all fields")
                            return
                        }
                    } else if (strHypothecation == "2") {
                        // Clears any bank text left over from an earlier answer 1, so the payload
                        // carries no bank when answer 2 is chosen.
                        strHpaBank = ""
                    }
                    // Sends the payload, with lead_id set again to Mainscreen.strLeadId, along
                    // with the activity, context, step name "step3" and a new MyJobFragment
                    // instance.
                    WebServicesCall.webCallNewFlow(
                            activity, context, makeJson().put("lead_id", Mainscreen.strLeadId), "step3",
                            MyJobFragment())
                } else {
                    // Reached when any of the twelve codes is still "".
                    Util.alertMessage(activity, "Please Select all fields")
                }
            }
        }
    }

    /**
     * Attaches this fragment's onClick to each given view, in argument order.
     */
    private fun setListeners(vararg button: View) {
        for (id in button) {
            id.setOnClickListener(this)
        }
    }

    /**
     * Builds the request from the current field values plus the stored "AccessToken" value and
     * Mainscreen's lead id and category. It reads fields as they are at call time. Outside
     * btnNext, no_of_tyres and hpa_bank may still be "" or stale. Keys differ from field names;
     * for example, strTyreCondition goes out as avg_tyre_life and strSteeringOIC as steering.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        return JSONObject()
                .put("access_token", Util.getstringvaluefromkey(context, "AccessToken"))
                .put("lead_id", Mainscreen.strLeadId)
                .put("vehi_category", Mainscreen.strCategory)
                .put("body_front", strBodyFront)
                .put("no_of_tyres", strNoOfTyres)
                .put("avg_tyre_life", strTyreCondition)
                .put("steering", strSteeringOIC)
                .put("abs", strAbs)
                .put("alloy_wheels", strAlloyWheels)
                .put("test_ride", strTestRide)
                .put("engine_condition", strEngineCondition)
                .put("insurance", strInsurance)
                .put("current_vehi_condition", strCurrentVehicleCondition)
                .put("rc_status", strRcStatus)
                .put("hpa", strHypothecation)
                .put("hpa_bank", strHpaBank)
    }
}

/*
 * Drives one step of a vehicle inspection form as a fragment, where each group of option buttons
 * acts as a single-choice selector. A click hands the chosen button, its position and the group's
 * other buttons to UtilMethods, and stores a numeric code string in the matching str field. The
 * tyre count comes from an EditText that rejects a lone "0", while HPA bank and tyre condition are
 * picked from dialogs opened from their own views. On btnNext the view texts are read, every
 * required value is checked for being non-empty, and makeJson builds the request sent through
 * WebServicesCall under "step3". initView reads every lateinit view field, so it depends on those
 * views already being bound.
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
import android.widget.TextView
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

/**
 * State lives in the str fields between clicks, and only the btnNext branch of onClick reads it.
 * All click handling funnels through the single onClick below, because this fragment registers
 * itself as the listener.
 */
class StepThreeCV : CommonStepFragment(), View.OnClickListener {
    /**
     * Tag for the lifecycle and text-change log lines written by this fragment.
     */
    var TAG: String = javaClass.simpleName

    @BindView(R.id.butTailGateOLBC1)
    lateinit var butTailGateOLBC1: Button

    @BindView(R.id.butTailGateOLBC2)
    lateinit var butTailGateOLBC2: Button

    @BindView(R.id.butTailGateOLBC3)
    lateinit var butTailGateOLBC3: Button

    @BindView(R.id.butTailGateOLBC4)
    lateinit var butTailGateOLBC4: Button

    @BindView(R.id.butTailGateOLBC5)
    lateinit var butTailGateOLBC5: Button

    @BindView(R.id.etNOTyre)
    lateinit var etNOTyre: EditText

    @BindView(R.id.butBumperOCC1)  // Body (Front) condition
    lateinit var butBumperOCC1: Button

    @BindView(R.id.butBumperOCC2)
    lateinit var butBumperOCC2: Button

    @BindView(R.id.butBumperOCC3)
    lateinit var butBumperOCC3: Button

    @BindView(R.id.butBumperOCC4)
    lateinit var butBumperOCC4: Button

    @BindView(R.id.butBumperOCC5)
    lateinit var butBumperOCC5: Button

    @BindView(R.id.butABS1)  // Abs
    lateinit var butABS1: Button


    @BindView(R.id.butABS2)
    lateinit var butABS2: Button


    @BindView(R.id.butAC1)   // Ac
    lateinit var butAC1: Button


    @BindView(R.id.butAC2)
    lateinit var butAC2: Button

    @BindView(R.id.butEngineConOSFC1)  // Engine Condition
    lateinit var butEngineConOSFC1: Button


    @BindView(R.id.butEngineConOSFC2)
    lateinit var butEngineConOSFC2: Button


    @BindView(R.id.butEngineConOSFC3)
    lateinit var butEngineConOSFC3: Button


    @BindView(R.id.butEngineConOSFC4)
    lateinit var butEngineConOSFC4: Button


    @BindView(R.id.butEngineConOSFC5)
    lateinit var butEngineConOSFC5: Button

    @BindView(R.id.butBT1) // Brake Type
    lateinit var butBT1: Button

    @BindView(R.id.butBT2)
    lateinit var butBT2: Button

    @BindView(R.id.butBT3)
    lateinit var butBT3: Button


    @BindView(R.id.butAXC1)  // Axle Configuration
    lateinit var butAXC1: Button


    @BindView(R.id.butAXC2)
    lateinit var butAXC2: Button


    @BindView(R.id.butAXC3)
    lateinit var butAXC3: Button


    @BindView(R.id.butAXC4)
    lateinit var butAXC4: Button


    @BindView(R.id.butAXC5)
    lateinit var butAXC5: Button

    @BindView(R.id.butOF1)  // Vehicle CRanks
    lateinit var butOF1: Button

    @BindView(R.id.butOF2)
    lateinit var butOF2: Button

    @BindView(R.id.butI1)  // Insurance
    lateinit var butI1: Button

    @BindView(R.id.butI2)
    lateinit var butI2: Button

    @BindView(R.id.butI3)
    lateinit var butI3: Button

    @BindView(R.id.butCVC1)  // Current Vehicle Condition
    lateinit var butCVC1: Button

    @BindView(R.id.butCVC2)
    lateinit var butCVC2: Button

    @BindView(R.id.butCVC3)
    lateinit var butCVC3: Button

    @BindView(R.id.butRC1)  // RC Status
    lateinit var butRC1: Button

    @BindView(R.id.butRC2)
    lateinit var butRC2: Button

    @BindView(R.id.butRC3)
    lateinit var butRC3: Button

    @BindView(R.id.butRC4)
    lateinit var butRC4: Button

    @BindView(R.id.butHypo1)    // Hypothecation
    lateinit var butHypo1: Button

    @BindView(R.id.butHypo2)
    lateinit var butHypo2: Button

    /**
     * Its text serves as the selected bank, which btnNext reads back when hypothecation is chosen.
     */
    @BindView(R.id.butHPABANK)
    lateinit var butHPABANK: Button
    /**
     * Shown only while hypothecation option 1 is selected and hidden for option 2, so the bank
     * picker appears only when it applies.
     */
    @BindView(R.id.llHPABANK)
    lateinit var llHPABANK: LinearLayout

    @BindView(R.id.btnNext)
    lateinit var btnNext: Button

   /**
    * Its text holds the picked tyre condition value, such as "50", and getTyreCond later turns
    * that value into a position code.
    */
   @BindView(R.id.tvT1Percent)
    lateinit var tvT1Percent: TextView



    /**
     * Each selection field starts as an empty string, and btnNext treats an empty string as "not
     * answered", so an untouched group blocks submission.
     */
    private var strTail_gate: String = ""
    private var strNo_tyres = ""
    private var strBody_front = ""
    private var strAbs = ""
    private var strAc = ""
    private var strEngine_condition = ""
    private var strBrake_type = ""
    private var strAxle_configuration = ""
    private var strVehicl_cranks = ""
    private var strInsurance = ""
    private var strCurrent_vehicle_condition = ""
    private var strRc_status = ""
    private var strHypothecation = ""
    private var strHpa_bank = ""
    /**
     * Holds the raw dialog text rather than a code; the conversion happens only in makeJson.
     */
    private var strTyre1Percentage:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }


    /**
     * Every listed view, including the llHPABANK container and tvT1Percent, gets this fragment as
     * its click listener. Views listed twice simply have the same listener set again, and a click
     * on llHPABANK matches no branch in onClick.
     */
    override fun initView(vi: View){
        val views = arrayOf<View>(butTailGateOLBC1, butTailGateOLBC2, butTailGateOLBC3, butTailGateOLBC4, butTailGateOLBC5, butBumperOCC1, butBumperOCC2, butBumperOCC3, butBumperOCC4, butBumperOCC5, butABS1, butABS2,
            butAC1, butAC2, butEngineConOSFC1, butEngineConOSFC2, butEngineConOSFC3, butEngineConOSFC4, butEngineConOSFC5, butBT1, butBT2, butBT3,
            butAXC1, butAXC2, butAXC3, butAXC4, butAXC5, butOF1, butOF2, butCVC1, butCVC2, butCVC3, butRC1, butRC2, butRC3, butRC4, butI1, butI2, butI3, butHypo1, butHypo2, butHPABANK, llHPABANK, butCVC2, butCVC3, butRC1, butRC2, butRC3, butRC4, butHypo1, butHypo2, butHPABANK,tvT1Percent, btnNext)
        setListeners(*views)

        // Rejects a tyre count that is exactly "0" by clearing the field and showing a toast.
        // Values such as "20" or "05" are kept, because only the whole text is compared.
        etNOTyre!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.i(TAG, "onTextChanged: $s")
                if (s.isNotEmpty() && s.toString() == "0") {
                    // Clearing the text fires onTextChanged again with an empty value, which the
                    // isNotEmpty check skips, so this does not loop.
                    etNOTyre!!.setText("")
                    Toast.makeText(context, "no of tyres should not be zero", Toast.LENGTH_LONG).show()
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

    }

    /**
     * Groups of five use setBackDrawable and groups of two to four use setBackDrawableNew. Each
     * call passes the clicked button, its 1-based position, and then the rest of its group in any
     * order. A later click in the same group overwrites the stored code, so only the last choice
     * is kept.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.butTailGateOLBC1 -> {
                UtilMethods.setBackDrawable(butTailGateOLBC1, 1, butTailGateOLBC2, butTailGateOLBC3, butTailGateOLBC4, butTailGateOLBC5)
                strTail_gate = "1"
            }
            R.id.butTailGateOLBC2 -> {
                UtilMethods.setBackDrawable(butTailGateOLBC2, 2, butTailGateOLBC1, butTailGateOLBC3, butTailGateOLBC4, butTailGateOLBC5)
                strTail_gate = "2"
            }
            R.id.butTailGateOLBC3 -> {
                UtilMethods.setBackDrawable(butTailGateOLBC3, 3, butTailGateOLBC2, butTailGateOLBC1, butTailGateOLBC4, butTailGateOLBC5)
                strTail_gate = "3"
            }
            R.id.butTailGateOLBC4 -> {
                UtilMethods.setBackDrawable(butTailGateOLBC4, 4, butTailGateOLBC2, butTailGateOLBC3, butTailGateOLBC1, butTailGateOLBC5)
                strTail_gate = "4"
            }
            R.id.butTailGateOLBC5 -> {
                UtilMethods.setBackDrawable(butTailGateOLBC5, 5, butTailGateOLBC2, butTailGateOLBC3, butTailGateOLBC4, butTailGateOLBC1)
                strTail_gate = "5"
            }
            R.id.butBumperOCC1 -> {
                UtilMethods.setBackDrawable(butBumperOCC1, 1, butBumperOCC2, butBumperOCC3, butBumperOCC4, butBumperOCC5)
                strBody_front = "1"
            }
            R.id.butBumperOCC2 -> {
                UtilMethods.setBackDrawable(butBumperOCC2, 2, butBumperOCC1, butBumperOCC3, butBumperOCC4, butBumperOCC5)
                strBody_front = "2"
            }
            R.id.butBumperOCC3 -> {
                UtilMethods.setBackDrawable(butBumperOCC3, 3, butBumperOCC2, butBumperOCC1, butBumperOCC4, butBumperOCC5)
                strBody_front = "3"
            }
            R.id.butBumperOCC4 -> {
                UtilMethods.setBackDrawable(butBumperOCC4, 4, butBumperOCC2, butBumperOCC3, butBumperOCC1, butBumperOCC5)
                strBody_front = "4"
            }
            R.id.butBumperOCC5 -> {
                UtilMethods.setBackDrawable(butBumperOCC5, 5, butBumperOCC2, butBumperOCC3, butBumperOCC4, butBumperOCC1)
                strBody_front = "5"
            }
            R.id.butABS1 -> {
                UtilMethods.setBackDrawableNew(butABS1, 1, butABS2)
                strAbs = "1"
            }
            R.id.butABS2 -> {
                UtilMethods.setBackDrawableNew(butABS2, 2, butABS1)
                strAbs = "2"
            }
            R.id.butAC1 -> {
                UtilMethods.setBackDrawableNew(butAC1, 1, butAC2)
                strAc = "1"
            }
            R.id.butAC2 -> {
                UtilMethods.setBackDrawableNew(butAC2, 2, butAC1)
                strAc = "2"
            }
            // Engine condition codes do not follow button order. Buttons 1 to 5 store "3", "2",
            // "5", "1" and "4" in turn, so pressing the fourth button sends "1".
            R.id.butEngineConOSFC1 -> {
                UtilMethods.setBackDrawable(butEngineConOSFC1, 1, butEngineConOSFC2, butEngineConOSFC3, butEngineConOSFC4, butEngineConOSFC5)
                strEngine_condition = "3"
            }
            R.id.butEngineConOSFC2 -> {
                UtilMethods.setBackDrawable(butEngineConOSFC2, 2, butEngineConOSFC1, butEngineConOSFC3, butEngineConOSFC4, butEngineConOSFC5)
                strEngine_condition = "2"
            }
            R.id.butEngineConOSFC3 -> {
                UtilMethods.setBackDrawable(butEngineConOSFC3, 3, butEngineConOSFC2, butEngineConOSFC1, butEngineConOSFC4, butEngineConOSFC5)
                strEngine_condition = "5"
            }
            R.id.butEngineConOSFC4 -> {
                UtilMethods.setBackDrawable(butEngineConOSFC4, 4, butEngineConOSFC2, butEngineConOSFC3, butEngineConOSFC1, butEngineConOSFC5)
                strEngine_condition = "1"
            }
            R.id.butEngineConOSFC5 -> {
                UtilMethods.setBackDrawable(butEngineConOSFC5, 5, butEngineConOSFC2, butEngineConOSFC3, butEngineConOSFC4, butEngineConOSFC1)
                strEngine_condition = "4"
            }
            R.id.butBT1 -> {
                UtilMethods.setBackDrawableNew(butBT1, 1, butBT2, butBT3)
                strBrake_type = "1"
            }
            R.id.butBT2 -> {
                UtilMethods.setBackDrawableNew(butBT2, 2, butBT1, butBT3)
                strBrake_type = "2"
            }
            R.id.butBT3 -> {
                UtilMethods.setBackDrawableNew(butBT3, 3, butBT2, butBT1)
                strBrake_type = "3"
            }
            R.id.butAXC1 -> {
                UtilMethods.setBackDrawable(butAXC1, 1, butAXC2, butAXC3, butAXC4, butAXC5)
                strAxle_configuration = "1"
            }
            R.id.butAXC2 -> {
                UtilMethods.setBackDrawable(butAXC2, 2, butAXC1, butAXC3, butAXC4, butAXC5)
                strAxle_configuration = "2"
            }
            R.id.butAXC3 -> {
                UtilMethods.setBackDrawable(butAXC3, 3, butAXC2, butAXC1, butAXC4, butAXC5)
                strAxle_configuration = "3"
            }
            R.id.butAXC4 -> {
                UtilMethods.setBackDrawable(butAXC4, 4, butAXC2, butAXC3, butAXC1, butAXC5)
                strAxle_configuration = "4"
            }
            R.id.butAXC5 -> {
                UtilMethods.setBackDrawable(butAXC5, 5, butAXC2, butAXC3, butAXC4, butAXC1)
                strAxle_configuration = "5"
            }
            R.id.butOF1 -> {
                UtilMethods.setBackDrawableNew(butOF1, 1, butOF2)
                strVehicl_cranks = "1"
            }
            R.id.butOF2 -> {
                UtilMethods.setBackDrawableNew(butOF2, 2, butOF1)
                strVehicl_cranks = "2"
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
                strCurrent_vehicle_condition = "1"
            }
            R.id.butCVC2 -> {
                UtilMethods.setBackDrawableNew(butCVC2, 2, butCVC1, butCVC3)
                strCurrent_vehicle_condition = "2"
            }
            R.id.butCVC3 -> {
                UtilMethods.setBackDrawableNew(butCVC3, 3, butCVC2, butCVC1)
                strCurrent_vehicle_condition = "3"
            }
            R.id.butRC1 -> {
                UtilMethods.setBackDrawableNew(butRC1, 1, butRC2, butRC3, butRC4)
                strRc_status = "1"
            }
            R.id.butRC2 -> {
                UtilMethods.setBackDrawableNew(butRC2, 2, butRC1, butRC3, butRC4)
                strRc_status = "2"
            }
            R.id.butRC3 -> {
                UtilMethods.setBackDrawableNew(butRC3, 3, butRC2, butRC1, butRC4)
                strRc_status = "3"
            }
            R.id.butRC4 -> {
                UtilMethods.setBackDrawableNew(butRC4, 4, butRC2, butRC3, butRC1)
                strRc_status = "4"
            }
            // Option 1 reveals the bank row, and the bank text stays on butHPABANK even after
            // option 2 hides it again. The submit step deals with that leftover text.
            R.id.butHypo1 -> {
                llHPABANK.visibility = View.VISIBLE
                UtilMethods.setBackDrawableNew(butHypo1, 1, butHypo2)
                strHypothecation = "1"
            }
            R.id.butHypo2 -> {
                llHPABANK.visibility = View.GONE
                UtilMethods.setBackDrawableNew(butHypo2, 2, butHypo1)
                strHypothecation = "2"

            }
            // Opens a picker titled "HPA Bank" over the Util.getHpaBank list for butHPABANK;
            // btnNext later reads that button's text as the bank.
            R.id.butHPABANK -> Util.setAlertDialog(butHPABANK, activity, "HPA Bank", Util.getHpaBank)

            // Offers the strTyreCondition values in a searchable dialog for tvT1Percent, whose
            // text btnNext reads as the tyre condition.
            R.id.tvT1Percent -> Util.setAlertDialogSearch(tvT1Percent, context, activity, "Tyre Condition", strTyreCondition)
            // Free-text and dialog-driven values are read from the views only here, at submit
            // time, while button groups already hold their codes. Validation runs in two tiers,
            // and a failure in either tier shows the same alert and sends nothing.
            R.id.btnNext -> {
                strNo_tyres = etNOTyre!!.text.toString()
                strHpa_bank = butHPABANK!!.text.toString()
                strTyre1Percentage=tvT1Percent.text.toString()
                strHpa_bank = butHPABANK!!.text.toString()
                if (strBody_front != "" && strTail_gate != "" && strNo_tyres != "" && strBody_front != "" && strAbs != "" && strAc != "") {
                    if (strEngine_condition != "" && strBrake_type != "" && strAxle_configuration != "" && strVehicl_cranks != "" && strCurrent_vehicle_condition != "" && strInsurance != "" && strRc_status != "" && strHypothecation != "" && strTyre1Percentage!="") {
                        // With hypothecation option 1 an empty bank blocks submission. With option
                        // 2 the bank is blanked, so a bank picked before switching to option 2 is
                        // not sent.
                        if (strHypothecation == "1") {
                            if (strHpa_bank == "") {
                                Util.alertMessage(activity, "Please Select all fields")
                                return
                            }
                        } else if (strHypothecation == "2") {
                            strHpa_bank = ""
                        }
                        // makeJson already sets lead_id from Mainscreen.strLeadId, so this put
                        // writes the same key and value again. The JSON goes to WebServicesCall
                        // under "step3", together with a new MyJobFragment instance.
                        WebServicesCall.webCallNewFlow(activity, context, makeJson().put("lead_id", Mainscreen.strLeadId), "step3", MyJobFragment())
                    } else {
                        Util.alertMessage(activity, "Please Select all fields")
                    }
                } else {
                    Util.alertMessage(activity, "Please Select all fields")
                }
            }
        }
    }

    /**
     * Registers this fragment as the click listener on each view given, so all clicks go through
     * onClick.
     */
    fun setListeners(vararg buttons: View) {
        for (v in buttons) {
            v.setOnClickListener(this)
        }
    }

    internal var strTyre = arrayOf("MRF",
        "APOLLO",
        "JK TYRE",
        "CEAT",
        "BALKRISHNA",
        "TVS",
        "GOODYEAR",
        "FALCON",
        "GOVIND",
        "PTL",
        "KRYPTON",
        "BRIDGE STONE",
        "MICHELIN",
        "DUNLOP",
        "COOPER",
        "OTHERS",
        "BIRLA TYRES")
    /**
     * The order of this array defines the codes sent by getTyreCond: "0"→"1", "25"→"2", "50"→"3",
     * "75"→"4" and "90"→"5".
     */
    internal var strTyreCondition = arrayOf("0","25", "50", "75", "90")


    /**
     * Supplies the layout resource id for this step's view.
     */
    override fun getViewIdToInflate(): Int {
        return R.layout.esskay_step_three_cv
    }

    /**
     * Assembles the step payload from the stored codes plus the access token read from the
     * "AccessToken" key and the lead and category from Mainscreen. The axles_cond replace chain
     * maps labels such as "4X2" to "1". The button codes are already the digits "1" to "5", so
     * they pass through unchanged. tyre1_per is converted through getTyreCond, so a picked "75"
     * goes out as "4".
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        return JSONObject()
            .put("access_token", Util.getstringvaluefromkey(context, "AccessToken"))
            .put("lead_id", Mainscreen.strLeadId)
            .put("vehi_category", Mainscreen.strCategory)
            .put("tail_gate", strTail_gate)
            .put("no_of_tyres", strNo_tyres)
            .put("bumper", strBody_front)
            .put("abs", strAbs)
            .put("ac", strAc)
            .put("brakes_type", strBrake_type)
            .put("axles_cond", strAxle_configuration.replace("4X2", "1").replace("6X4", "2").replace("8X4", "3").replace("4X4", "4").replace("8X2", "5"))
            .put("veh_cranks", strVehicl_cranks)
            .put("engine_condition", strEngine_condition)
            .put("insurance", strInsurance)
            .put("current_vehi_condition", strCurrent_vehicle_condition)
            .put("rc_status", strRc_status)
            .put("hpa", strHypothecation)
            .put("hpa_bank", strHpa_bank)
            .put("tyre1_per",getTyreCond(strTyre1Percentage))
    }

    // 1-based position of strMake in strTyreCondition, or "" when not found
    fun getTyreCond( strMake: String): String {
        // The empty default is returned when the text matches no entry, for example when nothing
        // was picked. The validation in btnNext only checks the raw text, not this result.
        var strTyreCond = ""
        // The loop has no break, so the last match would win. The entries are all distinct, so at
        // most one index matches.
        for (i in strTyreCondition.indices) {
            if (strMake==strTyreCondition[i]) {
                strTyreCond = (i + 1).toString()
            }
        }
        // For example, "90" sits at index 4 and returns "5".
        return strTyreCond
    }
}

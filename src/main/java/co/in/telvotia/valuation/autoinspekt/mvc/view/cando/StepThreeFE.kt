/*
 * Collects one step of a vehicle inspection form: for each section the inspector taps one button
 * from a group, picks a tyre percentage, and picks a bank when hypothecation is answered with the
 * first option. initView sends every click to onClick. For a group button, onClick hands the
 * tapped button, its position and the rest of its group to UtilMethods, then stores a code string
 * for that section in a field; the last tap in a group wins. The two dialog-backed controls keep
 * their choice in their own text instead. On Next, onClick reads those texts, checks that every
 * required field is non-empty, and only then builds the request with makeJson and passes it to
 * WebServicesCall under the "step3" tag.
 */
package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.fragment.MyJobFragment
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONObject

class StepTheFEPlaceholder

/**
 * Fragment whose state is the set of str* fields below; they start as "" and are only filled by
 * taps, so nothing is submitted until each required section has been answered at least once.
 */
class StepThreeFE : CommonStepFragment(), View.OnClickListener {
    var TAG: String = javaClass.simpleName

    /**
     * ButterKnife fills these lateinit fields from the inflated layout by id; reading any of them
     * before binding throws UninitializedPropertyAccessException, so initView and onClick must
     * only run after the view is bound.
     */
    @BindView(R.id.butBumper1)
    lateinit var butBumper1: Button
    @BindView(R.id.butBumper2)
    lateinit var butBumper2: Button
    @BindView(R.id.butBumper3)
    lateinit var butBumper3: Button
    @BindView(R.id.butBumper4)
    lateinit var butBumper4: Button
    @BindView(R.id.butBumper5)
    lateinit var butBumper5: Button

    @BindView(R.id.butLTFE1)
    lateinit var butLTFE1: Button
    @BindView(R.id.butLTFE2)
    lateinit var butLTFE2: Button

    @BindView(R.id.tvT1Percent)
    lateinit var tvT1Percent: TextView

    @BindView(R.id.butE1)
    lateinit var butE1: Button
    @BindView(R.id.butE2)
    lateinit var butE2: Button
    @BindView(R.id.butE3)
    lateinit var butE3: Button
    @BindView(R.id.butE4)
    lateinit var butE4: Button
    @BindView(R.id.butE5)
    lateinit var butE5: Button

    @BindView(R.id.butDT1)
    lateinit var butDT1: Button
    @BindView(R.id.butDT2)
    lateinit var butDT2: Button
    @BindView(R.id.butDT3)
    lateinit var butDT3: Button

    @BindView(R.id.butECC1)
    lateinit var butECC1: Button
    @BindView(R.id.butECC2)
    lateinit var butECC2: Button

    @BindView(R.id.butDO1)
    lateinit var butDO1: Button
    @BindView(R.id.butDO2)
    lateinit var butDO2: Button

    @BindView(R.id.butUC1)
    lateinit var butUC1: Button
    @BindView(R.id.butUC2)
    lateinit var butUC2: Button
    @BindView(R.id.butUC3)
    lateinit var butUC3: Button
    @BindView(R.id.butUC4)
    lateinit var butUC4: Button
    @BindView(R.id.butUC5)
    lateinit var butUC5: Button

    @BindView(R.id.butS1)
    lateinit var butS1: Button
    @BindView(R.id.butS2)
    lateinit var butS2: Button
    @BindView(R.id.butS3)
    lateinit var butS3: Button
    @BindView(R.id.butS4)
    lateinit var butS4: Button
    @BindView(R.id.butS5)
    lateinit var butS5: Button

    @BindView(R.id.butOTRO1)
    lateinit var butOTRO1: Button
    @BindView(R.id.butOTRO2)
    lateinit var butOTRO2: Button
    @BindView(R.id.butOFT1)
    lateinit var butOFT1: Button
    @BindView(R.id.butOFT2)
    lateinit var butOFT2: Button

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

    @BindView(R.id.butI1)
    lateinit var butI1: Button
    @BindView(R.id.butI2)
    lateinit var butI2: Button
    @BindView(R.id.butI3)
    lateinit var butI3: Button

    @BindView(R.id.butHypo1)
    lateinit var butHypo1: Button
    @BindView(R.id.butHypo2)
    lateinit var butHypo2: Button

    @BindView(R.id.butHPABANK)
    lateinit var butHPABANK: Button

    /**
     * Row holding the HPA bank picker; onClick shows it for the first hypothecation choice and
     * removes it from layout (GONE) for the second.
     */
    @BindView(R.id.llHPABANK)
    lateinit var llHPABANK: LinearLayout

    /**
     * Submit button; its branch in onClick does validation and sending, so it is the only path
     * that leaves this step.
     */
    @BindView(R.id.btnNext)
    lateinit var btnNext: Button


    /**
     * Tyre make names whose 1-based position is the code getTyreMake returns, e.g. "CEAT" at index
     * 3 gives "4"; order therefore matters and new names must be appended, not inserted.
     */
    private var strTyre = arrayOf<String>("MRF", "APOLLO", "JK TYRE", "CEAT", "BALKRISHNA", "TVS", "GOODYEAR", "FALCON", "GOVIND", "PTL", "KRYPTON", "BRIDGE STONE", "MICHELIN", "DUNLOP", "COOPER", "OTHERS", "BIRLA TYRES")
    /**
     * Choices offered by the tyre percentage dialog and, in the same order, the only texts
     * getTyrePerCode turns into codes "1" to "5".
     */
    internal var strTyrePer = arrayOf<String>("0", "25", "50", "75", "90")

    /**
     * One field per section holding the selected code as a string; "" means not yet chosen and is
     * what the Next check tests for. strHpa_bank and strTyre1Percentage are instead copied from
     * view text at submit time.
     */
    var strBumper = ""
    var strEngine = ""
    var strDrive_train = ""
    var strEngine_compartment_condtion = ""
    var strDrive_options = ""
    var strUnder_carriage = ""
    var strSuspension = ""
    var strLeakageHydraulics = ""
    var strOverall_tractor_rear_option = ""
    var strOverall_functionality_tests = ""
    var strVehicl_cranks = ""
    var strInsurance = ""
    var strCurrent_vehicle_condition = ""
    var strRc_status = ""
    var strHypothecation = ""
    var strHpa_bank = ""
    var strTyre1Percentage = ""

    /**
     * Registers this fragment as the click listener on every group button, the HPA bank button,
     * the percentage text view and Next, so all input handling goes through onClick.
     */
    override fun initView(view: View) {
        val views = arrayOf<View>(butBumper1, butBumper2, butBumper3, butBumper4, butBumper5, butLTFE1, butLTFE2,
                tvT1Percent, butE1, butE2, butE3, butE4, butE5, butDT1, butDT2, butDT3,
                butECC1, butECC2, butDO1, butDO2, butUC1, butUC2, butUC3, butUC4, butUC5, butS1,
                butS2, butS3, butS4, butS5, butOTRO1, butOTRO2, butOFT1, butOFT2, butCVC1, butCVC2,
                butCVC3, butRC1, butRC2, butRC3, butRC4, butI1, butI2, butI3,
                butHypo1, butHypo2, butHPABANK, tvT1Percent, btnNext)
        setListeners(*views)
    }

    /**
     * Takes View rather than Button so the percentage TextView can share the same registration
     * loop.
     */
    private fun setListeners(vararg buttons: View) {
        for (view in buttons) {
            view.setOnClickListener(this)
        }

    }

    /**
     * Dispatches on the clicked view's id; a null view or an id not listed falls through the when
     * and does nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.butBumper1 -> {

                // Pattern used by every group branch: the tapped button and its 1-based position
                // in the group go first, the group's other buttons are spread with *, then the
                // section's field gets its code. For bumper, undercarriage and suspension the code
                // equals the position, e.g. butBumper3 passes 3 and stores "3".
                val companion = UtilMethods
                val buttons = arrayOf(butBumper2, butBumper3, butBumper4, butBumper5)
                companion.setBackDrawable(butBumper1, 1, *buttons)
                strBumper = "1"
            }
            R.id.butBumper2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butBumper1, butBumper3, butBumper4, butBumper5)
                companion.setBackDrawable(butBumper2, 2, *buttons)
                strBumper = "2"
            }
            R.id.butBumper3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butBumper2, butBumper1, butBumper4, butBumper5)
                companion.setBackDrawable(butBumper3, 3, *buttons)
                strBumper = "3"

            }
            R.id.butBumper4 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butBumper2, butBumper3, butBumper1, butBumper5)
                companion.setBackDrawable(butBumper4, 4, *buttons)
                strBumper = "4"

            }
            R.id.butBumper5 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butBumper2, butBumper3, butBumper4, butBumper1)
                companion.setBackDrawable(butBumper5, 5, *buttons)
                strBumper = "5"

            }
            // Two-button group; its code feeds "leakage_hydralics_transmission" in makeJson.
            R.id.butLTFE1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butLTFE2)
                companion.setBackDrawable(butLTFE1, 1, *buttons)
                strLeakageHydraulics = "1"

            }
            R.id.butLTFE2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butLTFE1)
                companion.setBackDrawable(butLTFE2, 2, *buttons)
                strLeakageHydraulics = "2"

            }
            // Engine codes do not follow button position: E1 to E5 store "3", "2", "5", "1", "4".
            // For example tapping butE3 passes position 3 to UtilMethods but sends
            // engine_condition "5".
            R.id.butE1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butE2, butE3, butE4, butE5)
                companion.setBackDrawable(butE1, 1, *buttons)
                strEngine = "3"

            }
            R.id.butE2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butE1, butE3, butE4, butE5)
                companion.setBackDrawable(butE2, 2, *buttons)
                strEngine = "2"

            }
            R.id.butE3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butE2, butE1, butE4, butE5)
                companion.setBackDrawable(butE3, 3, *buttons)
                strEngine = "5"

            }
            R.id.butE4 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butE2, butE3, butE1, butE5)
                companion.setBackDrawable(butE4, 4, *buttons)
                strEngine = "1"

            }
            R.id.butE5 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butE2, butE3, butE4, butE1)
                companion.setBackDrawable(butE5, 5, *buttons)
                strEngine = "4"

            }
            // Drive train codes run opposite to position: DT1 stores "3", DT2 "2", DT3 "1", while
            // the position given to UtilMethods stays 1, 2, 3.
            R.id.butDT1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butDT2, butDT3)
                companion.setBackDrawable(butDT1, 1, *buttons)
                strDrive_train = "3"
            }
            R.id.butDT2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butDT1, butDT3)
                companion.setBackDrawable(butDT2, 2, *buttons)
                strDrive_train = "2"
            }
            R.id.butDT3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butDT2, butDT1)
                companion.setBackDrawable(butDT3, 3, *buttons)
                strDrive_train = "1"
            }
            // Also reversed: ECC1 stores "2" and ECC2 stores "1" for engine_component_condition.
            R.id.butECC1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butECC2)
                companion.setBackDrawable(butECC1, 1, *buttons)
                strEngine_compartment_condtion = "2"
            }
            R.id.butECC2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butECC1)
                companion.setBackDrawable(butECC2, 2, *buttons)
                strEngine_compartment_condtion = "1"
            }
            // Drive option codes match position, so DO1 sends drive_option "1".
            R.id.butDO1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butDO2)
                companion.setBackDrawable(butDO1, 1, *buttons)
                strDrive_options = "1"
            }
            R.id.butDO2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butDO1)
                companion.setBackDrawable(butDO2, 2, *buttons)
                strDrive_options = "2"
            }
            R.id.butUC1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butUC2, butUC3, butUC4, butUC5)
                companion.setBackDrawable(butUC1, 1, *buttons)
                strUnder_carriage = "1"
            }
            R.id.butUC2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butUC1, butUC3, butUC4, butUC5)
                companion.setBackDrawable(butUC2, 2, *buttons)
                strUnder_carriage = "2"
            }
            R.id.butUC3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butUC2, butUC1, butUC4, butUC5)
                companion.setBackDrawable(butUC3, 3, *buttons)
                strUnder_carriage = "3"
            }
            R.id.butUC4 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butUC2, butUC3, butUC1, butUC5)
                companion.setBackDrawable(butUC4, 4, *buttons)
                strUnder_carriage = "4"
            }
            R.id.butUC5 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butUC2, butUC3, butUC4, butUC1)
                companion.setBackDrawable(butUC5, 5, *buttons)
                strUnder_carriage = "5"
            }
            R.id.butS1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butS2, butS3, butS4, butS5)
                companion.setBackDrawable(butS1, 1, *buttons)
                strSuspension = "1"
            }
            R.id.butS2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butS1, butS3, butS4, butS5)
                companion.setBackDrawable(butS2, 2, *buttons)
                strSuspension = "2"
            }
            R.id.butS3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butS2, butS1, butS4, butS5)
                companion.setBackDrawable(butS3, 3, *buttons)
                strSuspension = "3"
            }
            R.id.butS4 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butS2, butS3, butS1, butS5)
                companion.setBackDrawable(butS4, 4, *buttons)
                strSuspension = "4"
            }
            R.id.butS5 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butS2, butS3, butS4, butS1)
                companion.setBackDrawable(butS5, 5, *buttons)
                strSuspension = "5"
            }
            // From this group on, the branches call setBackDrawableNew instead of setBackDrawable,
            // with the same argument order of chosen button, position, then siblings.
            R.id.butOTRO1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butOTRO2)
                companion.setBackDrawableNew(butOTRO1, 1, *buttons)
                // One tap fills two fields with the same code; only strOverall_tractor_rear_option
                // goes into makeJson, as "hydralic_connection_implements".
                strOverall_tractor_rear_option = "1"
                strVehicl_cranks = "1"
            }
            R.id.butOTRO2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butOTRO1)
                companion.setBackDrawableNew(butOTRO2, 2, *buttons)
                strOverall_tractor_rear_option = "2"
                strVehicl_cranks = "2"
            }
            R.id.butOFT1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butOFT2)
                companion.setBackDrawableNew(butOFT1, 1, *buttons)
                // Sent as "starts" in makeJson; codes follow position.
                strOverall_functionality_tests = "1"
            }
            R.id.butOFT2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butOFT1)
                companion.setBackDrawableNew(butOFT2, 2, *buttons)
                strOverall_functionality_tests = "2"
            }
            // Three-way choice for current vehicle condition; the stored code equals position 1 to
            // 3.
            R.id.butCVC1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butCVC2, butCVC3)
                companion.setBackDrawableNew(butCVC1, 1, *buttons)
                strCurrent_vehicle_condition = "1"

            }
            R.id.butCVC2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butCVC1, butCVC3)
                companion.setBackDrawableNew(butCVC2, 2, *buttons)
                strCurrent_vehicle_condition = "2"

            }
            R.id.butCVC3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butCVC2, butCVC1)
                companion.setBackDrawableNew(butCVC3, 3, *buttons)
                strCurrent_vehicle_condition = "3"

            }
            // Four RC status buttons; each stores its own position as the code, so butRC4 gives
            // rc_status "4".
            R.id.butRC1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butRC2, butRC3, butRC4)
                companion.setBackDrawableNew(butRC1, 1, *buttons)
                strRc_status = "1"

            }
            R.id.butRC2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butRC1, butRC3, butRC4)
                companion.setBackDrawableNew(butRC2, 2, *buttons)
                strRc_status = "2"

            }
            R.id.butRC3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butRC2, butRC1, butRC4)
                companion.setBackDrawableNew(butRC3, 3, *buttons)
                strRc_status = "3"

            }
            R.id.butRC4 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butRC2, butRC3, butRC1)
                companion.setBackDrawableNew(butRC4, 4, *buttons)
                strRc_status = "4"

            }
            // Insurance codes match position 1 to 3.
            R.id.butI1 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butI2, butI3)
                companion.setBackDrawableNew(butI1, 1, *buttons)
                strInsurance = "1"

            }
            R.id.butI2 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butI1, butI3)
                companion.setBackDrawableNew(butI2, 2, *buttons)
                strInsurance = "2"

            }
            R.id.butI3 -> {
                val companion = UtilMethods
                val buttons = arrayOf(butI2, butI1)
                companion.setBackDrawableNew(butI3, 3, *buttons)
                strInsurance = "3"

            }
            R.id.butHypo1 -> {
                // Showing the bank row here is what lets the inspector reach butHPABANK; the Next
                // check then requires a bank for this choice.
                llHPABANK.visibility = View.VISIBLE
                val companion = UtilMethods
                val buttons = arrayOf(butHypo2)
                companion.setBackDrawableNew(butHypo1, 1, *buttons)
                strHypothecation = "1"

            }
            R.id.butHypo2 -> {
                // Hiding the row does not clear butHPABANK's text; the branch for btnNext blanks
                // strHpa_bank for this choice instead.
                llHPABANK.visibility = View.GONE
                val companion = UtilMethods
                val buttons = arrayOf(butHypo1)
                companion.setBackDrawableNew(butHypo2, 2, *buttons)
                strHypothecation = "2"

            }
            // The bank is chosen through a dialog built from Util.getHpaBank and anchored to
            // butHPABANK; no field is set here, because Next reads the choice back from the
            // button's text.
            R.id.butHPABANK -> Util.setAlertDialog(butHPABANK, activity, "HPA Bank", Util.getHpaBank)
            // Same approach for the tyre percentage: the dialog offers strTyrePer and Next later
            // reads tvT1Percent's text.
            R.id.tvT1Percent -> Util.setAlertDialogSearch(tvT1Percent, context, activity, "Percentage", strTyrePer)
            R.id.btnNext -> {

                // Both texts are read at submit time, so whatever the views show when Next is
                // tapped is what gets validated and sent.
                strTyre1Percentage = tvT1Percent.text.toString()
                strHpa_bank = butHPABANK.text.toString()

                // All fifteen section values must be non-empty; any "" shows the same alert and
                // nothing is sent. HPA bank is not in this list because it is needed only for one
                // hypothecation answer.
                if (strBumper != "" && strOverall_tractor_rear_option != "" && strOverall_functionality_tests != ""
                        && strEngine != "" && strInsurance != "" && strCurrent_vehicle_condition != ""
                        && strEngine_compartment_condtion != "" && strRc_status != "" && strHypothecation != ""
                        && strTyre1Percentage != "" && strDrive_train != "" && strDrive_options != ""
                        && strUnder_carriage != "" && strSuspension != "" && strLeakageHydraulics != "") {
                    // Bank is required only when hypothecation is "1"; an empty bank text stops
                    // here with the alert and returns before any request is built.
                    if (strHypothecation == "1") {
                        if (strHpa_bank == "") {
                            Util.alertMessage(activity, "Please Select all fields")
                            return
                        }


                    } else if (strHypothecation == "2") {
                        // For hypothecation "2" any bank text left from an earlier choice is
                        // dropped, so hpa_bank goes out as "".
                        strHpa_bank = ""
                    }
                    // makeJson is built only after validation, so it always sees the final
                    // strHpa_bank and percentage text; lead_id is set again from
                    // Mainscreen.strLeadId before the call.
                    val json = makeJson()
                    // Passes the request with the "step3" tag and a new MyJobFragment; no result
                    // is handled in this method.
                    WebServicesCall.webCallNewFlow(activity, context, json?.put("lead_id", Mainscreen.strLeadId), "step3", MyJobFragment())
                } else {
                    Util.alertMessage(activity, "Please Select all fields")
                }


            }
        }

    }

    /**
     * Layout that supplies every id bound above; a missing id there would break ButterKnife
     * binding for this fragment.
     */
    override fun getViewIdToInflate(): Int {
        return R.layout.esskay_step_three_fe
    }

    /**
     * Builds the request from the current fields plus access token, lead id and category read
     * outside this class. Several keys differ from field names: tractor rear option goes out as
     * "hydralic_connection_implements", functionality tests as "starts", engine compartment as
     * "engine_component_condition". The percentage text is converted to its code, e.g. "50"
     * becomes tyre1_per "3"; text that is not one of strTyrePer passes the Next check but is sent
     * as "".
     */
    fun makeJson(): JSONObject? {
        return JSONObject()
                .put("access_token", Util.getstringvaluefromkey(context, "AccessToken"))
                .put("lead_id", Mainscreen.strLeadId)
                .put("vehi_category", Mainscreen.strCategory)
                .put("bumper", strBumper)
                .put("hydralic_connection_implements", strOverall_tractor_rear_option)
                .put("starts", strOverall_functionality_tests)
                .put("engine_condition", strEngine)
                .put("insurance", strInsurance)
                .put("current_vehi_condition", strCurrent_vehicle_condition)
                .put("engine_component_condition", strEngine_compartment_condtion)
                .put("rc_status", strRc_status)
                .put("hpa", strHypothecation)
                .put("hpa_bank", strHpa_bank)
                .put("tyre1_per", getTyrePerCode(strTyre1Percentage))
                .put("drive_train", strDrive_train)
                .put("drive_option", strDrive_options)
                .put("undercarriage", strUnder_carriage)
                .put("suspension", strSuspension)
                .put("leakage_hydralics_transmission", strLeakageHydraulics)
    }

    // Maps a tyre percentage to its code; unknown values give "".
    private fun getTyrePerCode(text: String): String {

        // Matching is exact on the string, so "75" gives "4" while "75%" or " 75" gives "".
        when (text) {
            "0" -> {
                return "1"
            }
            "25" -> {
                return "2"
            }
            "50" -> {
                return "3"
            }
            "75" -> {
                return "4"
            }
            "90" -> {
                return "5"
            }
        }
        return ""
    }

    /**
     * Returns the 1-based index of strMake in strTyre as text, e.g. "MRF" gives "1". The loop does
     * not stop at a match, so with duplicates the last one would win; an unknown make or ""
     * returns "".
     */
    private fun getTyreMake(strMake: String): String {
        var strTyre1Make = ""
        for (i in strTyre.indices) {
            if (strMake == strTyre[i]) {
                strTyre1Make = (i + 1).toString()
            }
        }
        return strTyre1Make

    }


}

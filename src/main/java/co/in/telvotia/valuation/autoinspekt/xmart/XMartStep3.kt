/*
 * Runs one step of a vehicle inspection form as an Android Fragment. It inflates the xmart_step_3
 * layout, binds its views with ButterKnife and sends every tap to a single onClick. Feature and
 * tyre questions are answered with buttons: each tap writes that button's number ("1" to "4") into
 * a string field. Body panels, lights, windshield, pillars and mirrors are picked through a search
 * dialog that is handed a label, and that label's text is read later. On Next, the labels and the
 * free-text box are copied into their fields, every required field is checked for emptiness, and
 * jsonMake builds the payload that is passed to WebServicesCall. Views must be bound in
 * onCreateView before initView or onClick touches them, and the binding is released in
 * onDestroyView.
 */
package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.Unbinder
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import butterknife.ButterKnife
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall
import co.`in`.telvotia.valuation.autoinspekt.fragment.MyJobFragment
import org.json.JSONObject

// Inspection step fragment: view bindings for the inspection screen, the unbinder,
// and the selected value of each inspection item.
// Holds the bound layout rows for the vehicle body sections and the string
// values kept for each inspection item.
// Views of the step 3 screen, bound by ButterKnife.
class XMartStep3 : Fragment(), View.OnClickListener {
    /**
     * Evaluated per instance from the runtime class, so here it reads "XMartStep3"; a subclass
     * would report its own name.
     *
     * Uses the runtime class, so a subclass logs under its own name.
     * The tag uses the runtime class name, so a subclass logs under its own name.
     */
    var TAG = javaClass.simpleName
    /**
     * Free-text box for anything the buttons do not cover. On Next its text is trimmed into
     * strOthers and sent as others_summary. It is the one answer the required check leaves out, so
     * it may stay empty.
     */
    @BindView(R.id.etOthersIfAny)
    lateinit var etOthersIfAny: EditText

    /**
     * Each selection string starts as an empty string rather than null, so it can be read or
     * concatenated before any assignment without a null check.
     *
     * Every answer starts as an empty string and is never null here, so each raw key is always
     * present in the payload, even for questions left unanswered.
     */
    var strStereo = ""
    /**
     * Apart from strOthers, every field from strStereo to strAirbags, plus strWheels and the tyre
     * fields further down, is written only by its button group in onClick. Each holds the tapped
     * button's number as text, so a two-button question ends up "1" or "2", and a later tap on
     * another button of the group overwrites the earlier answer.
     */
    var  strNo_keys= ""
    var  strReverse_park_assist= ""
    var  strPower_streering= ""
    var  strAlloy_wheels= ""
    var  strFog_lamp= ""
    var  strCentral_locking= ""
    var  strToolkit_jack= ""
    /**
     * Filled from etOthersIfAny when Next is tapped, not by a button, and sent under the key
     * others_summary rather than a key that follows its name.
     */
    var  strOthers= ""
    /**
     * Set by a four-button group (butTT1 to butTT4), so it can hold "1" to "4", unlike most
     * feature answers here, which have only two buttons.
     */
    var  strTubeless_tyres= ""
    var  strRear_wiper= ""
    var  strMusic_system= ""
    var  strFm_radio= ""
    var  strPower_window= ""
    var  strAirconditioner= ""
    var  strPow_aduj_seats= ""
    var  strKeyless_entry= ""
    var  strPadal_shifter= ""
    var  strElec_adjust_orvm= ""
    var  strRear_defogger= ""
    var  strSun_roof= ""
    var strAuto_climate_tech= ""
    var strLeather_seats= ""
    var strBluet_audiosystem= ""
    var strGps_nav= ""
    var strOdometer_status= ""
    /**
     * Set by a three-button group, so its value ranges from "1" to "3".
     */
    var strSeat_cover= ""
    var strDashboard= ""
    /**
     * Set by a four-button group, so its value ranges from "1" to "4".
     */
    var strAirbags= ""
    /**
     * From here to strMirrors the fields hold label text, not a button number. They stay empty
     * until Next copies each panel's TextView into them, and jsonMake converts them through a
     * UtilMethods getOption…XmartText call before they are sent.
     */
    var strFrontBumber= ""
    var strLHS_front_door_rusted_at_corner= ""
    var strFront_fender_rhs= ""
    var strFront_door_rhs= ""
    var strBack_door_rhs= ""
    var strBack_fender_rhs= ""
    /**
     * Copied from the tvBonnet label and sent under the key body_front, so its name does not match
     * the row it comes from.
     */
    var strBody_front= ""
    var strTail_gate= ""
    var strBumper_rear= ""
    var strFront_fender_lhs= ""
    var strFront_door_lhs= ""
    var strBack_door_lhs= ""
    var strBack_fender_lhs= ""
    var strFront_light= ""
    var strBack_light= ""
    var strWind_shield= ""
    var strPillers= ""
    var strMirrors= ""
    /**
     * Button answers again: strWheels has two buttons, while each tyre field below, spare
     * included, has four. jsonMake sends all of these raw, without any conversion.
     */
    var strWheels= ""
    var strTyre_front_left= ""
    var strTyre_front_right= ""
    var strTyre_rear_left= ""
    var strTyre_rear_right= ""
    var strSpare_tyre= ""

    /**
     * Assigned by ButterKnife.bind in onCreateView and released in onDestroyView. Because it is
     * lateinit, onDestroyView relies on onCreateView having run first on this instance.
     */
    lateinit var unBinder: Unbinder


    /**
     * Bound to the btnNext id, which is the id onClick matches. It is the only control that
     * validates the answers and sends the step.
     */
    @BindView(R.id.btnNext)
    lateinit var btNext: Button

    /**
     * Buttons come in groups that share a prefix. The trailing digit of each name is the value its
     * tap writes into the matching field, e.g. butKE2 sets strKeyless_entry to "2".
     */
    @BindView(R.id.butKE1)
    lateinit var butKE1: Button

    @BindView(R.id.butKE2)
    lateinit var butKE2: Button

    /**
     * The SR pair writes strSun_roof, sent as sun_roof.
     */
    @BindView(R.id.butSR1)
    lateinit var butSR1: Button

    @BindView(R.id.butSR2)
    lateinit var butSR2: Button

    /**
     * The RPS pair writes strReverse_park_assist. Do not confuse it with the PAS pair below, which
     * writes a different field.
     */
    @BindView(R.id.butRPS1)
    lateinit var butRPS1: Button
    @BindView(R.id.butRPS2)
    lateinit var butRPS2: Button

    @BindView(R.id.butSC1)
    lateinit var butSC1: Button
    @BindView(R.id.butSC2)
    lateinit var butSC2: Button
    /**
     * Third seat-cover button. The SC group has three members, so each tap passes the other two to
     * UtilMethods.setBackDrawableNew.
     */
    @BindView(R.id.butSC3)
    lateinit var butSC3: Button

    /**
     * The DB pair writes strDashboard, sent as dashboard.
     */
    @BindView(R.id.butDB1)
    lateinit var butDB1: Button
    @BindView(R.id.butDB2)
    lateinit var butDB2: Button

    /**
     * The TKJ pair writes strToolkit_jack.
     */
    @BindView(R.id.butTKJ1)
    lateinit var butTKJ1: Button
    @BindView(R.id.butTKJ2)
    lateinit var butTKJ2: Button

    /**
     * The ACT pair writes strAuto_climate_tech.
     */
    @BindView(R.id.butACT1)
    lateinit var butACT1: Button
    @BindView(R.id.butACT2)
    lateinit var butACT2: Button

    @BindView(R.id.butLS1)
    lateinit var butLS1: Button
    @BindView(R.id.butLS2)
    lateinit var butLS2: Button

    /**
     * The GPS pair writes strGps_nav, sent as gps_nav.
     */
    @BindView(R.id.butGPS1)
    lateinit var butGPS1: Button
    @BindView(R.id.butGPS2)
    lateinit var butGPS2: Button

    /**
     * The S pair writes strStereo, the first answer added to the payload after the lead fields.
     */
    @BindView(R.id.butS1)
    lateinit var butS1: Button
    @BindView(R.id.butS2)
    lateinit var butS2: Button

    /**
     * The O pair writes strOdometer_status, not an "others" answer; the free-text others field
     * comes from etOthersIfAny.
     */
    @BindView(R.id.butO1)
    lateinit var butO1: Button
    @BindView(R.id.butO2)
    lateinit var butO2: Button

    @BindView(R.id.butFMR1)
    lateinit var butFMR1: Button
    @BindView(R.id.butFMR2)
    lateinit var butFMR2: Button

    /**
     * Spare-tyre group of four, writing strSpare_tyre with "1" to "4".
     */
    @BindView(R.id.butST1)
    lateinit var butST1: Button
    @BindView(R.id.butST2)
    lateinit var butST2: Button
    @BindView(R.id.butST3)
    lateinit var butST3: Button
    @BindView(R.id.butST4)
    lateinit var butST4: Button

    @BindView(R.id.butPW1)
    lateinit var butPW1: Button
    @BindView(R.id.butPW2)
    lateinit var butPW2: Button

    @BindView(R.id.butAC1)
    lateinit var butAC1: Button
    @BindView(R.id.butAC2)
    lateinit var butAC2: Button

    /**
     * The PS pair writes strPower_streering. PSTR, further down, writes strPadal_shifter instead.
     */
    @BindView(R.id.butPS1)
    lateinit var butPS1: Button
    @BindView(R.id.butPS2)
    lateinit var butPS2: Button

    /**
     * Airbag group of four. Each tap passes the three other AB buttons along with its own number.
     */
    @BindView(R.id.butAB1)
    lateinit var butAB1: Button
    @BindView(R.id.butAB2)
    lateinit var butAB2: Button
    @BindView(R.id.butAB3)
    lateinit var butAB3: Button
    @BindView(R.id.butAB4)
    lateinit var butAB4: Button

    @BindView(R.id.butCL1)
    lateinit var butCL1: Button
    @BindView(R.id.butCL2)
    lateinit var butCL2: Button

    /**
     * Each wheel position (TFL, TFR, TRL, TRR) has its own four-button group writing its own tyre
     * field, so the four tyres are answered independently.
     */
    @BindView(R.id.butTFL1)
    lateinit var butTFL1: Button
    @BindView(R.id.butTFL2)
    lateinit var butTFL2: Button
    @BindView(R.id.butTFL3)
    lateinit var butTFL3: Button
    @BindView(R.id.butTFL4)
    lateinit var butTFL4: Button

    @BindView(R.id.butTFR1)
    lateinit var butTFR1: Button
    @BindView(R.id.butTFR2)
    lateinit var butTFR2: Button
    @BindView(R.id.butTFR3)
    lateinit var butTFR3: Button
    @BindView(R.id.butTFR4)
    lateinit var butTFR4: Button

    @BindView(R.id.butTRL1)
    lateinit var butTRL1: Button
    @BindView(R.id.butTRL2)
    lateinit var butTRL2: Button
    @BindView(R.id.butTRL3)
    lateinit var butTRL3: Button
    @BindView(R.id.butTRL4)
    lateinit var butTRL4: Button

    @BindView(R.id.butTRR1)
    lateinit var butTRR1: Button
    @BindView(R.id.butTRR2)
    lateinit var butTRR2: Button
    @BindView(R.id.butTRR3)
    lateinit var butTRR3: Button
    @BindView(R.id.butTRR4)
    lateinit var butTRR4: Button

    @BindView(R.id.butTT1)
    lateinit var butTT1: Button
    @BindView(R.id.butTT2)
    lateinit var butTT2: Button
    @BindView(R.id.butTT3)
    lateinit var butTT3: Button
    @BindView(R.id.butTT4)
    lateinit var butTT4: Button

    /**
     * The BIAS pair writes strBluet_audiosystem, sent as bluet_audiosystem.
     */
    @BindView(R.id.butBIAS1)
    lateinit var butBIAS1: Button
    @BindView(R.id.butBIAS2)
    lateinit var butBIAS2: Button

    /**
     * The NOK pair writes strNo_keys, sent as no_keys.
     */
    @BindView(R.id.butNOK1)
    lateinit var butNOK1: Button
    @BindView(R.id.butNOK2)
    lateinit var butNOK2: Button

    @BindView(R.id.butRW1)
    lateinit var butRW1: Button
    @BindView(R.id.butRW2)
    lateinit var butRW2: Button

    /**
     * The FL pair writes strFog_lamp; it has nothing to do with the front-left tyre group TFL.
     */
    @BindView(R.id.butFL1)
    lateinit var butFL1: Button
    @BindView(R.id.butFL2)
    lateinit var butFL2: Button

    @BindView(R.id.butRD1)
    lateinit var butRD1: Button
    @BindView(R.id.butRD2)
    lateinit var butRD2: Button

    /**
     * The PAS pair writes strPow_aduj_seats. Reverse park assist uses the RPS pair instead.
     */
    @BindView(R.id.butPAS1)
    lateinit var butPAS1: Button
    @BindView(R.id.butPAS2)
    lateinit var butPAS2: Button

    @BindView(R.id.butAW1)
    lateinit var butAW1: Button
    @BindView(R.id.butAW2)
    lateinit var butAW2: Button

    /**
     * The EAO pair writes strElec_adjust_orvm.
     */
    @BindView(R.id.butEAO1)
    lateinit var butEAO1: Button
    @BindView(R.id.butEAO2)
    lateinit var butEAO2: Button

    /**
     * The W pair writes strWheels, which has two options, unlike the four-option tyre groups.
     */
    @BindView(R.id.butW1)
    lateinit var butW1: Button
    @BindView(R.id.butW2)
    lateinit var butW2: Button

    /**
     * The PSTR pair writes strPadal_shifter.
     */
    @BindView(R.id.butPSTR1)
    lateinit var butPSTR1: Button
    @BindView(R.id.butPSTR2)
    lateinit var butPSTR2: Button

    @BindView(R.id.butMS1)
    lateinit var butMS1: Button
    @BindView(R.id.butMS2)
    lateinit var butMS2: Button

    /**
     * Tappable panel rows. Each opens a search dialog through Util.setAlertDialogSearch with the
     * panel's title and an option list, and the chosen answer is later read from the matching tv
     * label, not from this row.
     */
    @BindView(R.id.llFrontBumper)
    lateinit var llFrontBumper: LinearLayout

    @BindView(R.id.llFrontFenderLHS)
    lateinit var llFrontFenderLHS: LinearLayout

    @BindView(R.id.llFrontDoorLHS)
    lateinit var llFrontDoorLHS: LinearLayout

    @BindView(R.id.llBackDoorLHS)
    lateinit var llBackDoorLHS: LinearLayout

    @BindView(R.id.llBackFenderLHS)
    lateinit var llBackFenderLHS: LinearLayout

    /**
     * The bonnet row feeds tvBonnet, whose text is sent as body_front.
     */
    @BindView(R.id.llBonnet)
    lateinit var llBonnet: LinearLayout

    @BindView(R.id.llTailGate)
    lateinit var llTailGate: LinearLayout

    @BindView(R.id.llBackBumper)
    lateinit var llBackBumper: LinearLayout

    /**
     * The RHS rows work like the LHS ones and use the same options1XMart list.
     */
    @BindView(R.id.llFrontFenderRHS)
    lateinit var llFrontFenderRHS: LinearLayout

    @BindView(R.id.llFrontDoorRHS)
    lateinit var llFrontDoorRHS: LinearLayout

    @BindView(R.id.llBackDoorRHS)
    lateinit var llBackDoorRHS: LinearLayout

    @BindView(R.id.llBackFenderRHS)
    lateinit var llBackFenderRHS: LinearLayout



    /**
     * Lights, windshield, pillars and mirrors use other option lists than the body panels:
     * options2XMart for both lights and for mirrors, options3XMart for the windshield and
     * options4XMart for pillars.
     */
    @BindView(R.id.llFrontLight)
    lateinit var llFrontLight: LinearLayout

    @BindView(R.id.llBackLight)
    lateinit var llBackLight: LinearLayout

    @BindView(R.id.llWindShield)
    lateinit var llWindShield: LinearLayout

    @BindView(R.id.llPillars)
    lateinit var llPillars: LinearLayout

    @BindView(R.id.llMirrors)
    lateinit var llMirrors: LinearLayout

    /**
     * Row for the LHS front door corner. It is one of only two rows that also hand their select
     * and tick images to the dialog.
     */
    @BindView(R.id.llLHS_Front_Door_Rusted_At_Corner)
    lateinit var llLHS_Front_Door_Rusted_At_Corner: LinearLayout


    /**
     * Only this row and the front bumper row have tick and select images. onClick passes them to
     * the longer setAlertDialogSearch call, while every other row passes the label alone.
     */
    @BindView(R.id.ivTickLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivTickLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivSelectLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivSelectLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivTickFrontBumper)
    lateinit var ivTickFrontBumper: ImageView
    @BindView(R.id.ivSelectFrontBumper)
    lateinit var ivSelectFrontBumper: ImageView

    /**
     * Each tv label is read with text.toString() when Next is tapped. Its text at that moment is
     * the panel's answer, and an empty label makes the required check fail.
     */
    @BindView(R.id.tvFrontBumper)
    lateinit var tvFrontBumper: TextView

    @BindView(R.id.tvLHS_Front_Door_Rusted_At_Corner)
    lateinit var tvLHS_Front_Door_Rusted_At_Corner: TextView

    @BindView(R.id.tvFrontFenderLHS)
    lateinit var tvFrontFenderLHS: TextView

    @BindView(R.id.tvBackDoorLHS)
    lateinit var tvBackDoorLHS: TextView

    @BindView(R.id.tvBackFenderLHS)
    lateinit var tvBackFenderLHS: TextView

    @BindView(R.id.tvBonnet)
    lateinit var tvBonnet: TextView

    @BindView(R.id.tvTailGate)
    lateinit var tvTailGate: TextView

    @BindView(R.id.tvBackBumper)
    lateinit var tvBackBumper: TextView

    @BindView(R.id.tvFrontFenderRHS)
    lateinit var tvFrontFenderRHS: TextView

    @BindView(R.id.tvFrontDoorRHS)
    lateinit var tvFrontDoorRHS: TextView

    @BindView(R.id.tvBackDoorRHS)
    lateinit var tvBackDoorRHS: TextView

    @BindView(R.id.tvBackFenderRHS)
    lateinit var tvBackFenderRHS: TextView

    /**
     * Declared after the RHS labels but used like the other LHS labels. ButterKnife binds each
     * field by its id, so the order of declaration does not matter.
     */
    @BindView(R.id.tvFrontDoorLHS)
    lateinit var tvFrontDoorLHS: TextView

    @BindView(R.id.tvFrontLight)
    lateinit var tvFrontLight: TextView

    @BindView(R.id.tvBackLight)
    lateinit var tvBackLight: TextView

    @BindView(R.id.tvWindShield)
    lateinit var tvWindShield: TextView

    @BindView(R.id.tvPillars)
    lateinit var tvPillars: TextView

    @BindView(R.id.tvMirrors)
    lateinit var tvMirrors: TextView


    /**
     * Only logs. Nothing is restored from savedInstanceState, so answers kept in the fields last
     * only as long as this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged before and after inflation and binding, with the current time appended straight
        // after the text, so the difference between the two numbers is the milliseconds spent,
        // e.g. 1000 and 1042 mean 42 ms.
        Log.i(TAG, "onCreateView" + System.currentTimeMillis())

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        val view = inflater.inflate(R.layout.xmart_step_3, container, false)
        // Binding must come before initView, because initView reads lateinit view fields that are
        // only assigned here; reversing the two would throw an
        // UninitializedPropertyAccessException.
        unBinder = ButterKnife.bind(this, view)

        initView(view)
        Log.i(TAG, "onCreateView" + System.currentTimeMillis())
        return view
    }

    // Attaches this fragment as the click listener of every car-part layout and option button.
    private fun initView(view: View) {
        // Each id registered here needs a branch in onClick. A view left out of this list never
        // reaches onClick, and a registered view with no branch is ignored by the when.
        llFrontBumper.setOnClickListener(this)
        llLHS_Front_Door_Rusted_At_Corner.setOnClickListener(this)
        llFrontFenderRHS.setOnClickListener(this)
        llFrontDoorRHS.setOnClickListener(this)
        llBackDoorRHS.setOnClickListener(this)
        llBackFenderRHS.setOnClickListener(this)
        llBonnet.setOnClickListener(this)
        llTailGate.setOnClickListener(this)
        llBackBumper.setOnClickListener(this)
        llFrontFenderLHS.setOnClickListener(this)
        llFrontDoorLHS.setOnClickListener(this)
        llBackDoorLHS.setOnClickListener(this)
        llBackFenderLHS.setOnClickListener(this)
        llFrontLight.setOnClickListener(this)
        llBackLight.setOnClickListener(this)
        llWindShield.setOnClickListener(this)
        llPillars.setOnClickListener(this)
        llMirrors.setOnClickListener(this)
        butS1.setOnClickListener(this)
        butS2.setOnClickListener(this)
        butNOK1.setOnClickListener(this)
        butNOK2.setOnClickListener(this)
        butRPS1.setOnClickListener(this)
        butRPS2.setOnClickListener(this)
        butPS1.setOnClickListener(this)
        butPS2.setOnClickListener(this)
        butAW1.setOnClickListener(this)
        butAW2.setOnClickListener(this)
        butFL1.setOnClickListener(this)
        butFL2.setOnClickListener(this)
        butCL1.setOnClickListener(this)
        butCL2.setOnClickListener(this)
        butTKJ1.setOnClickListener(this)
        butTKJ2.setOnClickListener(this)
        butTT1.setOnClickListener(this)
        butTT2.setOnClickListener(this)
        butTT3.setOnClickListener(this)
        butTT4.setOnClickListener(this)
        butRW1.setOnClickListener(this)
        butRW2.setOnClickListener(this)
        butMS1.setOnClickListener(this)
        butMS2.setOnClickListener(this)
        butFMR1.setOnClickListener(this)
        butFMR2.setOnClickListener(this)
        butPW1.setOnClickListener(this)
        butPW2.setOnClickListener(this)
        butAC1.setOnClickListener(this)
        butAC2.setOnClickListener(this)
        butPAS1.setOnClickListener(this)
        butPAS2.setOnClickListener(this)
        butKE1.setOnClickListener(this)
        butKE2.setOnClickListener(this)
        butPSTR1.setOnClickListener(this)
        butPSTR2.setOnClickListener(this)
        butEAO1.setOnClickListener(this)
        butEAO2.setOnClickListener(this)
        butRD1.setOnClickListener(this)
        butRD2.setOnClickListener(this)
        butSR1.setOnClickListener(this)
        butSR2.setOnClickListener(this)
        butACT1.setOnClickListener(this)
        butACT2.setOnClickListener(this)
        butLS1.setOnClickListener(this)
        butLS2.setOnClickListener(this)
        butBIAS1.setOnClickListener(this)
        butBIAS2.setOnClickListener(this)
        butGPS1.setOnClickListener(this)
        butGPS2.setOnClickListener(this)
        butO1.setOnClickListener(this)
        butO2.setOnClickListener(this)
        butSC1.setOnClickListener(this)
        butSC2.setOnClickListener(this)
        butSC3.setOnClickListener(this)
        butDB1.setOnClickListener(this)
        butDB2.setOnClickListener(this)
        butAB1.setOnClickListener(this)
        butAB2.setOnClickListener(this)
        butAB3.setOnClickListener(this)
        butAB4.setOnClickListener(this)
        butW1.setOnClickListener(this)
        butW2.setOnClickListener(this)
        butTFL1.setOnClickListener(this)
        butTFL2.setOnClickListener(this)
        butTFL3.setOnClickListener(this)
        butTFL4.setOnClickListener(this)
        butTFR1.setOnClickListener(this)
        butTFR2.setOnClickListener(this)
        butTFR3.setOnClickListener(this)
        butTFR4.setOnClickListener(this)
        butTRL1.setOnClickListener(this)
        butTRL2.setOnClickListener(this)
        butTRL3.setOnClickListener(this)
        butTRL4.setOnClickListener(this)
        butTRR1.setOnClickListener(this)
        butTRR2.setOnClickListener(this)
        butTRR3.setOnClickListener(this)
        butTRR4.setOnClickListener(this)
        butST1.setOnClickListener(this)
        butST2.setOnClickListener(this)
        butST3.setOnClickListener(this)
        butST4.setOnClickListener(this)
        // Registered last, but order does not matter, because clicks are delivered one at a time
        // on the main thread.
        btNext.setOnClickListener(this)
    }

    private var strUnderbody_chasis = ""
    private var strFinalScoring = ""
    private var strFinal_image = ""
    private var strEstimation = ""
    private var strExpert_Remark = ""

    override fun onDestroyView() {
        // Unbinding runs before super.onDestroyView. The view fields must not be used after this
        // until the next onCreateView binds them again.
        unBinder.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Only logs, after the superclass has finished its own teardown.
        super.onDestroy()
        Log.i(TAG, "onDestroy")

    }

    // Gathers the step's inspection fields into one request payload.
    fun jsonMake(): JSONObject {
        // Chained put works because JSONObject.put returns the same object. The token is read
        // through context, so call this only while the fragment is attached. Button answers go out
        // raw ("1" to "4"). Label answers pass through getOption1XmartText for body panels,
        // getOption2XmartText for lights and mirrors, getOption3XmartText for the windshield and
        // getOption4XmartText for pillars, matching the list each dialog was opened with. A null
        // value from Mainscreen would make JSONObject drop that key instead of storing it.
        return JSONObject()
            .put("access_token", Util.getstringvaluefromkey(context, "AccessToken"))
            .put("lead_id", Mainscreen.strLeadId)
            .put("vehi_category", Mainscreen.strCategory)
            .put("stereo", strStereo)
            .put("no_keys", strNo_keys)
            .put("reverse_park_assist", strReverse_park_assist)
            .put("power_streering", strPower_streering)
            .put("alloy_wheels", strAlloy_wheels)
            .put("fog_lamp", strFog_lamp)
            .put("central_locking", strCentral_locking)
            .put("toolkit_jack", strToolkit_jack)
            .put("others_summary", strOthers)
            .put("tubeless_tyres", strTubeless_tyres)
            .put("rear_wiper", strRear_wiper)
            .put("music_system", strMusic_system)
            .put("fm_radio", strFm_radio)
            .put("power_window", strPower_window)
            .put("airconditioner", strAirconditioner)
            .put("pow_aduj_seats", strPow_aduj_seats)
            .put("keyless_entry", strKeyless_entry)
            .put("padal_shifter", strPadal_shifter)
            .put("elec_adjust_orvm", strElec_adjust_orvm)
            .put("rear_defogger", strRear_defogger)
            .put("sun_roof", strSun_roof)
            .put("auto_climate_tech", strAuto_climate_tech)
            .put("leather_seats", strLeather_seats)
            .put("bluet_audiosystem", strBluet_audiosystem)
            .put("gps_nav", strGps_nav)
            .put("odometer_status", strOdometer_status)
            .put("seat_cover", strSeat_cover)
            .put("dashboard", strDashboard)
            .put("airbags", strAirbags)
            .put("front_bumper", UtilMethods.getOption1XmartText(strFrontBumber))
            .put("lhs_front_door_rusted_at_corner", UtilMethods.getOption1XmartText(strLHS_front_door_rusted_at_corner))
            .put("front_fender_rhs", UtilMethods.getOption1XmartText(strFront_fender_rhs))
            .put("front_door_rhs", UtilMethods.getOption1XmartText(strFront_door_rhs))
            .put("back_door_rhs", UtilMethods.getOption1XmartText(strBack_door_rhs))
            .put("back_fender_rhs", UtilMethods.getOption1XmartText(strBack_fender_rhs))
            .put("body_front", UtilMethods.getOption1XmartText(strBody_front))
            .put("tail_gate", UtilMethods.getOption1XmartText(strTail_gate))
            .put("bumper_rear", UtilMethods.getOption1XmartText(strBumper_rear))
            .put("front_fender_lhs", UtilMethods.getOption1XmartText(strFront_fender_lhs))
            .put("front_door_lhs", UtilMethods.getOption1XmartText(strFront_door_lhs))
            .put("back_door_lhs", UtilMethods.getOption1XmartText(strBack_door_lhs))
            .put("back_fender_lhs", UtilMethods.getOption1XmartText(strBack_fender_lhs))
            .put("front_light", UtilMethods.getOption2XmartText(strFront_light))
            .put("back_light", UtilMethods.getOption2XmartText(strBack_light))
            .put("wind_shield", UtilMethods.getOption3XmartText(strWind_shield))
            .put("pillers", UtilMethods.getOption4XmartText(strPillers))
            .put("mirrors", UtilMethods.getOption2XmartText(strMirrors))
            .put("wheels", strWheels)
            .put("tyre_front_left", strTyre_front_left)
            .put("tyre_front_right", strTyre_front_right)
            .put("tyre_rear_left", strTyre_rear_left)
            .put("tyre_rear_right", strTyre_rear_right)
            .put("spare_tyre", strSpare_tyre)

    }

    /**
     * A button marks its own answer in its group and greys the others; the answer is its position
     * in the group, from "1". A panel row opens the condition list for its panel and shows the
     * choice in its label. btNext reads the labels into the answers jsonMake sends, checks that
     * every answer is given and sends them.
     */
    override fun onClick(v: View) {
        // The when matches on the view id alone, so an id without a branch does nothing. btnNext
        // is the only branch that can leave early.
        when (v.id) {
            // Pattern for every button branch: e.g. tapping butS1 hands butS1, the number 1 and
            // its partner butS2 to setBackDrawableNew, then stores "1" in strStereo. Each branch
            // keeps the number passed equal to the string stored.
            R.id.butS1 -> {
                UtilMethods.setBackDrawableNew(butS1, 1, butS2)
                strStereo = "1"
            }
            R.id.butS2 -> {
                UtilMethods.setBackDrawableNew(butS2, 2, butS1)
                strStereo = "2"
            }
            R.id.butNOK1 -> {
                UtilMethods.setBackDrawableNew(butNOK1, 1, butNOK2)
                strNo_keys = "1"
            }
            R.id.butNOK2 -> {
                UtilMethods.setBackDrawableNew(butNOK2, 2, butNOK1)
                strNo_keys = "2"
            }
            R.id.butRPS1 -> {
                UtilMethods.setBackDrawableNew(butRPS1, 1, butRPS2)
                strReverse_park_assist = "1"
            }
            R.id.butRPS2 -> {
                UtilMethods.setBackDrawableNew(butRPS2, 2, butRPS1)
                strReverse_park_assist = "2"
            }
            // PS writes strPower_streering. Keep it apart from PSTR, which writes
            // strPadal_shifter.
            R.id.butPS1 -> {
                UtilMethods.setBackDrawableNew(butPS1, 1, butPS2)
                strPower_streering = "1"
            }
            R.id.butPS2 -> {
                UtilMethods.setBackDrawableNew(butPS2, 2, butPS1)
                strPower_streering = "2"
            }
            R.id.butAW1 -> {
                UtilMethods.setBackDrawableNew(butAW1, 1, butAW2)
                strAlloy_wheels = "1"
            }
            R.id.butAW2 -> {
                UtilMethods.setBackDrawableNew(butAW2, 2, butAW1)
                strAlloy_wheels = "2"
            }
            R.id.butFL1 -> {
                UtilMethods.setBackDrawableNew(butFL1, 1, butFL2)
                strFog_lamp = "1"
            }
            R.id.butFL2 -> {
                UtilMethods.setBackDrawableNew(butFL2, 2, butFL1)
                strFog_lamp = "2"
            }
            R.id.butCL1 -> {
                UtilMethods.setBackDrawableNew(butCL1, 1, butCL2)
                strCentral_locking = "1"
            }
            R.id.butCL2 -> {
                UtilMethods.setBackDrawableNew(butCL2, 2, butCL1)
                strCentral_locking = "2"
            }
            R.id.butTKJ1 -> {
                UtilMethods.setBackDrawableNew(butTKJ1, 1, butTKJ2)
                strToolkit_jack = "1"
            }
            R.id.butTKJ2 -> {
                UtilMethods.setBackDrawableNew(butTKJ2, 2, butTKJ1)
                strToolkit_jack = "2"
            }
            // Four-way group: the tapped button is passed first with its number, followed by the
            // other three in ascending order, e.g. butTT3 passes 3 with butTT1, butTT2 and butTT4.
            R.id.butTT1 -> {
                UtilMethods.setBackDrawableNew(butTT1, 1, butTT2, butTT3, butTT4)
                strTubeless_tyres = "1"
            }
            R.id.butTT2 -> {
                UtilMethods.setBackDrawableNew(butTT2, 2, butTT1, butTT3, butTT4)
                strTubeless_tyres = "2"
            }
            R.id.butTT3 -> {
                UtilMethods.setBackDrawableNew(butTT3, 3, butTT1, butTT2, butTT4)
                strTubeless_tyres = "3"
            }
            R.id.butTT4 -> {
                UtilMethods.setBackDrawableNew(butTT4, 4, butTT1, butTT2, butTT3)
                strTubeless_tyres = "4"
            }
            R.id.butRW1 -> {
                UtilMethods.setBackDrawableNew(butRW1, 1, butRW2)
                strRear_wiper = "1"
            }
            R.id.butRW2 -> {
                UtilMethods.setBackDrawableNew(butRW2, 2, butRW1)
                strRear_wiper = "2"
            }
            R.id.butMS1 -> {
                UtilMethods.setBackDrawableNew(butMS1, 1, butMS2)
                strMusic_system = "1"
            }
            R.id.butMS2 -> {
                UtilMethods.setBackDrawableNew(butMS2, 2, butMS1)
                strMusic_system = "2"
            }
            R.id.butFMR1 -> {
                UtilMethods.setBackDrawableNew(butFMR1, 1, butFMR2)
                strFm_radio = "1"
            }
            R.id.butFMR2 -> {
                UtilMethods.setBackDrawableNew(butFMR2, 2, butFMR1)
                strFm_radio = "2"
            }
            R.id.butPW1 -> {
                UtilMethods.setBackDrawableNew(butPW1, 1, butPW2)
                strPower_window = "1"
            }
            R.id.butPW2 -> {
                UtilMethods.setBackDrawableNew(butPW2, 2, butPW1)
                strPower_window = "2"
            }
            R.id.butAC1 -> {
                UtilMethods.setBackDrawableNew(butAC1, 1, butAC2)
                strAirconditioner = "1"
            }
            R.id.butAC2 -> {
                UtilMethods.setBackDrawableNew(butAC2, 2, butAC1)
                strAirconditioner = "2"
            }
            // PAS writes strPow_aduj_seats; reverse park assist is the RPS pair handled above.
            R.id.butPAS1 -> {
                UtilMethods.setBackDrawableNew(butPAS1, 1, butPAS2)
                strPow_aduj_seats = "1"
            }
            R.id.butPAS2 -> {
                UtilMethods.setBackDrawableNew(butPAS2, 2, butPAS1)
                strPow_aduj_seats = "2"
            }
            R.id.butKE1 -> {
                UtilMethods.setBackDrawableNew(butKE1, 1, butKE2)
                strKeyless_entry = "1"
            }
            R.id.butKE2 -> {
                UtilMethods.setBackDrawableNew(butKE2, 2, butKE1)
                strKeyless_entry = "2"
            }
            R.id.butPSTR1 -> {
                UtilMethods.setBackDrawableNew(butPSTR1, 1, butPSTR2)
                strPadal_shifter = "1"
            }
            R.id.butPSTR2 -> {
                UtilMethods.setBackDrawableNew(butPSTR2, 2, butPSTR1)
                strPadal_shifter = "2"
            }
            R.id.butEAO1 -> {
                UtilMethods.setBackDrawableNew(butEAO1, 1, butEAO2)
                strElec_adjust_orvm = "1"
            }
            R.id.butEAO2 -> {
                UtilMethods.setBackDrawableNew(butEAO2, 2, butEAO1)
                strElec_adjust_orvm = "2"
            }
            R.id.butRD1 -> {
                UtilMethods.setBackDrawableNew(butRD1, 1, butRD2)
                strRear_defogger = "1"
            }
            R.id.butRD2 -> {
                UtilMethods.setBackDrawableNew(butRD2, 2, butRD1)
                strRear_defogger = "2"
            }
            R.id.butSR1 -> {
                UtilMethods.setBackDrawableNew(butSR1, 1, butSR2)
                strSun_roof = "1"
            }
            R.id.butSR2 -> {
                UtilMethods.setBackDrawableNew(butSR2, 2, butSR1)
                strSun_roof = "2"
            }
            R.id.butACT1 -> {
                UtilMethods.setBackDrawableNew(butACT1, 1, butACT2)
                strAuto_climate_tech = "1"
            }
            R.id.butACT2 -> {
                UtilMethods.setBackDrawableNew(butACT2, 2, butACT1)
                strAuto_climate_tech = "2"
            }
            R.id.butLS1 -> {
                UtilMethods.setBackDrawableNew(butLS1, 1, butLS2)
                strLeather_seats = "1"
            }
            R.id.butLS2 -> {
                UtilMethods.setBackDrawableNew(butLS2, 2, butLS1)
                strLeather_seats = "2"
            }
            R.id.butBIAS1 -> {
                UtilMethods.setBackDrawableNew(butBIAS1, 1, butBIAS2)
                strBluet_audiosystem = "1"
            }
            R.id.butBIAS2 -> {
                UtilMethods.setBackDrawableNew(butBIAS2, 2, butBIAS1)
                strBluet_audiosystem = "2"
            }
            R.id.butGPS1 -> {
                UtilMethods.setBackDrawableNew(butGPS1, 1, butGPS2)
                strGps_nav = "1"
            }
            R.id.butGPS2 -> {
                UtilMethods.setBackDrawableNew(butGPS2, 2, butGPS1)
                strGps_nav = "2"
            }
            R.id.butO1 -> {
                UtilMethods.setBackDrawableNew(butO1, 1, butO2)
                strOdometer_status = "1"
            }
            R.id.butO2 -> {
                UtilMethods.setBackDrawableNew(butO2, 2, butO1)
                strOdometer_status = "2"
            }
            // Three-way group: each seat-cover button passes its two siblings, so the value ranges
            // from "1" to "3".
            R.id.butSC1 -> {
                UtilMethods.setBackDrawableNew(butSC1, 1, butSC2, butSC3)
                strSeat_cover = "1"
            }
            R.id.butSC2 -> {
                UtilMethods.setBackDrawableNew(butSC2, 2, butSC1, butSC3)
                strSeat_cover = "2"
            }
            R.id.butSC3 -> {
                UtilMethods.setBackDrawableNew(butSC3, 3, butSC1, butSC2)
                strSeat_cover = "3"
            }
            R.id.butDB1 -> {
                UtilMethods.setBackDrawableNew(butDB1, 1, butDB2)
                strDashboard = "1"
            }
            R.id.butDB2 -> {
                UtilMethods.setBackDrawableNew(butDB2, 2, butDB1)
                strDashboard = "2"
            }
            // Airbags follow the four-way pattern, storing "1" to "4" in strAirbags.
            R.id.butAB1 -> {
                UtilMethods.setBackDrawableNew(butAB1, 1, butAB2, butAB3, butAB4)
                strAirbags = "1"
            }
            R.id.butAB2 -> {
                UtilMethods.setBackDrawableNew(butAB2, 2, butAB1, butAB3, butAB4)
                strAirbags = "2"
            }
            R.id.butAB3 -> {
                UtilMethods.setBackDrawableNew(butAB3, 3, butAB1, butAB2, butAB4)
                strAirbags = "3"
            }
            R.id.butAB4 -> {
                UtilMethods.setBackDrawableNew(butAB4, 4, butAB1, butAB2, butAB3)
                strAirbags = "4"
            }
            // Wheels are a plain pair, unlike the four-option tyre groups that follow.
            R.id.butW1 -> {
                UtilMethods.setBackDrawableNew(butW1, 1, butW2)
                strWheels = "1"
            }
            R.id.butW2 -> {
                UtilMethods.setBackDrawableNew(butW2, 2, butW1)
                strWheels = "2"
            }
            // Front-left tyre group. TFR, TRL and TRR below repeat this exactly for their own
            // fields.
            R.id.butTFL1 -> {
                UtilMethods.setBackDrawableNew(butTFL1, 1, butTFL2, butTFL3, butTFL4)
                strTyre_front_left = "1"
            }
            R.id.butTFL2 -> {
                UtilMethods.setBackDrawableNew(butTFL2, 2, butTFL1, butTFL3, butTFL4)
                strTyre_front_left = "2"
            }
            R.id.butTFL3 -> {
                UtilMethods.setBackDrawableNew(butTFL3, 3, butTFL1, butTFL2, butTFL4)
                strTyre_front_left = "3"
            }
            R.id.butTFL4 -> {
                UtilMethods.setBackDrawableNew(butTFL4, 4, butTFL1, butTFL2, butTFL3)
                strTyre_front_left = "4"
            }
            R.id.butTFR1 -> {
                UtilMethods.setBackDrawableNew(butTFR1, 1, butTFR2, butTFR3, butTFR4)
                strTyre_front_right = "1"
            }
            R.id.butTFR2 -> {
                UtilMethods.setBackDrawableNew(butTFR2, 2, butTFR1, butTFR3, butTFR4)
                strTyre_front_right = "2"
            }
            R.id.butTFR3 -> {
                UtilMethods.setBackDrawableNew(butTFR3, 3, butTFR1, butTFR2, butTFR4)
                strTyre_front_right = "3"
            }
            R.id.butTFR4 -> {
                UtilMethods.setBackDrawableNew(butTFR4, 4, butTFR1, butTFR2, butTFR3)
                strTyre_front_right = "4"
            }
            R.id.butTRL1 -> {
                UtilMethods.setBackDrawableNew(butTRL1, 1, butTRL2, butTRL3, butTRL4)
                strTyre_rear_left = "1"
            }
            R.id.butTRL2 -> {
                UtilMethods.setBackDrawableNew(butTRL2, 2, butTRL1, butTRL3, butTRL4)
                strTyre_rear_left = "2"
            }
            R.id.butTRL3 -> {
                UtilMethods.setBackDrawableNew(butTRL3, 3, butTRL1, butTRL2, butTRL4)
                strTyre_rear_left = "3"
            }
            R.id.butTRL4 -> {
                UtilMethods.setBackDrawableNew(butTRL4, 4, butTRL1, butTRL2, butTRL3)
                strTyre_rear_left = "4"
            }
            R.id.butTRR1 -> {
                UtilMethods.setBackDrawableNew(butTRR1, 1, butTRR2, butTRR3, butTRR4)
                strTyre_rear_right = "1"
            }
            R.id.butTRR2 -> {
                UtilMethods.setBackDrawableNew(butTRR2, 2, butTRR1, butTRR3, butTRR4)
                strTyre_rear_right = "2"
            }
            R.id.butTRR3 -> {
                UtilMethods.setBackDrawableNew(butTRR3, 3, butTRR1, butTRR2, butTRR4)
                strTyre_rear_right = "3"
            }
            R.id.butTRR4 -> {
                UtilMethods.setBackDrawableNew(butTRR4, 4, butTRR1, butTRR2, butTRR3)
                strTyre_rear_right = "4"
            }
            // Spare tyre uses the same four-way pattern as the wheel positions.
            R.id.butST1 -> {
                UtilMethods.setBackDrawableNew(butST1, 1, butST2, butST3, butST4)
                strSpare_tyre = "1"
            }
            R.id.butST2 -> {
                UtilMethods.setBackDrawableNew(butST2, 2, butST1, butST3, butST4)
                strSpare_tyre = "2"
            }
            R.id.butST3 -> {
                UtilMethods.setBackDrawableNew(butST3, 3, butST1, butST2, butST4)
                strSpare_tyre = "3"
            }
            R.id.butST4 -> {
                UtilMethods.setBackDrawableNew(butST4, 4, butST1, butST2, butST3)
                strSpare_tyre = "4"
            }
            // Panel rows set no field here. They only open the dialog, and the choice is read from
            // the label when Next is tapped. This row and the next also pass their select and tick
            // images.
            R.id.llFrontBumper -> {
                Util.setAlertDialogSearch(tvFrontBumper, ivSelectFrontBumper, ivTickFrontBumper, context, activity, "Front Bumper", Util.options1XMart)
            }
            R.id.llLHS_Front_Door_Rusted_At_Corner -> {
                Util.setAlertDialogSearch(tvLHS_Front_Door_Rusted_At_Corner, ivSelectLHS_Front_Door_Rusted_At_Corner, ivTickLHS_Front_Door_Rusted_At_Corner, context, activity, "LHS Front Door Rusted At Corner", Util.options1XMart)
            }
            R.id.llFrontFenderRHS -> {
                // Shorter call with only the label. Every body panel shares options1XMart, which
                // pairs with getOption1XmartText in jsonMake.
                Util.setAlertDialogSearch(tvFrontFenderRHS, context, activity, "Front Fender RHS", Util.options1XMart)
            }
            R.id.llFrontDoorRHS -> {
                Util.setAlertDialogSearch(tvFrontDoorRHS, context, activity, "Front Door RHS", Util.options1XMart)
            }
            R.id.llBackDoorRHS -> {
                Util.setAlertDialogSearch(tvBackDoorRHS, context, activity, "Back Door RHS", Util.options1XMart)
            }
            R.id.llBackFenderRHS -> {
                Util.setAlertDialogSearch(tvBackFenderRHS, context, activity, "Back Fender RHS", Util.options1XMart)
            }
            R.id.llBonnet -> {
                Util.setAlertDialogSearch(tvBonnet, context, activity, "Bonnet", Util.options1XMart)
            }
            R.id.llTailGate -> {
                Util.setAlertDialogSearch(tvTailGate, context, activity, "Tail Gate", Util.options1XMart)
            }
            R.id.llBackBumper -> {
                Util.setAlertDialogSearch(tvBackBumper, context, activity, "Back Bumper", Util.options1XMart)
            }
            R.id.llFrontFenderLHS -> {
                Util.setAlertDialogSearch(tvFrontFenderLHS, context, activity, "Front Fender LHS", Util.options1XMart)
            }
            R.id.llFrontDoorLHS -> {
                Util.setAlertDialogSearch(tvFrontDoorLHS, context, activity, "Front Door LHS", Util.options1XMart)
            }
            R.id.llBackDoorLHS -> {
                Util.setAlertDialogSearch(tvBackDoorLHS, context, activity, "Back Door LHS", Util.options1XMart)
            }
            R.id.llBackFenderLHS -> {
                Util.setAlertDialogSearch(tvBackFenderLHS, context, activity, "Back Fender LHS", Util.options1XMart)
            }
            // Lights use options2XMart, paired with getOption2XmartText in jsonMake. The
            // windshield uses list 3 and pillars list 4, each with the converter of the same
            // number.
            R.id.llFrontLight -> {
                Util.setAlertDialogSearch(tvFrontLight, context, activity, "Front Light", Util.options2XMart)
            }
            R.id.llBackLight -> {
                Util.setAlertDialogSearch(tvBackLight, context, activity, "Back Light", Util.options2XMart)
            }
            R.id.llWindShield -> {
                Util.setAlertDialogSearch(tvWindShield, context, activity, "Wind Shield", Util.options3XMart)
            }
            R.id.llPillars -> {
                Util.setAlertDialogSearch(tvPillars, context, activity, "Pillars", Util.options4XMart)
            }
            // Mirrors share options2XMart with the lights, and jsonMake converts them with
            // getOption2XmartText.
            R.id.llMirrors -> {
                Util.setAlertDialogSearch(tvMirrors, context, activity, "Mirrors", Util.options2XMart)
            }
            // Order matters here: the labels and the text box are copied first, then every
            // required answer is checked, and only then is the payload built and sent. A failed
            // check sends nothing and leaves all fields and labels as they are.
            R.id.btnNext -> {
                // The panel answers are read from their labels, as jsonMake turns the label
                // text into the code that is sent.
                strFrontBumber = tvFrontBumper.text.toString()
                strLHS_front_door_rusted_at_corner = tvLHS_Front_Door_Rusted_At_Corner.text.toString()
                strFront_fender_rhs = tvFrontFenderRHS.text.toString()
                strFront_door_rhs = tvFrontDoorRHS.text.toString()
                strBack_door_rhs = tvBackDoorRHS.text.toString()
                strBack_fender_rhs = tvBackFenderRHS.text.toString()
                strBody_front = tvBonnet.text.toString()
                strTail_gate = tvTailGate.text.toString()
                strBumper_rear = tvBackBumper.text.toString()
                strFront_fender_lhs = tvFrontFenderLHS.text.toString()
                strFront_door_lhs = tvFrontDoorLHS.text.toString()
                strBack_door_lhs = tvBackDoorLHS.text.toString()
                strBack_fender_lhs = tvBackFenderLHS.text.toString()
                strFront_light = tvFrontLight.text.toString()
                strBack_light = tvBackLight.text.toString()
                strWind_shield = tvWindShield.text.toString()
                strPillers = tvPillars.text.toString()
                strMirrors = tvMirrors.text.toString()
                // Only the free text is trimmed, so a box holding only spaces becomes "" and is
                // sent as an empty others_summary. The labels are copied exactly as they are.
                strOthers = etOthersIfAny.text.toString().trim()
                // Every answer but the free text of others is required.
                val answers = arrayOf(
                    strStereo, strNo_keys, strReverse_park_assist, strPower_streering,
                    strAlloy_wheels, strFog_lamp, strCentral_locking, strToolkit_jack,
                    strTubeless_tyres, strRear_wiper, strMusic_system, strFm_radio,
                    strPower_window, strAirconditioner, strPow_aduj_seats, strKeyless_entry,
                    strPadal_shifter, strElec_adjust_orvm, strRear_defogger, strSun_roof,
                    strAuto_climate_tech, strLeather_seats, strBluet_audiosystem, strGps_nav,
                    strOdometer_status, strSeat_cover, strDashboard, strAirbags,
                    strWheels, strTyre_front_left, strTyre_front_right, strTyre_rear_left,
                    strTyre_rear_right, strSpare_tyre, strFrontBumber, strLHS_front_door_rusted_at_corner,
                    strFront_fender_rhs, strFront_door_rhs, strBack_door_rhs, strBack_fender_rhs,
                    strBody_front, strTail_gate, strBumper_rear, strFront_fender_lhs,
                    strFront_door_lhs, strBack_door_lhs, strBack_fender_lhs, strFront_light,
                    strBack_light, strWind_shield, strPillers, strMirrors
                )
                // One empty string fails the whole step: e.g. with every button tapped but
                // tvMirrors still empty, strMirrors is "" and the alert shows. The return stops
                // jsonMake and the web call from running. The check only tests for "", so any
                // other text passes.
                if (answers.any { it == "" }) {
                    Util.alertMessage(activity, "Please Select all fields")
                    return
                }
                // Runs after the fields have been refreshed from the labels, so the payload
                // matches what passed the check. The call receives the payload, the step label
                // "step3" and a new MyJobFragment instance.
                WebServicesCall.webCallNewFlow(activity, context, jsonMake(), "step3", MyJobFragment())
            }
        }
    }

    /**
     * Registers this fragment as the listener of each given button, in the order given. With no
     * arguments it does nothing, and any button registered this way still needs a branch in
     * onClick to react.
     */
    fun setListeners(vararg buttons: Button) {
        for (button in buttons) {
            button.setOnClickListener(this)
        }
    }

    /**
     * Companion fields belong to the class, not to an instance. Every XMartStep3 shares them, and
     * they keep their values after a fragment is destroyed; they start as empty strings.
     */
    companion object {
        var tempStatusAC = ""
        var tempStatusBR = ""
        var tempStatusCL = ""
        var tempStatusDB = ""
        var tempStatusEL = ""
        var tempStatusEN = ""
        var tempStatusFR = ""
        var tempStatusFS = ""
        var tempStatusFT = ""
    }

    // Buttons bound to the layout by ButterKnife
}

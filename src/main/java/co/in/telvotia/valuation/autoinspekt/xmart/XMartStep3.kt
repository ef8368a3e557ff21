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
import org.json.JSONObject

// Inspection step fragment: view bindings for the inspection screen, the unbinder,
// and the selected value of each inspection item.
// Holds the bound layout rows for the vehicle body sections and the string
// values kept for each inspection item.
// Views of the step 3 screen, bound by ButterKnife.
/**
 * Each button field stays unset until ButterKnife binds this fragment's view, so reading one any
 * earlier throws UninitializedPropertyAccessException rather than returning null.
 */
/**
 * This fragment is the single View.OnClickListener for every view registered in initView, so its
 * one onClick receives all of these clicks and has to tell them apart by the View it is given.
 */
class XMartStep3 : Fragment(), View.OnClickListener {
    /**
     * Evaluated per instance from the runtime class, so here it reads "XMartStep3"; a subclass
     * would report its own name.
     *
     * Uses the runtime class, so a subclass logs under its own name.
     * The tag uses the runtime class name, so a subclass logs under its own name.
     */
    var TAG = javaClass.simpleName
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
    var  strNo_keys= ""
    var  strReverse_park_assist= ""
    var  strPower_streering= ""
    var  strAlloy_wheels= ""
    var  strFog_lamp= ""
    var  strCentral_locking= ""
    var  strToolkit_jack= ""
    var  strOthers= ""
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
    /**
     * Every value starts as a non-null String, so these can be read at any point without a null
     * check, unlike the lateinit views above.
     */
    var strAuto_climate_tech= ""
    var strLeather_seats= ""
    var strBluet_audiosystem= ""
    var strGps_nav= ""
    var strOdometer_status= ""
    var strSeat_cover= ""
    var strDashboard= ""
    var strAirbags= ""
    var strFrontBumber= ""
    var strLHS_front_door_rusted_at_corner= ""
    var strFront_fender_rhs= ""
    var strFront_door_rhs= ""
    var strBack_door_rhs= ""
    var strBack_fender_rhs= ""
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
    var strWheels= ""
    var strTyre_front_left= ""
    var strTyre_front_right= ""
    var strTyre_rear_left= ""
    var strTyre_rear_right= ""
    var strSpare_tyre= ""

    /**
     * Holds the Unbinder returned when the views are bound; calling unbind() on it resets the
     * bound view fields. Reading it before it is assigned throws
     * UninitializedPropertyAccessException, as does reading any lateinit view here before binding.
     */
    lateinit var unBinder: Unbinder


    /**
     * ButterKnife's generated binder assigns these fields directly, so they must not be private.
     */
    /**
     * ButterKnife fills these fields when the layout is bound. Because they are lateinit, reading
     * one before binding throws UninitializedPropertyAccessException. Each id must also exist in
     * the inflated layout, or the required binding fails.
     */
    @BindView(R.id.btnNext)
    lateinit var btNext: Button

    @BindView(R.id.butKE1)
    lateinit var butKE1: Button

    @BindView(R.id.butKE2)
    lateinit var butKE2: Button

    @BindView(R.id.butSR1)
    lateinit var butSR1: Button

    @BindView(R.id.butSR2)
    lateinit var butSR2: Button

    @BindView(R.id.butRPS1)
    lateinit var butRPS1: Button
    @BindView(R.id.butRPS2)
    lateinit var butRPS2: Button

    /**
     * butSC has three buttons rather than the two used by most prefixes. Any added button needs
     * both a bound field here and its own registration in initView.
     */
    @BindView(R.id.butSC1)
    lateinit var butSC1: Button
    @BindView(R.id.butSC2)
    lateinit var butSC2: Button
    @BindView(R.id.butSC3)
    lateinit var butSC3: Button

    @BindView(R.id.butDB1)
    lateinit var butDB1: Button
    @BindView(R.id.butDB2)
    lateinit var butDB2: Button

    @BindView(R.id.butTKJ1)
    lateinit var butTKJ1: Button
    @BindView(R.id.butTKJ2)
    lateinit var butTKJ2: Button

    @BindView(R.id.butACT1)
    lateinit var butACT1: Button
    @BindView(R.id.butACT2)
    lateinit var butACT2: Button

    @BindView(R.id.butLS1)
    lateinit var butLS1: Button
    @BindView(R.id.butLS2)
    lateinit var butLS2: Button

    @BindView(R.id.butGPS1)
    lateinit var butGPS1: Button
    @BindView(R.id.butGPS2)
    lateinit var butGPS2: Button

    @BindView(R.id.butS1)
    lateinit var butS1: Button
    @BindView(R.id.butS2)
    lateinit var butS2: Button

    @BindView(R.id.butO1)
    lateinit var butO1: Button
    @BindView(R.id.butO2)
    lateinit var butO2: Button

    @BindView(R.id.butFMR1)
    lateinit var butFMR1: Button
    @BindView(R.id.butFMR2)
    lateinit var butFMR2: Button

    /**
     * Ids come in sets of two, three or four (butST1 to butST4 here). Each numbered id is a
     * separate button and needs its own view in the layout.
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

    @BindView(R.id.butPS1)
    lateinit var butPS1: Button
    @BindView(R.id.butPS2)
    lateinit var butPS2: Button

    /**
     * butAB has four buttons. A field bound here without a matching setOnClickListener call still
     * appears on screen, but clicking it never reaches this fragment.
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

    @BindView(R.id.butBIAS1)
    lateinit var butBIAS1: Button
    @BindView(R.id.butBIAS2)
    lateinit var butBIAS2: Button

    @BindView(R.id.butNOK1)
    lateinit var butNOK1: Button
    @BindView(R.id.butNOK2)
    lateinit var butNOK2: Button

    @BindView(R.id.butRW1)
    lateinit var butRW1: Button
    @BindView(R.id.butRW2)
    lateinit var butRW2: Button

    /**
     * Buttons come in pairs that share a prefix and end in 1 and 2, so a change to one button
     * usually needs the same change to its partner.
     */
    @BindView(R.id.butFL1)
    lateinit var butFL1: Button
    @BindView(R.id.butFL2)
    lateinit var butFL2: Button

    @BindView(R.id.butRD1)
    lateinit var butRD1: Button
    @BindView(R.id.butRD2)
    lateinit var butRD2: Button

    @BindView(R.id.butPAS1)
    lateinit var butPAS1: Button
    @BindView(R.id.butPAS2)
    lateinit var butPAS2: Button

    @BindView(R.id.butAW1)
    lateinit var butAW1: Button
    @BindView(R.id.butAW2)
    lateinit var butAW2: Button

    @BindView(R.id.butEAO1)
    lateinit var butEAO1: Button
    @BindView(R.id.butEAO2)
    lateinit var butEAO2: Button

    @BindView(R.id.butW1)
    lateinit var butW1: Button
    @BindView(R.id.butW2)
    lateinit var butW2: Button

    @BindView(R.id.butPSTR1)
    lateinit var butPSTR1: Button
    @BindView(R.id.butPSTR2)
    lateinit var butPSTR2: Button

    @BindView(R.id.butMS1)
    lateinit var butMS1: Button
    @BindView(R.id.butMS2)
    lateinit var butMS2: Button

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

    @BindView(R.id.llBonnet)
    lateinit var llBonnet: LinearLayout

    @BindView(R.id.llTailGate)
    lateinit var llTailGate: LinearLayout

    @BindView(R.id.llBackBumper)
    lateinit var llBackBumper: LinearLayout

    @BindView(R.id.llFrontFenderRHS)
    lateinit var llFrontFenderRHS: LinearLayout

    @BindView(R.id.llFrontDoorRHS)
    lateinit var llFrontDoorRHS: LinearLayout

    @BindView(R.id.llBackDoorRHS)
    lateinit var llBackDoorRHS: LinearLayout

    @BindView(R.id.llBackFenderRHS)
    lateinit var llBackFenderRHS: LinearLayout



    /**
     * Every field stays unset until ButterKnife binds the inflated layout, and reading one before
     * that throws UninitializedPropertyAccessException. lateinit also gives each property a
     * non-private backing field, which ButterKnife needs in order to assign it.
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

    @BindView(R.id.llLHS_Front_Door_Rusted_At_Corner)
    lateinit var llLHS_Front_Door_Rusted_At_Corner: LinearLayout


    /**
     * Only this item and the front bumper bind both a tick image and a select image. The other
     * body items bind just a layout and a text view.
     */
    @BindView(R.id.ivTickLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivTickLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivSelectLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivSelectLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivTickFrontBumper)
    lateinit var ivTickFrontBumper: ImageView
    @BindView(R.id.ivSelectFrontBumper)
    lateinit var ivSelectFrontBumper: ImageView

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

    /**
     * Side-specific panels come in LHS and RHS pairs bound to separate ids.
     */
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
     * ButterKnife looks views up by id, not by declaration order, so placing tvFrontDoorLHS after
     * the RHS views has no effect on what gets bound.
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the log below, the two timestamps give the time spent inflating and binding,
        // e.g. 1000 and 1045 means 45 ms.
        Log.i(TAG, "onCreateView" + System.currentTimeMillis())

        // attachToRoot is false because the Fragment adds the returned view itself; container only
        // supplies layout params.
        val view = inflater.inflate(R.layout.xmart_step_3, container, false)
        // Binding must run before anything reads a @BindView field; until then those lateinit
        // fields throw UninitializedPropertyAccessException. The Unbinder is kept so the bindings
        // can be released.
        unBinder = ButterKnife.bind(this, view)

        // Runs after binding, so every bound view is already assigned.
        initView(view)
        Log.i(TAG, "onCreateView" + System.currentTimeMillis())
        return view
    }

    // Attaches this fragment as the click listener of every car-part layout and option button.
    private fun initView(view: View) {
        // Call this only after binding; the first lateinit read throws otherwise.
        // setOnClickListener replaces any earlier listener, so calling this again still leaves
        // exactly one listener per view.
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
        // The buttons follow the layout views in the same pass. Every one routes to the same
        // onClick as the layouts, so their ids must stay distinct for onClick to tell them apart.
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
        // The order of these calls does not matter. Each only stores the listener, and clicks are
        // delivered on the main thread, so none can arrive while this method is still running.
        btNext.setOnClickListener(this)
    }

    private var strUnderbody_chasis = ""
    private var strFinalScoring = ""
    private var strFinal_image = ""
    private var strEstimation = ""
    private var strExpert_Remark = ""

    override fun onDestroyView() {
        unBinder.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Fragment requires super.onDestroy() to be called and throws if it is skipped.
        super.onDestroy()
        Log.i(TAG, "onDestroy")

    }

    // Gathers the step's inspection fields into one request payload.
    fun jsonMake(): JSONObject {
        // Body panels go through getOption1XmartText, lights and mirrors through
        // getOption2XmartText, the wind shield through getOption3XmartText and pillers through
        // getOption4XmartText. Every other answer is sent exactly as stored. Keep each key on its
        // own mapper when adding or moving fields. The payload key "others_summary" is filled from
        // strOthers, so the key and field names differ there.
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
     * This fragment becomes the single click handler for every button passed in, so its onClick
     * has to tell them apart. Passing no buttons does nothing.
     */
    fun setListeners(vararg buttons: Button) {
        for (button in buttons) {
            button.setOnClickListener(this)
        }
    }

    companion object {
        /**
         * These live in the companion object, so they are shared by every XMartStep3 instance and
         * keep their values after a fragment is destroyed. A new inspection sees whatever the last
         * one left unless they are reset.
         */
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

package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment

/**
 * Step fragment holding the bound view fields for the buttons, inputs,
 * images and layouts, and the string fields with their accessors.
 */
class XMartStep3 : CommonStepFragment(), View.OnClickListener {

    /**
     * ButterKnife binds by R.id.btnNext, not by the field name, so the field can be renamed
     * freely. The layout must still contain this id or binding fails. Every lateinit view here
     * throws UninitializedPropertyAccessException if read before binding. ButterKnife assigns
     * these fields directly, so they must stay non-private.
     */
    @BindView(R.id.btnNext)
    lateinit var btNext: Button;

    /**
     * Buttons come in numbered runs that share a prefix, with two to four per run. Each button is
     * bound by its own id, so adding one to a run needs both a new id in the layout and a new
     * field here.
     */
    @BindView(R.id.butAB1)
    lateinit var butAB1: Button
    @BindView(R.id.butAB2)
    lateinit var butAB2: Button
    @BindView(R.id.butAB3)
    lateinit var butAB3: Button
    @BindView(R.id.butAB4)
    lateinit var butAB4: Button
    @BindView(R.id.butAC1)
    lateinit var butAC1: Button
    @BindView(R.id.butAC2)
    lateinit var butAC2: Button
    @BindView(R.id.butACT1)
    lateinit var butACT1: Button
    @BindView(R.id.butACT2)
    lateinit var butACT2: Button
    @BindView(R.id.butAW1)
    lateinit var butAW1: Button
    @BindView(R.id.butAW2)
    lateinit var butAW2: Button
    @BindView(R.id.butBIAS1)
    lateinit var butBIAS1: Button
    @BindView(R.id.butBIAS2)
    lateinit var butBIAS2: Button
    @BindView(R.id.butCL1)
    lateinit var butCL1: Button
    @BindView(R.id.butCL2)
    lateinit var butCL2: Button
    @BindView(R.id.butDB1)
    lateinit var butDB1: Button
    @BindView(R.id.butDB2)
    lateinit var butDB2: Button
    @BindView(R.id.butEAO1)
    lateinit var butEAO1: Button
    @BindView(R.id.butEAO2)
    lateinit var butEAO2: Button
    @BindView(R.id.butFL1)
    lateinit var butFL1: Button
    @BindView(R.id.butFL2)
    lateinit var butFL2: Button
    @BindView(R.id.butFMR1)
    lateinit var butFMR1: Button
    @BindView(R.id.butFMR2)
    lateinit var butFMR2: Button
    @BindView(R.id.butGPS1)
    lateinit var butGPS1: Button
    @BindView(R.id.butGPS2)
    lateinit var butGPS2: Button
    @BindView(R.id.butKE1)
    lateinit var butKE1: Button
    @BindView(R.id.butKE2)
    lateinit var butKE2: Button
    @BindView(R.id.butLS1)
    lateinit var butLS1: Button
    @BindView(R.id.butLS2)
    lateinit var butLS2: Button
    @BindView(R.id.butMS1)
    lateinit var butMS1: Button
    @BindView(R.id.butMS2)
    lateinit var butMS2: Button
    @BindView(R.id.butNOK1)
    lateinit var butNOK1: Button
    @BindView(R.id.butNOK2)
    lateinit var butNOK2: Button
    @BindView(R.id.butO1)
    lateinit var butO1: Button
    @BindView(R.id.butO2)
    lateinit var butO2: Button
    @BindView(R.id.butPAS1)
    lateinit var butPAS1: Button
    @BindView(R.id.butPAS2)
    lateinit var butPAS2: Button
    @BindView(R.id.butPS1)
    lateinit var butPS1: Button
    @BindView(R.id.butPS2)
    lateinit var butPS2: Button
    @BindView(R.id.butPSTR1)
    lateinit var butPSTR1: Button
    @BindView(R.id.butPSTR2)
    lateinit var butPSTR2: Button
    @BindView(R.id.butPW1)
    lateinit var butPW1: Button
    @BindView(R.id.butPW2)
    lateinit var butPW2: Button
    @BindView(R.id.butRD1)
    lateinit var butRD1: Button
    @BindView(R.id.butRD2)
    lateinit var butRD2: Button
    @BindView(R.id.butRPS1)
    lateinit var butRPS1: Button
    @BindView(R.id.butRPS2)
    lateinit var butRPS2: Button
    @BindView(R.id.butRW1)
    lateinit var butRW1: Button
    @BindView(R.id.butRW2)
    lateinit var butRW2: Button
    @BindView(R.id.butS1)
    lateinit var butS1: Button
    @BindView(R.id.butS2)
    lateinit var butS2: Button
    @BindView(R.id.butSC1)
    lateinit var butSC1: Button
    @BindView(R.id.butSC2)
    lateinit var butSC2: Button
    @BindView(R.id.butSC3)
    lateinit var butSC3: Button
    @BindView(R.id.butSR1)
    lateinit var butSR1: Button
    @BindView(R.id.butSR2)
    lateinit var butSR2: Button
    @BindView(R.id.butST1)
    lateinit var butST1: Button
    @BindView(R.id.butST2)
    lateinit var butST2: Button
    @BindView(R.id.butST3)
    lateinit var butST3: Button
    @BindView(R.id.butST4)
    lateinit var butST4: Button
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
    @BindView(R.id.butTKJ1)
    lateinit var butTKJ1: Button
    @BindView(R.id.butTKJ2)
    lateinit var butTKJ2: Button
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
    @BindView(R.id.butW1)
    lateinit var butW1: Button
    @BindView(R.id.butW2)
    lateinit var butW2: Button

    /**
     * This is the only free-text input among the bound views. Every other choice on this step is
     * made through the buttons above.
     */
    @BindView(R.id.etOthersIfAny)
    lateinit var etOthersIfAny: EditText

    /**
     * Only the front bumper and the LHS front door rusted at corner rows have ivSelect/ivTick
     * image pairs. The other panels have just a layout and a text view.
     */
    @BindView(R.id.ivSelectFrontBumper)
    lateinit var ivSelectFrontBumper: ImageView
    @BindView(R.id.ivSelectLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivSelectLHS_Front_Door_Rusted_At_Corner: ImageView
    @BindView(R.id.ivTickFrontBumper)
    lateinit var ivTickFrontBumper: ImageView
    @BindView(R.id.ivTickLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivTickLHS_Front_Door_Rusted_At_Corner: ImageView


    /**
     * Each layout field here has a TextView below with the same suffix, for example llBonnet and
     * tvBonnet. Keep the two lists paired when adding or removing a panel.
     */
    @BindView(R.id.llBackBumper)
    lateinit var llBackBumper: LinearLayout
    @BindView(R.id.llBackDoorLHS)
    lateinit var llBackDoorLHS: LinearLayout
    @BindView(R.id.llBackDoorRHS)
    lateinit var llBackDoorRHS: LinearLayout
    @BindView(R.id.llBackFenderLHS)
    lateinit var llBackFenderLHS: LinearLayout
    @BindView(R.id.llBackFenderRHS)
    lateinit var llBackFenderRHS: LinearLayout
    @BindView(R.id.llBackLight)
    lateinit var llBackLight: LinearLayout
    @BindView(R.id.llBonnet)
    lateinit var llBonnet: LinearLayout
    @BindView(R.id.llFrontBumper)
    lateinit var llFrontBumper: LinearLayout
    @BindView(R.id.llFrontDoorLHS)
    lateinit var llFrontDoorLHS: LinearLayout
    @BindView(R.id.llFrontDoorRHS)
    lateinit var llFrontDoorRHS: LinearLayout
    @BindView(R.id.llFrontFenderLHS)
    lateinit var llFrontFenderLHS: LinearLayout
    @BindView(R.id.llFrontFenderRHS)
    lateinit var llFrontFenderRHS: LinearLayout
    @BindView(R.id.llFrontLight)
    lateinit var llFrontLight: LinearLayout
    @BindView(R.id.llLHS_Front_Door_Rusted_At_Corner)
    lateinit var llLHS_Front_Door_Rusted_At_Corner: LinearLayout
    @BindView(R.id.llMirrors)
    lateinit var llMirrors: LinearLayout
    @BindView(R.id.llPillars)
    lateinit var llPillars: LinearLayout
    @BindView(R.id.llTailGate)
    lateinit var llTailGate: LinearLayout
    @BindView(R.id.llWindShield)
    lateinit var llWindShield: LinearLayout

    /**
     * These mirror the layout fields above one for one, 18 in each list.
     */
    @BindView(R.id.tvBackBumper)
    lateinit var tvBackBumper: TextView
    @BindView(R.id.tvBackDoorLHS)
    lateinit var tvBackDoorLHS: TextView
    @BindView(R.id.tvBackDoorRHS)
    lateinit var tvBackDoorRHS: TextView
    @BindView(R.id.tvBackFenderLHS)
    lateinit var tvBackFenderLHS: TextView
    @BindView(R.id.tvBackFenderRHS)
    lateinit var tvBackFenderRHS: TextView
    @BindView(R.id.tvBackLight)
    lateinit var tvBackLight: TextView
    @BindView(R.id.tvBonnet)
    lateinit var tvBonnet: TextView
    @BindView(R.id.tvFrontBumper)
    lateinit var tvFrontBumper: TextView
    @BindView(R.id.tvFrontDoorLHS)
    lateinit var tvFrontDoorLHS: TextView
    @BindView(R.id.tvFrontDoorRHS)
    lateinit var tvFrontDoorRHS: TextView
    @BindView(R.id.tvFrontFenderLHS)
    lateinit var tvFrontFenderLHS: TextView
    @BindView(R.id.tvFrontFenderRHS)
    lateinit var tvFrontFenderRHS: TextView
    @BindView(R.id.tvFrontLight)
    lateinit var tvFrontLight: TextView
    @BindView(R.id.tvLHS_Front_Door_Rusted_At_Corner)
    lateinit var tvLHS_Front_Door_Rusted_At_Corner: TextView
    @BindView(R.id.tvMirrors)
    lateinit var tvMirrors: TextView
    @BindView(R.id.tvPillars)
    lateinit var tvPillars: TextView
    @BindView(R.id.tvTailGate)
    lateinit var tvTailGate: TextView
    @BindView(R.id.tvWindShield)
    lateinit var tvWindShield: TextView

    /**
     * javaClass is resolved at runtime, so a subclass gets its own simple name rather than
     * XMartStep3. Because this is a var, any code holding the fragment can overwrite it.
     */
    var TAG: String = javaClass.simpleName

    /**
     * Every state string starts as an empty string, never null. Reading one before any value is
     * stored yields "" instead of throwing.
     */
    var strStereo = ""
    var strNo_keys: String = ""
    var strReverse_park_assist: String = ""
    var strPower_streering: String = ""
    var strAlloy_wheels: String = ""
    var strFog_lamp: String = ""
    var strCentral_locking: String = ""
    var strToolkit_jack: String = ""
    var strOthers: String = ""
    var strTubeless_tyres: String = ""
    var strRear_wiper: String = ""
    var strMusic_system: String = ""
    var strFm_radio: String = ""
    var strPower_window: String = ""
    var strAirconditioner: String = ""
    var strPow_aduj_seats: String = ""
    var strKeyless_entry: String = ""
    var strPadal_shifter: String = ""
    var strElec_adjust_orvm: String = ""
    var strRear_defogger: String = ""
    /**
     * This can be read from outside but only assigned inside this class, unlike the public string
     * fields above it, which any caller can write.
     */
    var strSun_roof = ""
        private set
    /**
     * From here on the fields are private and have no accessor in this class, so only code inside
     * XMartStep3 can read or change them.
     */
    private var strAuto_climate_tech: String = ""
    private var strLeather_seats: String = ""
    private var strBluet_audiosystem: String = ""
    private var strGps_nav: String = ""
    private var strOdometer_status: String = ""
    private var strSeat_cover: String = ""
    private var strDashboard: String = ""
    private var strAirbags: String = ""
    private var strFrontBumber: String = ""
    private var strLHS_front_door_rusted_at_corner: String = ""
    private var strFront_fender_rhs: String = ""
    private var strFront_door_rhs: String = ""
    private var strBack_door_rhs: String = ""
    private var strBack_fender_rhs: String = ""
    private var strBody_front: String = ""
    private var strTail_gate: String = ""
    private var strBumper_rear: String = ""
    private var strFront_fender_lhs: String = ""
    private var strFront_door_lhs: String = ""
    private var strBack_door_lhs: String = ""
    private var strBack_fender_lhs: String = ""
    private var strFront_light: String = ""
    private var strBack_light: String = ""
    private var strWind_shield: String = ""
    private var strPillers: String = ""
    private var strMirrors: String = ""
    private var strWheels: String = ""
    private var strTyre_front_left: String = ""
    private var strTyre_front_right: String = ""
    private var strTyre_rear_left: String = ""
    private var strTyre_rear_right: String = ""
    private var strSpare_tyre: String = ""





}
